/*
 * Builds the navigation action from the amputee screen to the tutorial screen, packing a
 * TutorialArguments value into a Bundle under the key "arguments". The private constructor stops
 * instances of the outer class, so callers go through the companion factory, which returns the
 * action typed only as NavDirections.
 */
package com.cyrodor.amputee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrodor.R
import com.cyrodor.tutorial.TutorialArguments
import java.io.Serializable

class AmputeeFragmentDirections private constructor() {

    private data class ActionAmputeeFragmentToTutorialFragment(
        val arguments: TutorialArguments,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_amputeeFragment_to_tutorialFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The check looks at the declared class rather than the instance, so the same branch
            // runs on every call. Parcelable is tried before Serializable, and a type that
            // implements neither makes every call throw.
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
        fun actionAmputeeFragmentToTutorialFragment(
            arguments: TutorialArguments,
        ): NavDirections {
            return ActionAmputeeFragmentToTutorialFragment(arguments)
        }
    }
}
