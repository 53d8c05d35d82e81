/*
 * Builds NavDirections for leaving the tutorial screen: the self action carries the next step,
 * packed by TutorialFragmentArgs, while the capture action carries no arguments.
 */
package com.cyrodor.tutorial

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrodor.R

/**
 * Navigation actions leaving a tutorial step: to another step (this same screen) or to capture.
 */
class TutorialFragmentDirections private constructor() {
  private data class ActionTutorialFragmentSelf(
    val arguments: TutorialArguments
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tutorialFragment_self

    /**
     * Packs the step under "arguments", where TutorialFragmentArgs.fromBundle reads it back at the
     * destination.
     */
    override fun getArguments(): Bundle = TutorialFragmentArgs(arguments).toBundle()
  }

  companion object {
    fun actionTutorialFragmentSelf(arguments: TutorialArguments): NavDirections =
        ActionTutorialFragmentSelf(arguments)

    fun actionTutorialFragmentToCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorialFragment_to_captureFragment)
  }
}
