/*
 * Carries the single messageId argument of the inbox message details screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "messageId". The write methods and the read
 * factories must agree on that key, and InboxNavigationDirections writes the same key, so renaming
 * it in only one place breaks reading.
 */
package feature.inbox.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxMessageDetailsScreenArgs(
  val messageId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("messageId", this.messageId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["messageId"] = this.messageId
    return __result
  }

  override fun toString(): String = "InboxMessageDetailsDetailsScreenArgs(messageId=${messageId})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InboxMessageDetailsScreenArgs {
      // The class loader is set before any read so that values are unparcelled with this class's
      // loader.
      bundle.classLoader = InboxMessageDetailsScreenArgs::class.java.classLoader
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getString("messageId")
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return InboxMessageDetailsScreenArgs(__messageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxMessageDetailsScreenArgs {
      // Same rules as fromBundle: an absent key or a null value throws instead of producing an
      // instance.
      val __messageId : String?
      if (savedStateHandle.contains("messageId")) {
        __messageId = savedStateHandle["messageId"]
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return InboxMessageDetailsScreenArgs(__messageId)
    }
  }
}
