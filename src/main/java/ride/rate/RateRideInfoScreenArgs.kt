/*
 * Carries the required rideId navigation argument under the key "rideId", writing it to and
 * reading it from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when
 * the key is absent or holds null, so any instance they return has a non-null id.
 */
package ride.rate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateRideInfoScreenArgs(
  public val rideId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rideId", this.rideId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rideId", this.rideId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RateRideInfoScreenArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(RateRideInfoScreenArgs::class.java.classLoader)
      val __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
        // A key that is present but holds null is rejected separately from a missing key, with its
        // own message.
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideInfoScreenArgs(__rideId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateRideInfoScreenArgs {
      val __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        __rideId = savedStateHandle["rideId"]
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideInfoScreenArgs(__rideId)
    }
  }
}
