/*
 * Builds the three navigation actions that leave the capture screen: to success with two string
 * arrays, to tutorial with a TutorialArguments value, and to failure with no data. Each companion
 * factory wraps its inputs in a NavDirections. Its action id selects the route, and its Bundle
 * carries the inputs under fixed keys.
 */
package com.cyrodor.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrodor.R
import com.cyrodor.tutorial.TutorialArguments
import java.io.Serializable

class CaptureFragmentDirections private constructor() {

    /**
     * As a data class holding arrays, its equals and hashCode compare the array references, not
     * the array contents.
     */
    private data class ActionCaptureFragmentToSuccessFragment(
        val fingerImages: Array<String>,
        val fingerWSQImages: Array<String>,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_captureFragment_to_successFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // Both arrays go into the Bundle as passed, under keys that match the parameter names,
            // so an empty array is stored as an empty array.
            putStringArray("fingerImages", fingerImages)
            putStringArray("fingerWSQImages", fingerWSQImages)
        }
    }

    private data class ActionCaptureFragmentToTutorialFragment(
        val arguments: TutorialArguments,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_captureFragment_to_tutorialFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // This is the same declared-type check as the other tutorial action: Parcelable wins
            // over Serializable, and a type that implements neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TutorialArguments::class.java)) {
                putParcelable("arguments", arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TutorialArguments::class.java)) {
                putSerializable("arguments", arguments as Serializable)
            } else {
                throw UnsupportedOperationException(TutorialArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionCaptureFragmentToSuccessFragment(
            fingerImages: Array<String>,
            fingerWSQImages: Array<String>,
        ): NavDirections {
            return ActionCaptureFragmentToSuccessFragment(fingerImages, fingerWSQImages)
        }

        fun actionCaptureFragmentToTutorialFragment(
            arguments: TutorialArguments,
        ): NavDirections {
            return ActionCaptureFragmentToTutorialFragment(arguments)
        }

        /**
         * Failure carries no data, so action-only directions with an empty Bundle are enough.
         */
        fun actionCaptureFragmentToFailureFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_captureFragment_to_failureFragment)
        }
    }
}
