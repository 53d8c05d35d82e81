package com.cyrodor.capture

import android.os.CountDownTimer

/**
 * Counts [durationMs] down on the main thread and reports the time elapsed so far (ms) to
 * [onStep] every [STEP_MS], and [durationMs] itself when the time is up.
 */
class ProgressBarTimer(
    private val durationMs: Long,
    private val onStep: (Int) -> Unit,
) {
    private val timer = object : CountDownTimer(durationMs, STEP_MS) {
        override fun onTick(millisUntilFinished: Long) {
            onStep((durationMs - millisUntilFinished).toInt())
        }

        override fun onFinish() {
            onStep(durationMs.toInt())
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

    private companion object {
        const val STEP_MS = 100L
    }
}
