package app.ride.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The shared actions the super app screen delegates to, built as [RideSecondaryDirections] builds its
 * own; the web view screen reads its address as "link".
 */
class NavigationActions private constructor() {
  data class OpenWebView(val link: String) : NavDirections {
    override val actionId: Int get() = ResourceIds.openWebView

    override val arguments: Bundle get() = Bundle().apply { putString("link", link) }
  }

  companion object {
    fun actionSuperAppToHome(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_super_app_to_home)

    fun openWebView(link: String): NavDirections = OpenWebView(link)

    fun openPack(): NavDirections = ActionOnlyNavDirections(ResourceIds.openPack)
  }
}
