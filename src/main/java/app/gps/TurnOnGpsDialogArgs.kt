/*
 * Holds one optional string navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key declineButtonText.
 */
package app.gps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class TurnOnGpsDialogArgs(
  public val declineButtonText: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null value is stored as well, so the key is present even when the label is null.
    result.putString("declineButtonText", this.declineButtonText)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("declineButtonText", this.declineButtonText)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TurnOnGpsDialogArgs {
      // The class loader is set before reading so that values unparcel with this app's classes.
      bundle.setClassLoader(TurnOnGpsDialogArgs::class.java.classLoader)
      // A missing key and a stored null both produce null.
      val __declineButtonText : String?
      if (bundle.containsKey("declineButtonText")) {
        __declineButtonText = bundle.getString("declineButtonText")
      } else {
        __declineButtonText = null
      }
      return TurnOnGpsDialogArgs(__declineButtonText)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TurnOnGpsDialogArgs {
      // As with the Bundle, a missing key and a stored null both give null.
      val __declineButtonText : String?
      if (savedStateHandle.contains("declineButtonText")) {
        __declineButtonText = savedStateHandle["declineButtonText"]
      } else {
        __declineButtonText = null
      }
      return TurnOnGpsDialogArgs(__declineButtonText)
    }
  }
}
