/*
 * Shows the failure result screen, whose two buttons drive a FlowController supplied by the
 * subclass: the tutorial button calls stop and the try-again button calls start. The controller is
 * created lazily on first use, normally in onResume, and then reused. The host activity is
 * disabled once the view exists.
 */
package com.dramevik.smartsdk.sample.commons.face.result.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.sample.sdk.lkms.ui.R
import app.face.ext.Disableable
import app.face.flow.FlowController

abstract class BaseResultFailureFragment : Fragment() {
    private val presenterLazy: Lazy<FlowController> = lazy {
        createPresenter()
    }

    private val presenter: FlowController
        get() = presenterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_result_trouble, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including returns from the background, so the controller sees
        // each one.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.tutorialButton).setOnClickListener {
            presenter.stop()
        }

        requireView().findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            presenter.start()
        }

        (activity as Disableable).disable()
    }

    abstract fun createPresenter(): FlowController
}
