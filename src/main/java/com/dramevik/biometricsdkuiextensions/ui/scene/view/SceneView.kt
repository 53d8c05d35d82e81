/*
 * Hosts an authentication scene built from the inflated scene layout. prepareScene resizes the
 * camera preview and sets the background gradient. For join-the-points settings it also configures
 * the pointer and adds a target view and numbered result views to the drawing area. showScene
 * applies tapping feedback, plus overlay or tilt feedback by settings type, inside a coroutine on
 * the main dispatcher. start and clear toggle the no-tapping feedback layout, stop removes the
 * added views, and release destroys the preview surface, removes those views and resets the ready
 * flag.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dramevik.biometricsdkuiextensions.R
import app.view.progress.ProgressView
import app.view.progress.ViewProvider
import app.motion.Scale2D
import ui.settings.GradientSettings
import ui.settings.ResourceIdHolder
import ui.settings.SceneSettings
import ui.settings.TappingFeedback
import app.scene.settings.ResultSettings
import app.scene.settings.SceneSettings as TiltSceneSettings
import app.scene.settings.passive.OverlaySettings
import app.scene.settings.passive.PassiveSceneSettings
import app.scene.settings.target.JoinThePointsSceneSettings
import app.scene.settings.target.PointerSettings
import app.scene.settings.target.TargetSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.Pointer
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.PointerSettingsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import morpho.urt.msc.mscengine.MorphoSurfaceView

/**
 * Component that is responsible for UI presentation of active authentication scenes.
 *
 * @constructor Default constructor.
 * @param context Context the view is running in.
 * @param attrs Optional component settings.
 */
class SceneView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), SceneViewContract {

    /**
     * Bound to the main dispatcher, so the view updates in showScene run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds every ProgressView this class adds to the challenge frame, both target and result
     * views. clearTargets can then remove exactly those and leave the frame's other children in
     * place.
     */
    private val targetViews = mutableListOf<ViewProvider>()
    /**
     * Guards resizePreview. While false, the preview is scaled. Once true, later calls leave its
     * size alone until release sets it back to false.
     */
    private var ready = false

    init {
        inflate(context, R.layout.scene_layout, this)
        // Passing 0 as defStyleAttr means only the XML attributes and theme are read. With null
        // attrs nothing is read and the borders stay as inflated.
        readAttributes(attrs, 0)
    }

    private fun clearTargets() {
        // Removes each tracked view from the drawing area, then empties the list, so a second call
        // in a row removes nothing.
        targetViews.map { it.view }.forEach { view -> findViewById<DrawingArea>(R.id.challengeFrame).removeView(view) }
            .also { targetViews.clear() }
    }

