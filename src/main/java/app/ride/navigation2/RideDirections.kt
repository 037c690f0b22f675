/*
 * Builds navigation requests for the ride flow. Each nested data class pairs an action id from
 * ResourceIds with typed fields. Its arguments getter copies those fields into a new Bundle under
 * fixed string keys. Callers use the companion factories, which return the NavDirections
 * interface. Actions that carry no data use ActionOnlyNavDirections instead. Whatever receives the
 * returned object reads actionId and arguments from it, so the destination must look up exactly
 * these key strings.
 */
package app.ride.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds no state of its own; only the nested classes and companion factories are used.
 */
class RideDirections {
  /**
   * Carries a count, three flags and a Ride. As a data class, two instances with equal fields
   * compare equal and share a hash code.
   */
  data class ActionOpenBrateNor(
    val nearDriverCount: Int,
    val urgent: Boolean,
    val officialPrice: Boolean,
    val cancelRideRequest: Boolean,
    val ride: Ride
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.actionOpenBrateNor

    /**
     * Builds a fresh Bundle on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("nearDriverCount", this.nearDriverCount)
      result.putBoolean("urgent", this.urgent)
      result.putBoolean("officialPrice", this.officialPrice)
      result.putBoolean("cancelRideRequest", this.cancelRideRequest)
      // The Ride type is checked by reflection each time arguments is read. If Ride implements
      // both interfaces, Parcelable wins and Serializable is the fallback. Any other type makes
      // this getter throw rather than return a Bundle.
      if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
        result.putParcelable("ride", this.ride as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
        result.putSerializable("ride", this.ride as Serializable)
      } else {
        throw UnsupportedOperationException(Ride::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Stores both prices as given; nothing here compares them or requires them to differ.
   */
  data class OpenDorreVanPriceDialog(
    val oldPrice: Long,
    val newPrice: Long
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openDorreVanPriceDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("oldPrice", this.oldPrice)
      result.putLong("newPrice", this.newPrice)
      return result
    }
  }

  /**
   * The only direction in this class whose cancellationReasons may be null.
   */
  data class OpenCancelRideDialog(
    val rideId: String,
    val cancellationReasons: Serializable?
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openCancelRideDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("rideId", this.rideId)
      // Parcelable is not a supertype of Serializable, so this test is false. The next test
      // compares Serializable with itself and is true, so the value always goes in through
      // putSerializable. A null value passes the nullable cast and is stored as null under the
      // key.
      if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable?)
      } else {
        throw UnsupportedOperationException(Serializable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Stores title and text under their own keys. It handles cancellationReasons as
   * OpenCancelRideDialog does, except the value here is non-null.
   */
  data class OpenCancelRideWarningDialog(
    val rideId: String,
    val title: String,
    val text: String,
    val cancellationReasons: Serializable
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openCancelRideWarningDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("rideId", this.rideId)
      result.putString("title", this.title)
      result.putString("text", this.text)
      // As in OpenCancelRideDialog, the first test is false and the Serializable branch is the one
      // taken.
      if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable)
      } else {
        throw UnsupportedOperationException(Serializable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Writes the same keys and fields as OpenNewCancellationRideReasonInfo; the two differ only in
   * actionId.
   */
  data class OpenCancellationRideReasonInfo(
    val rideId: String,
    val cancellationReasons: Serializable
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openCancellationRideReasonInfo

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("rideId", this.rideId)
      // Takes the Serializable branch for the same reason as in OpenCancelRideDialog.
      if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable)
      } else {
        throw UnsupportedOperationException(Serializable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Identical in shape to OpenCancellationRideReasonInfo, so a destination can read both with the
   * same key strings.
   */
  data class OpenNewCancellationRideReasonInfo(
    val rideId: String,
    val cancellationReasons: Serializable
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.openNewCancellationRideReasonInfo

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("rideId", this.rideId)
      if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
        result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable)
      } else {
        throw UnsupportedOperationException(Serializable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each factory returns NavDirections, so callers depend only on the interface. No-argument
   * actions get ActionOnlyNavDirections, whose arguments Bundle is empty.
   */
  companion object {
    fun actionOpenBlockFragment(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_open_blockFragment)

    /**
     * Passes each parameter by name into ActionOpenBrateNor. The Parcelable/Serializable check on
     * Ride runs only when arguments is read, not here, so an unsupported Ride fails later.
     */
    fun actionOpenBrateNor(
      nearDriverCount: Int,
      urgent: Boolean,
      officialPrice: Boolean,
      cancelRideRequest: Boolean,
      ride: Ride
    ): NavDirections = ActionOpenBrateNor(
        nearDriverCount = nearDriverCount,
        urgent = urgent,
        officialPrice = officialPrice,
        cancelRideRequest = cancelRideRequest,
        ride = ride
    )

    /**
     * Each of these single-line factories returns a new object per call, wrapping only the id.
     */
    fun actionOpenHome(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionOpenHome)

    fun actionOpenHomeNew(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionOpenHomeNew)

    fun actionOpenInRideScreen(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionOpenInRideScreen)

    fun actionOpenInRideScreenNew(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionOpenInRideScreenNew)

    fun actionOpenInRideScreenRedesigned(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionOpenInRideScreenRedesigned)

    fun actionOpenMenuScreen(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionOpenMenuScreen)

    fun actionOpenRate(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionOpenRate)

    fun actionOpenSuperApp(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionOpenSuperApp)

    /**
     * Accepts a null cancellationReasons, unlike the other cancellation factories, which require a
     * value.
     */
    fun openCancelRideDialog(rideId: String, cancellationReasons: Serializable?):
        NavDirections = OpenCancelRideDialog(
        rideId = rideId,
        cancellationReasons = cancellationReasons
    )

    /**
     * Passes the four arguments straight through; title and text are not checked for emptiness.
     */
    fun openCancelRideWarningDialog(
      rideId: String,
      title: String,
      text: String,
      cancellationReasons: Serializable
    ): NavDirections = OpenCancelRideWarningDialog(
        rideId = rideId,
        title = title,
        text = text,
        cancellationReasons = cancellationReasons
    )

    fun openCancellationRideReasonInfo(rideId: String, cancellationReasons: Serializable):
        NavDirections = OpenCancellationRideReasonInfo(
        rideId = rideId,
        cancellationReasons = cancellationReasons
    )

    /**
     * Like the other data-free actions, this one puts no keys in the Bundle.
     */
    fun openCoreServiceLoadingScreen(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.openCoreServiceLoadingScreen)

    fun openNewCancellationRideReasonInfo(rideId: String, cancellationReasons: Serializable):
        NavDirections = OpenNewCancellationRideReasonInfo(
        rideId = rideId,
        cancellationReasons = cancellationReasons
    )

    /**
     * Example: openDorreVanPriceDialog(1000, 1200) yields a Bundle holding oldPrice=1000L and
     * newPrice=1200L under those key names.
     */
    fun openDorreVanPriceDialog(oldPrice: Long, newPrice: Long): NavDirections =
        OpenDorreVanPriceDialog(
      oldPrice = oldPrice,
      newPrice = newPrice
    )
  }
}
