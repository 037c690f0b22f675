/*
 * Carries the five arguments of one navigation destination and converts them to and from a Bundle
 * and a SavedStateHandle, using the property names as keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each reader requires every key its writer
 * stores and throws IllegalArgumentException when one is absent. The four primitive values are
 * stored directly. ride is stored as Parcelable or Serializable, depending on which interface Ride
 * implements, checked at run time. If Ride implements neither, both writing and reading fail with
 * UnsupportedOperationException.
 */
package app.bratenor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride

/**
 * All five properties are required and none has a default, so every key must be present when
 * rebuilding from a Bundle or SavedStateHandle.
 */
data class BrateNorScreenArgs(
  val nearDriverCount:Int,
  val urgent:Boolean,
  val officialPrice:Boolean,
  val cancelRideRequest:Boolean,
  val ride:Ride
) : NavArgs {
  fun toBundle() : Bundle {
    var __outBundle = Bundle()
    // These keys must match the strings read in fromBundle exactly; renaming one side alone makes
    // fromBundle throw for a missing argument.
    __outBundle.putInt("nearDriverCount", this.nearDriverCount)
    __outBundle.putBoolean("urgent", this.urgent)
    __outBundle.putBoolean("officialPrice", this.officialPrice)
    __outBundle.putBoolean("cancelRideRequest", this.cancelRideRequest)
    // Parcelable is tried first, so a Ride implementing both interfaces is stored with
    // putParcelable; the cast cannot fail because the branch is chosen by the same type check.
    if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
      __outBundle.putParcelable("ride", this.ride as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
      __outBundle.putSerializable("ride", this.ride as Serializable)
    } else {
      // Reached only when Ride implements neither interface, and then it is thrown on every call,
      // whatever the field values are.
      throw UnsupportedOperationException(Ride::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outBundle
  }

  fun toSavedStateHandle() : SavedStateHandle {
    var __outSavedStateHandle = SavedStateHandle()
    // The Int and Booleans are stored boxed, which is why fromSavedStateHandle reads them back as
    // nullable types and checks for null.
    __outSavedStateHandle.set("nearDriverCount", this.nearDriverCount)
    __outSavedStateHandle.set("urgent", this.urgent)
    __outSavedStateHandle.set("officialPrice", this.officialPrice)
    __outSavedStateHandle.set("cancelRideRequest", this.cancelRideRequest)
    if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
      __outSavedStateHandle.set("ride", this.ride as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
      __outSavedStateHandle.set("ride", this.ride as Serializable)
    } else {
      throw UnsupportedOperationException(Ride::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : BrateNorScreenArgs {
      // Setting the class loader lets the Bundle load the app's own Ride class when get("ride")
      // unparcels it; without it, reading an app class can fail.
      bundle.classLoader = BrateNorScreenArgs::class.java.classLoader
      var __nearDriverCount : Int
      // The containsKey check is needed because getInt returns 0 for an absent key, which would
      // look the same as a real count of 0.
      if (bundle.containsKey("nearDriverCount")) {
        __nearDriverCount = bundle.getInt("nearDriverCount")
      } else {
        throw IllegalArgumentException("Required argument \"nearDriverCount\" is missing and does not have an android:defaultValue")
      }
      var __urgent : Boolean
      // getBoolean would return false for an absent key, so absence is reported as an error
      // instead of silently becoming false.
      if (bundle.containsKey("urgent")) {
        __urgent = bundle.getBoolean("urgent")
      } else {
        throw IllegalArgumentException("Required argument \"urgent\" is missing and does not have an android:defaultValue")
      }
      var __officialPrice : Boolean
      if (bundle.containsKey("officialPrice")) {
        __officialPrice = bundle.getBoolean("officialPrice")
      } else {
        throw IllegalArgumentException("Required argument \"officialPrice\" is missing and does not have an android:defaultValue")
      }
      var __cancelRideRequest : Boolean
      if (bundle.containsKey("cancelRideRequest")) {
        __cancelRideRequest = bundle.getBoolean("cancelRideRequest")
      } else {
        throw IllegalArgumentException("Required argument \"cancelRideRequest\" is missing and does not have an android:defaultValue")
      }
      var __ride : Ride?
      if (bundle.containsKey("ride")) {
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java) || Serializable::class.java.isAssignableFrom(Ride::class.java)) {
          // The cast throws ClassCastException if the key holds an object of another type; a
          // stored null passes the cast and is rejected just below.
          __ride = bundle.get("ride") as Ride?
        } else {
          throw UnsupportedOperationException(Ride::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null is an error of its own, distinct from a missing key.
        if (__ride == null) {
          throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
      }
      // For example, a Bundle written by toBundle with nearDriverCount 3, urgent true and the
      // other two flags false yields an instance with those same values plus the ride read back.
      return BrateNorScreenArgs(__nearDriverCount, __urgent, __officialPrice, __cancelRideRequest, __ride)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : BrateNorScreenArgs {
      // contains is checked first so that a missing key and a key mapped to null raise different
      // messages.
      var __nearDriverCount : Int?
      if (savedStateHandle.contains("nearDriverCount")) {
        __nearDriverCount = savedStateHandle["nearDriverCount"]
        // A null is rejected because the property is a non-null Int.
        if (__nearDriverCount == null) {
          throw IllegalArgumentException("Argument \"nearDriverCount\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nearDriverCount\" is missing and does not have an android:defaultValue")
      }
      var __urgent : Boolean?
      if (savedStateHandle.contains("urgent")) {
        __urgent = savedStateHandle["urgent"]
        if (__urgent == null) {
          throw IllegalArgumentException("Argument \"urgent\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urgent\" is missing and does not have an android:defaultValue")
      }
      var __officialPrice : Boolean?
      if (savedStateHandle.contains("officialPrice")) {
        __officialPrice = savedStateHandle["officialPrice"]
        if (__officialPrice == null) {
          throw IllegalArgumentException("Argument \"officialPrice\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"officialPrice\" is missing and does not have an android:defaultValue")
      }
      var __cancelRideRequest : Boolean?
      if (savedStateHandle.contains("cancelRideRequest")) {
        __cancelRideRequest = savedStateHandle["cancelRideRequest"]
        if (__cancelRideRequest == null) {
          throw IllegalArgumentException("Argument \"cancelRideRequest\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cancelRideRequest\" is missing and does not have an android:defaultValue")
      }
      var __ride : Ride?
      if (savedStateHandle.contains("ride")) {
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java) || Serializable::class.java.isAssignableFrom(Ride::class.java)) {
          // The value is whatever object the handle holds under this key; the type test above
          // concerns the Ride class, not this entry.
          __ride = savedStateHandle["ride"]
        } else {
          throw UnsupportedOperationException(Ride::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ride == null) {
          throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
      }
      return BrateNorScreenArgs(__nearDriverCount, __urgent, __officialPrice, __cancelRideRequest, __ride)
    }
  }
}
