package com.cyrodor.capture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrodor.R

/**
 * Hosts the capture screens: a NavHostFragment with the graph res/xml/finger_nav_graph.xml,
 * starting at the splash screen.
 */
class CaptureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
    }
}
