/*
 * Carries two Boolean display flags, showMessages and showBNPLFAQ, between navigation
 * destinations, and converts them to and from a Bundle or a SavedStateHandle under keys spelled
 * exactly like the properties. The to-methods write both flags every time. The companion's
 * from-methods require both keys and throw IllegalArgumentException if one is absent. No default
 * is substituted, so a caller must always supply both flags.
 */
package app.bratenor.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketMainScreenArgs(
  val showMessages: Boolean,
  val showBNPLFAQ: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // Key strings here must match those read in fromBundle, or the read would throw as if the
    // argument were missing.
    __result.putBoolean("showMessages", this.showMessages)
    __result.putBoolean("showBNPLFAQ", this.showBNPLFAQ)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("showMessages", this.showMessages)
    __result.set("showBNPLFAQ", this.showBNPLFAQ)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketMainScreenArgs {
      bundle.setClassLoader(TicketMainScreenArgs::class.java.classLoader)
      val __showMessages : Boolean
      // Presence is checked because getBoolean returns false for an absent key, which would
      // silently hide a missing argument.
      if (bundle.containsKey("showMessages")) {
        __showMessages = bundle.getBoolean("showMessages")
      } else {
        throw IllegalArgumentException("Required argument \"showMessages\" is missing and does not have an android:defaultValue")
      }
      val __showBNPLFAQ : Boolean
      if (bundle.containsKey("showBNPLFAQ")) {
        __showBNPLFAQ = bundle.getBoolean("showBNPLFAQ")
      } else {
        throw IllegalArgumentException("Required argument \"showBNPLFAQ\" is missing and does not have an android:defaultValue")
      }
      return TicketMainScreenArgs(__showMessages, __showBNPLFAQ)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketMainScreenArgs {
      val __showMessages : Boolean?
      if (savedStateHandle.contains("showMessages")) {
        // A stored null fails here even though the key exists, since the data class holds non-null
        // Booleans.
        __showMessages = savedStateHandle["showMessages"]
        if (__showMessages == null) {
          throw IllegalArgumentException("Argument \"showMessages\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showMessages\" is missing and does not have an android:defaultValue")
      }
      val __showBNPLFAQ : Boolean?
      if (savedStateHandle.contains("showBNPLFAQ")) {
        __showBNPLFAQ = savedStateHandle["showBNPLFAQ"]
        if (__showBNPLFAQ == null) {
          throw IllegalArgumentException("Argument \"showBNPLFAQ\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showBNPLFAQ\" is missing and does not have an android:defaultValue")
      }
      // showMessages is validated before showBNPLFAQ, so that order decides which error is
      // reported when both are bad.
      return TicketMainScreenArgs(__showMessages, __showBNPLFAQ)
    }
  }
}
