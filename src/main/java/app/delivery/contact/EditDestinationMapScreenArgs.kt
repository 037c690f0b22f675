/*
 * Carries one required navigation argument, a RideEditDestinationsNto kept under the key "data",
 * and converts it to and from a Bundle or a SavedStateHandle. Every conversion checks at runtime
 * whether the type is Parcelable and then whether it is Serializable, and stores or reads it on
 * that basis; if it is neither, it throws UnsupportedOperationException. Reading also requires the
 * key to be present with a non-null value, or it throws IllegalArgumentException. Writers and
 * readers must agree on the same key string.
 */
package app.delivery.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.RideEditDestinationsNto

/**
 * Holds the single required argument; the backticked property data is stored under the key "data"
 * in every bundle and handle built here.
 */
data class EditDestinationMapScreenArgs(
    val `data`: RideEditDestinationsNto,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            // Reached only when the type implements neither interface. The check runs on the class
            // and not on the value, so every call fails the same way.
            throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDestinationMapScreenArgs {
            // Gives the bundle this class's class loader so that a stored Parcelable can be
            // unmarshalled back into RideEditDestinationsNto when it is read.
            bundle.classLoader = EditDestinationMapScreenArgs::class.java.classLoader
            val __data : RideEditDestinationsNto?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is then
                    // rejected by the null check below instead of failing the cast.
                    __data = bundle.get("data") as RideEditDestinationsNto?
                } else {
                    throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null both throw IllegalArgumentException, but
                // each has its own message.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapScreenArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditDestinationMapScreenArgs {
            val __data : RideEditDestinationsNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(RideEditDestinationsNto::class.java)) {
                    // The typed get returns whatever is stored under "data"; the same null
                    // rejection as in fromBundle follows.
                    __data = savedStateHandle.get<RideEditDestinationsNto?>("data")
                } else {
                    throw UnsupportedOperationException(RideEditDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapScreenArgs(__data)
        }
    }
}
