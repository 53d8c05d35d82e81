package com.cyrodor.capture

import android.app.Activity
import android.content.Intent

/**
 * Opens the capture screens (CaptureActivity, which starts on the splash screen) over the calling
 * activity.
 */
object CaptureStarter {
    fun start(activity: Activity) {
        activity.startActivity(Intent(activity, CaptureActivity::class.java))
    }
}
