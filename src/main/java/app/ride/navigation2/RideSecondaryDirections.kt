package app.ride.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The actions of the ride graph's secondary screens, built as [RideDirections] builds its own; the web
 * view screen reads its address as "link".
 */
class RideSecondaryDirections private constructor() {
  data class OpenWebViewScreen(val url: String) : NavDirections {
    override val actionId: Int get() = ResourceIds.openWebViewScreen

    override val arguments: Bundle get() = Bundle().apply { putString("link", url) }
  }

  data class OpenCancellationRideReason(
    val rideId: String,
    val cancellationReasons: Serializable
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openCancellationRideReason

    override val arguments: Bundle get() = Bundle().apply {
      putString("rideId", rideId)
      putSerializable("cancellationReasons", cancellationReasons)
    }
  }

  companion object {
    fun openQuateVik(): NavDirections = ActionOnlyNavDirections(ResourceIds.openQuateVik)

    fun openWebViewScreen(url: String): NavDirections = OpenWebViewScreen(url)

    fun openCancellationRideReason(rideId: String, cancellationReasons: Serializable): NavDirections =
        OpenCancellationRideReason(rideId, cancellationReasons)
  }
}
