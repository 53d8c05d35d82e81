/*
 * Shows the registration challenge screen, disables the hosting activity and forwards the Next
 * button to a presenter that each subclass supplies through createPresenter. The presenter is
 * built once the view exists and is used only from the button's click handler.
 */
package com.dramevik.smartsdk.sample.commons.face.challenge.user

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.sample.sdk.lkms.ui.R
import app.face.ext.Disableable

abstract class BaseUserRegistrationFragment : Fragment() {
    private lateinit var presenter: UserChallengeListener
    @get:JvmName("lazyResources")
    private val resources: Resources by lazy { context!!.resources }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_challenge_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableActivity()
        // The handler reads presenter only when clicked, and clicks arrive after onViewCreated has
        // returned, so presenter is already assigned by then even though it is set further down.
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            presenter.onContinue()
        }

        presenter = createPresenter()
    }

    /**
     * The host activity must implement Disableable, otherwise this cast throws ClassCastException.
     */
    private fun disableActivity() {
        (activity as Disableable).disable()
    }

    abstract fun createPresenter(): UserChallengeListener
}
