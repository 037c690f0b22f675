/*
 * Carries the one required Boolean, shouldCheckNextStep, for the guide dialog. It converts that
 * value to and from a Bundle or a SavedStateHandle under the same key. Reading from either form
 * throws IllegalArgumentException when the key is absent, since there is no default value.
 */
package garnorel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TorvaVexGuideDialogScreenArgs(val shouldCheckNextStep: Boolean) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldCheckNextStep", this.shouldCheckNextStep)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldCheckNextStep", this.shouldCheckNextStep)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorvaVexGuideDialogScreenArgs {
      bundle.setClassLoader(TorvaVexGuideDialogScreenArgs::class.java.classLoader)
      val __shouldCheckNextStep : Boolean
      // The key is checked first because getBoolean would quietly return false for a missing key
      // and hide the missing argument.
      if (bundle.containsKey("shouldCheckNextStep")) {
        __shouldCheckNextStep = bundle.getBoolean("shouldCheckNextStep")
      } else {
        throw IllegalArgumentException("Required argument \"shouldCheckNextStep\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexGuideDialogScreenArgs(__shouldCheckNextStep)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TorvaVexGuideDialogScreenArgs {
      val __shouldCheckNextStep : Boolean?
      if (savedStateHandle.contains("shouldCheckNextStep")) {
        // A handle can map the key to null, so the key being present is not enough; a null value
        // is rejected as well.
        __shouldCheckNextStep = savedStateHandle["shouldCheckNextStep"]
        if (__shouldCheckNextStep == null) {
          throw IllegalArgumentException("Argument \"shouldCheckNextStep\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldCheckNextStep\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexGuideDialogScreenArgs(__shouldCheckNextStep)
    }
  }
}
