/*
 * Creates the progress target, the pointer and the circle progress view on the Robolectric
 * application and checks them through the ids in app.res.Ids and Robolectric shadows. The target
 * gets default TargetSettingsBuilder settings and a number. The pointer gets an image. The circle
 * progress view is given padding, a layout and a progress value, then drawn onto a Canvas subclass
 * that records each drawArc call.
 */
package app.view.progress

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import app.res.Ids
import app.scene.settings.target.TargetSettingsBuilder
import com.airbnb.lottie.LottieAnimationView
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.ui.addons.progress.CircleProgressView
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.Pointer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun targetInflatesItsLayoutAndShowsImageNumberAndNoAnimation() {
        val target = ProgressView(context)
        target.setSettings(TargetSettingsBuilder().build())
        target.setNumber(3)

        // The hard-coded ids of app.res.Ids find the views of target_layout.
        assertEquals(R.drawable.ic_target_free, shadowOf(target.findViewById<View>(Ids.backgroundImage).background).createdFromResId)
        assertEquals("3", target.findViewById<TextView>(Ids.txtNumber).text.toString())
        assertEquals(View.GONE, target.findViewById<LottieAnimationView>(Ids.progressStabilityAnimation).visibility)
        assertTrue(target.findViewById<View>(Ids.progressStability) is CircleProgressView)
    }

    @Test
    fun pointerShowsItsImage() {
        val pointer = Pointer(context, null)
        pointer.setImage(R.drawable.ic_target_joined)

        assertEquals(R.drawable.ic_target_joined, shadowOf(pointer.findViewById<View>(Ids.pointerBackground).background).createdFromResId)
    }

    @Test
    fun progressArcKeepsInsideEveryPadding() {
        // The attribute set is built in code: arc thickness 4px and maximum progress 100.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cpv_thickness, "4px")
            .addAttribute(R.attr.cpv_maxProgress, "100")
            .build()
        val progress = CircleProgressView(context, attrs)
        progress.setPadding(10, 20, 30, 40)
        // A 200 by 200 layout with padding 10, 20, 30, 40 leaves a content box from (10, 20) to
        // (170, 160).
        progress.layout(0, 0, 200, 200)
        progress.setProgress(25f)

        val arcs = mutableListOf<Pair<RectF, Float>>()
        progress.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                // The oval is copied so the recorded value cannot change if the view reuses its
                // RectF.
                arcs += RectF(oval) to sweepAngle
            }
        })

        // Exactly one arc is expected, inset from the padding by the full 4px thickness: 10+4=14,
        // 20+4=24, 200-30-4=166, 200-40-4=156. Its sweep is 25 of 100, a quarter of 360, so 90
        // degrees.
        assertEquals(listOf(RectF(14f, 24f, 166f, 156f) to 90f), arcs)
    }
}
