/*
 * Holds the rate and rideId navigation arguments under the keys "rate" and "rideId", writing them
 * to and reading them from a Bundle or a SavedStateHandle. Both readers require each key and throw
 * IllegalArgumentException when one is absent.
 */
package ride.rate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateRideScreenArgs(
  public val rate: Int,
  public val rideId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("rate", this.rate)
    result.putString("rideId", this.rideId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rate", this.rate)
    result.set("rideId", this.rideId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RateRideScreenArgs {
      bundle.setClassLoader(RateRideScreenArgs::class.java.classLoader)
      // Presence is checked first because getInt returns 0 for a missing key, which would
      // otherwise pass silently as a rate of 0.
      val __rate : Int
      if (bundle.containsKey("rate")) {
        __rate = bundle.getInt("rate")
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
        // An explicitly stored null for rideId is rejected, just like a missing key.
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideScreenArgs(__rate, __rideId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateRideScreenArgs {
      // This is nullable, unlike the Bundle path, because a SavedStateHandle can hold null under a
      // present key; that case is rejected just below.
      val __rate : Int?
      if (savedStateHandle.contains("rate")) {
        __rate = savedStateHandle["rate"]
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        __rideId = savedStateHandle["rideId"]
        if (__rideId == null) {
          throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
      }
      return RateRideScreenArgs(__rate, __rideId)
    }
  }
}
