package com.cyrodor.capture

import com.cyrodor.model.Result

/**
 * The capture screen as CapturePresenter drives it (CaptureFragment).
 */
interface CaptureView {
    fun hideCenterTipsLayout()

    fun showProgressBar()

    /** [progress] is in milliseconds since the capture started. */
    fun updateProgressbar(progress: Int)

    /** [max] is the capture timeout in milliseconds. */
    fun setMaxProgressbar(max: Int)

    /** The capture ended with [result]; [resultCode] is the activity result it stands for. */
    fun setResult(result: Result, resultCode: Int)
}
