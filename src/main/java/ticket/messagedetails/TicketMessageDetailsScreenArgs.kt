/*
 * Holds the single ticketId argument and converts it to and from a Bundle and a SavedStateHandle
 * under the same "ticketId" key. Both readers throw IllegalArgumentException for a missing key and
 * for a null value, so a built instance holds a non-null id.
 */
package ticket.messagedetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketMessageDetailsScreenArgs(val ticketId: String) : NavArgs {
  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle) = TicketMessageDetailsScreenArgs(
        bundle.let {
          // Sets this class's loader on the bundle before anything is read from it.
          it.setClassLoader(TicketMessageDetailsScreenArgs::class.java.classLoader)
          // An absent key and a key with a null value give different messages. An empty string
          // passes both checks and is accepted.
          if (bundle.containsKey("ticketId")) {
            val ticketId : String = bundle.getString("ticketId") ?: throw
                IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
            ticketId
          } else {
            throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
          }
        }
    )

    @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
        TicketMessageDetailsScreenArgs(
        savedStateHandle.run {
          if (this.contains("ticketId")) {
            // The value is read as a nullable String, so a null stored under the key reaches the
            // explicit check below.
            val ticketId : String?  = this["ticketId"]
            if (ticketId == null) {
              throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value")
            }
            ticketId
          } else {
            throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
          }
        }
    )
  }

  /**
   * Writes the same key the readers look up, so toBundle followed by fromBundle returns an equal
   * instance.
   */
  fun toBundle(): Bundle = Bundle().apply {
    putString("ticketId", ticketId)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
    it["ticketId"] = ticketId
  }
}
