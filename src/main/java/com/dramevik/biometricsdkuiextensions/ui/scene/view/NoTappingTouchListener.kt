/*
 * A touch listener that runs the given callback on every touch event and consumes the event by
 * returning true.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.view.MotionEvent
import android.view.View

internal class NoTappingTouchListener(private val listener: () -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        listener()
        return true
    }
}
