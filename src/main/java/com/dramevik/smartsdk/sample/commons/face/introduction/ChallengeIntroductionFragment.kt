/*
 * Shows an introduction screen whose layout depends on whether the SDK already has enrolled users,
 * and hands the Next button to an IntroductionPresenter. The bootstrap is queried each time the
 * view is created. The presenter is built lazily from the application's navigator and dependency
 * provider, then reused.
 */
package com.dramevik.smartsdk.sample.commons.face.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.draribex.bootstrap.LkmsBootstrapFactory
import app.sample.sdk.lkms.ui.R
import app.face.ext.faceApplication

class ChallengeIntroductionFragment : Fragment() {
    /**
     * Built on first access, which only happens inside the click handler, so nothing is created if
     * Next is never pressed.
     */
    private val presenterLazy: Lazy<IntroductionPresenter> = lazy {
        IntroductionPresenter(
            faceApplication.navigator(),
            faceApplication.dependencyProvider().get()
        )
    }

    private val presenter: IntroductionListener
        get() = presenterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.show()
        // A new bootstrap is created on every view creation, so the user check reflects the
        // current state each time the screen is shown.
        val lkmsBootstrap = LkmsBootstrapFactory(requireContext()).create()
        // An enrolled user sees the authentication introduction, anyone else the enrollment one
        val fragmentId = when {
            lkmsBootstrap.hasUsers() -> R.layout.fragment_introduction_authentication
            else -> R.layout.fragment_introduction_enrollment
        }
        val focusFragment = inflater.inflate(fragmentId, container, false)

        focusFragment.findViewById<Button>(R.id.nextButton).setOnClickListener {
            presenter.onContinue()
        }

        return focusFragment
    }
}
