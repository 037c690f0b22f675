/*
 * Exposes one navigation action, inboxToDetails, which pairs the destination id
 * R.id.inboxToDetails with a fresh Bundle holding messageId on each read of arguments. The private
 * constructor leaves the companion factory as the only entry point.
 */
package feature.inbox.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ride.navigation2.R

class InboxNavigationDirections private constructor() {
  private data class InboxToDetailsAction(
    val messageId: String
  ) : NavDirections {
    override val actionId: Int = R.id.inboxToDetails

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("messageId", this.messageId)
        return __result
      }

    override fun toString(): String = "InboxToDetails(messageId=${messageId})"
  }

  companion object {
    fun inboxToDetails(messageId: String): NavDirections = InboxToDetailsAction(messageId)
  }
}