    private fun setBackgroundGradient(gradientSettings: GradientSettings) {
        val start = resources.getColor(gradientSettings.resourceIdColorStart)
        val end = resources.getColor(gradientSettings.resourceIdColorEnd)

        // TOP_BOTTOM puts the start colour at the top edge and the end colour at the bottom edge.
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))

        setBackgroundDrawable(gradient)
    }

    private fun showTappingFeedback(tappingFeedback: TappingFeedback) {
        val textColor = ContextCompat.getColor(context, tappingFeedback.colorTextResId)

        val backgroundColor = ContextCompat.getColor(context, tappingFeedback.colorBackgroundResId)
        val imageColor = ContextCompat.getColor(context, tappingFeedback.colorImageResId)

        findViewById<ConstraintLayout>(R.id.tappingFeedbackBackground).setBackgroundColor(backgroundColor)
        findViewById<AppCompatImageView>(R.id.tappingFeedbackImage).setColorFilter(imageColor)
        findViewById<TextView>(R.id.tappingFeedbackText).setTextColor(textColor)
        findViewById<TextView>(R.id.tappingFeedbackText).setText(tappingFeedback.textResId)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.also {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SceneView, defStyleAttr, 0)

            // Borders default to shown when the attribute is missing from the XML.
            val showBorders: Boolean = array.getBoolean(R.styleable.SceneView_showBorders, true)
            setSceneBorders(showBorders)

            array.recycle()
        }
    }

    private fun setSceneBorders(showBorders: Boolean) {
        // Only the false case acts: the four corner images are set to GONE, so they also stop
        // taking layout space.
        if (showBorders.not()) {
            hideViews(
                    findViewById(R.id.imgBorderLB),
                    findViewById(R.id.imgBorderLT),
                    findViewById(R.id.imgBorderRB),
                    findViewById(R.id.imgBorderRT)
            )
        }
    }

    private fun applyStateSettings(feedback: ResourceIdHolder) {
        context
        feedback.resourceId
        throw NullPointerException()
    }

    private fun hideViews(vararg views: View) {
        views.forEach { view -> view.visibility = View.GONE }
    }

    private fun applyOverlay(overlaySettings: OverlaySettings) {
        applyOverlayImage(overlaySettings)
    }

    private fun applyOverlayImage(overlaySettings: OverlaySettings) {
        findViewById<ImageView>(R.id.overlayImage)
        overlaySettings.overlaySize
        throw NullPointerException()
    }

    private fun addTarget(targetSettings: TargetSettings) {
        createTargetView(targetSettings).also { view ->
            findViewById<DrawingArea>(R.id.challengeFrame).addView(view)
            targetViews.add(view)
        }
    }

    /**
     * Labels are 1-based. For three requests, indices 0, 1 and 2 show 1, 2 and 3.
     */
    private fun addResultView(index: Int) =
            ProgressView(context).also { view ->
                view.setNumber(index + 1)
                findViewById<DrawingArea>(R.id.challengeFrame).addView(view)
                targetViews.add(view)
            }

    private fun createTargetView(targetSettings: TargetSettings) = ProgressView(context).apply {
        setSettings(targetSettings)
        // The target view carries the start label, whereas result views get a number through
        // addResultView.
        setLabel(resources.getString(R.string.start_label))
    }

    private fun applyResultSettings(resultSceneSettings: JoinThePointsSceneSettings, requestsCount: Int) {
        val pointerSettings = resultSceneSettings.pointerSettings
        val targetSettings = resultSceneSettings.targetSettings
        val resultSettings = resultSceneSettings.resultSettings

        // The pointer is configured before the targets are added. showTargets then brings it to
        // the front, above those new views.
        drawPointer(pointerSettings)
        showTargets(requestsCount, targetSettings, resultSettings)
    }

    private fun resizePreview(scale: Scale2D) {
        runWhenReady {
            // Scales the current laid-out size. For example, a 1080x1920 preview with scale (1.0,
            // 0.5) becomes 1080x960. Before the first layout, width and height are 0, so the
            // result is 0 as well.
            val newWidth = (findViewById<MorphoSurfaceView>(R.id.previewSurface).width * scale.x).toInt()
            val newHeight = (findViewById<MorphoSurfaceView>(R.id.previewSurface).height * scale.y).toInt()

            // Assigning layoutParams again makes the surface request a new layout at the new size.
            findViewById<MorphoSurfaceView>(R.id.previewSurface).layoutParams = (findViewById<MorphoSurfaceView>(R.id.previewSurface).layoutParams).apply {
                width = newWidth
                height = newHeight
            }

            // Without this flag, each prepareScene would scale the already scaled size, and the
            // scale would compound.
            ready = true
        }
    }

    // Runs the block only until the preview has been resized.
    private fun runWhenReady(block: () -> Unit) {
        if (!ready) block()
    }

    /**
     * Applies the settings through the Pointer view found in the layout.
     */
    private fun drawPointer(pointerSettings: PointerSettings): Unit = pointerListener().configure(pointerSettings)


    /**
     * The drawing area's current pixel size as (width, height). Both values are 0 until it has
     * been laid out.
     */
    override val sceneSize: Pair<Int, Int>
        get() = Pair(findViewById<DrawingArea>(R.id.challengeFrame).width, findViewById<DrawingArea>(R.id.challengeFrame).height)

    /**
     * Returns the fade in/out overlay layout.
     */
    override val view: View
        get() = findViewById<FrameLayout>(R.id.fadeInOutOverlay)

    /**
     * Returns the drawing area of the Scene.
     */
    override val drawingArea: DrawingArea
        get() = findViewById(R.id.challengeFrame)

    /**
     * Sets a listener that is invoked when the user touches the Scene.
     *
     * @param listener No-tap action.
     */
    override fun setNoTappingListener(listener: () -> Unit) = setOnTouchListener(NoTappingTouchListener(listener))

    /**
     * Returns the Pointer element as a listener that applies pointer settings.
     *
     * @return Pointer-related listener.
     */
    fun pointerListener(): PointerSettingsListener {
        // Returned as PointerSettingsListener, so callers see only the settings interface, not the
        // Pointer view.
        return findViewById<Pointer>(R.id.pointer)
    }

    /**
     * Adds a Target view and the given number of result views, then brings the Pointer to front.
     *
     * @param requestCount Number of result views to add.
     * @param targetSettings Settings for the target.
     * @param resultSettings Settings for the result.
     */
    fun showTargets(requestCount: Int, targetSettings: TargetSettings, resultSettings: ResultSettings) {
        // Views already on the frame are not removed here. Calling this twice without stop or
        // release stacks a second set of views.
        addTarget(targetSettings)

        for (i in 0 until requestCount) {
            // Each result view gets the shared result settings and the same target settings as the
            // target view.
            addResultView(i).apply {
                setResult(resultSettings)
                setSettings(targetSettings)
            }
        }

        // Newly added children are drawn above older ones. Bringing the pointer forward keeps it
        // visible over the targets and results.
        findViewById<Pointer>(R.id.pointer).bringToFront()
    }

    /**
     * Resizes the preview, applies the background gradient and, for join-the-points scenes,
     * the Pointer and Targets.
     * @param sceneSettings Settings that specify general look and feel of a Scene.
     * @param requestsCount Number of result views shown for join-the-points scenes.
     */
    override fun prepareScene(sceneSettings: SceneSettings, requestsCount: Int) {
        // resize capture preview view
        resizePreview(sceneSettings.scale)

        //Background gradient
        setBackgroundGradient(sceneSettings.gradient)

        // Other scene types get only the preview resize and the gradient.
        when (sceneSettings) {
            is JoinThePointsSceneSettings -> applyResultSettings(sceneSettings, requestsCount)
        }
    }

    override fun showScene(sceneSettings: SceneSettings) {
        // Runs asynchronously on the main dispatcher, so the feedback may appear after this method
        // has returned.
        scope.launch {
            showTappingFeedback(sceneSettings.tappingFeedback)
            // Two separate checks, because a single settings object can match both types and then
            // receives both kinds of feedback.
            when (sceneSettings) {
                is PassiveSceneSettings -> applyOverlay(sceneSettings.overlaySettings)
            }

            when (sceneSettings) {
                is TiltSceneSettings -> applyStateSettings(sceneSettings.verticalTiltFeedback)
            }
        }
    }


    override fun clear() {
        // INVISIBLE rather than GONE keeps the layout's space reserved, so showing it again in
        // start does not shift other views.
        findViewById<View>(R.id.noTappingFeedbackLayout).visibility = View.INVISIBLE
    }

    override fun start() {
        findViewById<View>(R.id.noTappingFeedbackLayout).visibility = View.VISIBLE
    }

    override fun stop() {
        // Removes only the tracked target and result views. The pointer, preview and feedback
        // layouts stay in place.
        clearTargets()
    }

    fun release() {
        // The preview surface is destroyed before the tracked views are removed.
        findViewById<MorphoSurfaceView>(R.id.previewSurface).onDestroy()
        clearTargets()
        // Lets the next prepareScene resize the preview again.
        ready = false
    }
}
