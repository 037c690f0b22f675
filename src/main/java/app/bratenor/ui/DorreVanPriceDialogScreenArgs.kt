/*
 * Carries an old and a new Long price between navigation destinations, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "oldPrice" and "newPrice". The two to-methods
 * write both keys every time. The companion's from-methods read both keys back and throw
 * IllegalArgumentException when either is missing. A round trip through either container therefore
 * gives an equal instance.
 */
package app.bratenor.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DorreVanPriceDialogScreenArgs(
  val oldPrice: Long,
  val newPrice: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // A new Bundle is built on each call, so later changes to the returned Bundle do not reach
    // this instance.
    val __result = Bundle()
    __result.putLong("oldPrice", this.oldPrice)
    __result.putLong("newPrice", this.newPrice)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("oldPrice", this.oldPrice)
    __result.set("newPrice", this.newPrice)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DorreVanPriceDialogScreenArgs {
      bundle.setClassLoader(DorreVanPriceDialogScreenArgs::class.java.classLoader)
      val __oldPrice : Long
      // containsKey is checked first because getLong returns 0 for a missing key, which would look
      // the same as a real price of 0.
      if (bundle.containsKey("oldPrice")) {
        __oldPrice = bundle.getLong("oldPrice")
      } else {
        throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
      }
      val __newPrice : Long
      if (bundle.containsKey("newPrice")) {
        __newPrice = bundle.getLong("newPrice")
      } else {
        throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
      }
      return DorreVanPriceDialogScreenArgs(__oldPrice, __newPrice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorreVanPriceDialogScreenArgs {
      val __oldPrice : Long?
      if (savedStateHandle.contains("oldPrice")) {
        // The handle holds untyped values, so a key that is present but maps to null is rejected
        // here instead of reaching the non-null Long property.
        __oldPrice = savedStateHandle["oldPrice"]
        if (__oldPrice == null) {
          throw IllegalArgumentException("Argument \"oldPrice\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
      }
      val __newPrice : Long?
      if (savedStateHandle.contains("newPrice")) {
        __newPrice = savedStateHandle["newPrice"]
        if (__newPrice == null) {
          throw IllegalArgumentException("Argument \"newPrice\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known to be non-null after the checks above. oldPrice is checked first, so
      // if both keys are missing the error names oldPrice.
      return DorreVanPriceDialogScreenArgs(__oldPrice, __newPrice)
    }
  }
}
