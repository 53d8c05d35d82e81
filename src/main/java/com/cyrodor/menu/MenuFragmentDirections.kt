/*
 * Supplies the navigation directions for leaving the menu screen, and each companion factory
 * returns NavDirections that name an action id. The amputee and settings actions carry no
 * arguments. The tutorial action wraps TutorialArguments in a private data class, which packs it
 * into a Bundle only when navigation asks for its arguments.
 */
package com.cyrodor.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrodor.R
import com.cyrodor.tutorial.TutorialArguments
import java.io.Serializable

class MenuFragmentDirections private constructor() {
  private data class ActionMenuFragmentToTutorialFragment(
    val arguments: TutorialArguments
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_menuFragment_to_tutorialFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type check runs at runtime on each call, and Parcelable is chosen over Serializable. A
      // type with neither makes getArguments throw, not the factory.
      if (Parcelable::class.java.isAssignableFrom(TutorialArguments::class.java)) {
        result.putParcelable("arguments", this.arguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TutorialArguments::class.java)) {
        result.putSerializable("arguments", this.arguments as Serializable)
      } else {
        throw UnsupportedOperationException(TutorialArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionMenuFragmentToAmputeeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_amputeeFragment)

    fun actionMenuFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment)

    fun actionMenuFragmentToTutorialFragment(arguments: TutorialArguments): NavDirections =
        ActionMenuFragmentToTutorialFragment(arguments)
  }
}
