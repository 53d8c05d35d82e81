/*
 * Passes the fingerImages and fingerWSQImages string arrays to the success screen through a
 * Bundle. toBundle writes them under two fixed keys and fromBundle reads those same keys back, so
 * the keys must match in both. fromBundle throws IllegalArgumentException when either key is
 * missing or holds null.
 */
package com.cyrodor.success

import android.os.Bundle

data class SuccessFragmentArgs(
  val fingerImages: Array<String>,
  val fingerWSQImages: Array<String>
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("fingerImages", this.fingerImages)
    result.putStringArray("fingerWSQImages", this.fingerWSQImages)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
      // Sets the class loader the bundle uses when unpacking its stored values.
      bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
      val __fingerImages : Array<String>?
      if (bundle.containsKey("fingerImages")) {
        __fingerImages = bundle.getStringArray("fingerImages")
        if (__fingerImages == null) {
          throw IllegalArgumentException("Argument \"fingerImages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fingerImages\" is missing and does not have an android:defaultValue")
      }
      val __fingerWSQImages : Array<String>?
      if (bundle.containsKey("fingerWSQImages")) {
        __fingerWSQImages = bundle.getStringArray("fingerWSQImages")
        if (__fingerWSQImages == null) {
          throw IllegalArgumentException("Argument \"fingerWSQImages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fingerWSQImages\" is missing and does not have an android:defaultValue")
      }
      return SuccessFragmentArgs(__fingerImages, __fingerWSQImages)
    }
  }
}
