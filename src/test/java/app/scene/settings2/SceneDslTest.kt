/*
 * Builds scene settings through SettingsBuildersKt.buildScene and the SceneDslKt builders, then
 * reads back the FingerSceneSettings they produce. Each nested lambda gets the builder for one
 * part (background gradient, rectangle with its corner radius, preview scale) and sets values
 * through its setters. The first test compares each built part, by equals, with the values set.
 * The second builds an empty block and checks the defaults it leaves, including that the default
 * resource ids resolve against the application's resources.
 */
package app.scene.settings2

import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.motion.Scale2D
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.biometric.uiextensions.R
import sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt
import ui.settings.GradientSettings

@RunWith(RobolectricTestRunner::class)
class SceneDslTest {

    @Test
    fun buildsTheSceneCapturePresenterDescribes() {
        // CapturePresenter.settings(): blue gradient, black 20 px rectangle with 20 px corners,
        // preview scaled 1 x 1.2.
        val scene = SettingsBuildersKt.buildScene {
            SceneDslKt.scene(it) { finger ->
                SceneDslKt.background(finger) { gradient ->
                    gradient.setColorEnd(R.color.dramevik_blue)
                    gradient.setColorStart(R.color.dramevik_blue)
                }
                SceneDslKt.rectangle(finger) { rectangle ->
                    rectangle.setColor(R.color.black)
                    rectangle.setStrokeWidth(20f)
                    SceneDslKt.cornerRadius(rectangle) { radius ->
                        radius.setRx(20f)
                        radius.setRy(20f)
                    }
                }
                SceneDslKt.previewScale(finger) { scale ->
                    scale.setScaleX(1f)
                    scale.setScaleY(1.2f)
                }
            }
        }

        // sceneSettings is cast to FingerSceneSettings to reach the rectangle, gradient, scale and
        // tapping-feedback fields.
        val settings = scene.sceneSettings as FingerSceneSettings
        assertEquals(RectangleSettings(R.color.black, 20f, CornerRadiusSettings(20f, 20f)), settings.rectangleSettings)
        assertEquals(GradientSettings(R.color.dramevik_blue, R.color.dramevik_blue), settings.gradient)
        assertEquals(Scale2D(1f, 1.2f), settings.scale)
        // Tapping feedback is never set in the block above, so its being enabled comes from its
        // default.
        assertTrue(settings.tappingFeedback.enabled)
    }

    @Test
    fun anEmptySceneKeepsTheDefaultsAndTheirResourcesResolve() {
        val settings = SettingsBuildersKt.buildScene { }.sceneSettings as FingerSceneSettings
        val context = RuntimeEnvironment.getApplication()

        // With an empty block the rectangle keeps colour -1, stroke 17 and zero corner radii, and
        // the scale stays 1 by 1.
        assertEquals(RectangleSettings(-1, 17f, CornerRadiusSettings(0f, 0f)), settings.rectangleSettings)
        assertEquals(Scale2D(1f, 1f), settings.scale)
        // Gradient and tapping-feedback defaults are colour and string resources of the app.
        ContextCompat.getColor(context, settings.gradient.resourceIdColorStart)
        ContextCompat.getColor(context, settings.gradient.resourceIdColorEnd)
        ContextCompat.getColor(context, settings.tappingFeedback.colorBackgroundResId)
        // Only the text colour is pinned, to opaque black; the literal 0xFF000000 exceeds the Int
        // range and is a Long in Kotlin, hence toInt().
        assertEquals(0xFF000000.toInt(), ContextCompat.getColor(context, settings.tappingFeedback.colorTextResId))
        // getString throws for an unknown id, and the text must also be non-empty.
        assertTrue(context.getString(settings.tappingFeedback.textResId).isNotEmpty())
    }
}
