/*
 * Carries the single required ride argument for a navigation destination and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "ride". Writing checks at run time which
 * interface Ride implements and stores it as Parcelable or Serializable. Reading checks the same
 * interfaces, then requires the key to be present and its value to be non-null. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package app.delivery.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride

data class RideSettingsScreenArgs(
    val ride: Ride,
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a Ride that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
            val __value = ride as Parcelable
            bundle.putParcelable("ride", __value)
        } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
            val __value = ride as Serializable
            bundle.putSerializable("ride", __value)
        } else {
            // Reached only when Ride implements neither interface, so no bundle is returned in
            // that case.
            throw UnsupportedOperationException(Ride::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Uses the same interface checks and the same order as toBundle, but both branches store the
     * value with the same set call.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
            val __value = ride as Parcelable
            savedStateHandle.set("ride", __value)
        } else if (Serializable::class.java.isAssignableFrom(Ride::class.java)) {
            val __value = ride as Serializable
            savedStateHandle.set("ride", __value)
        } else {
            throw UnsupportedOperationException(Ride::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideSettingsScreenArgs {
            // Sets the loader that the bundle uses to rebuild the stored Ride from its parcelled
            // form.
            bundle.classLoader = RideSettingsScreenArgs::class.java.classLoader
            val __ride : Ride?
            if (bundle.containsKey("ride")) {
                if (Parcelable::class.java.isAssignableFrom(Ride::class.java) ||
                    Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                    // bundle.get returns the value whichever put method stored it, so one cast
                    // covers the Parcelable case and the Serializable case.
                    __ride = bundle.get("ride") as Ride?
                } else {
                    throw UnsupportedOperationException(Ride::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just as a missing key is,
                // but with a different message.
                if (__ride == null) {
                    throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
            }
            return RideSettingsScreenArgs(__ride)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideSettingsScreenArgs {
            val __ride : Ride?
            if (savedStateHandle.contains("ride")) {
                if (Parcelable::class.java.isAssignableFrom(Ride::class.java) ||
                    Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                    __ride = savedStateHandle.get<Ride?>("ride")
                } else {
                    throw UnsupportedOperationException(Ride::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null fails here, while an absent key fails in the else
                // branch below.
                if (__ride == null) {
                    throw IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue")
            }
            return RideSettingsScreenArgs(__ride)
        }
    }
}
