/*
 * A FrameLayout that paints the scene item it was last given. setData stores the item and
 * invalidates the view. onDraw then checks the item's type and draws it as paths or as rounded
 * rectangles.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.drawing

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.scene.model.ClearItem
import ui.scene.model.PathsItem
import ui.scene.model.RectsItem
import ui.scene.model.SceneItem

class DrawingArea(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        // ViewGroups skip onDraw by default. Clearing this flag lets the stored item be painted.
        setWillNotDraw(false)
    }

    /**
     * Starts as ClearItem, which no branch of drawData matches, so nothing is drawn until setData
     * supplies paths or rects.
     */
    private var currentData: SceneItem = ClearItem()

    private fun drawPaths(canvas: Canvas, paths: PathsItem) {
        paths.paths.forEach { path -> canvas.drawPath(path.path, path.style) }
    }

    private fun drawRects(canvas: Canvas, rects: RectsItem) {
        // All rectangles share the item's single corner radius, while each one keeps its own paint
        // style.
        rects.rects.forEach { style -> canvas.drawRoundRect(style.rect, rects.cornerRadiusSettings.rx, rects.cornerRadiusSettings.ry, style.style) }
    }

    private fun drawData(canvas: Canvas) {
        when (val data = currentData) {
            is PathsItem -> drawPaths(canvas, data)
            is RectsItem -> drawRects(canvas, data)
        }
    }

    fun setData(data: SceneItem) {
        currentData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let { drawData(it) }
    }

}
