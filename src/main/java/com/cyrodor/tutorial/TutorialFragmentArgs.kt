/*
 * Puts the tutorial step into a Bundle under the key "arguments" and reads it back, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.cyrodor.tutorial

import android.os.Bundle

/**
 * The tutorial screen's argument: the step to show, under the key "arguments".
 */
data class TutorialFragmentArgs(
  val arguments: TutorialArguments
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("arguments", this.arguments)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
      // The class loader is set before getParcelable so that the TutorialArguments classes can be
      // found when the bundle is unparcelled.
      bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("arguments")) {
        throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
      }
      @Suppress("DEPRECATION")
      val __arguments = bundle.getParcelable<TutorialArguments>("arguments")
          ?: throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
      return TutorialFragmentArgs(__arguments)
    }
  }
}
