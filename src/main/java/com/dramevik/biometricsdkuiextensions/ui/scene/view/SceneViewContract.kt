package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.view.View
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import ui.settings.SceneSettings

/**
 * What a scene controller needs from its view. SceneView2.java is the compiled Java form of this
 * contract (it stays out of the build).
 */
interface SceneViewContract {
    val sceneSize: Pair<Int, Int>
    val view: View
    val drawingArea: DrawingArea

    fun setNoTappingListener(listener: () -> Unit)

    fun prepareScene(sceneSettings: SceneSettings, requestsCount: Int = 0)

    fun showScene(sceneSettings: SceneSettings)

    fun clear()

    fun start()

    fun stop()
}
