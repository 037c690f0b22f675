/*
 * Carries one required navigation argument, a ride-information object, to and from a Bundle or a
 * SavedStateHandle under the key "rideInformation". The writers choose Parcelable or Serializable
 * storage by checking the EvvoMexNto class at runtime. The readers require the key, accept either
 * storage form and reject a null value. Every method throws UnsupportedOperationException when the
 * class implements neither interface.
 */
package evvomex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.EvvoMexNto

data class DirectRideRequestScreenArgs(
    val rideInformation: EvvoMexNto
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (android.os.Parcelable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
            result.putParcelable("rideInformation", this.rideInformation as android.os.Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
            result.putSerializable("rideInformation", this.rideInformation as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(EvvoMexNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same Parcelable-first order as toBundle and stores the object under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (android.os.Parcelable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
            result.set("rideInformation", this.rideInformation as android.os.Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
            result.set("rideInformation", this.rideInformation as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(EvvoMexNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectRideRequestScreenArgs {
            // Lets the bundle resolve EvvoMexNto through this app's class loader when it
            // reads the value back.
            bundle.setClassLoader(DirectRideRequestScreenArgs::class.java.classLoader)
            // This is declared without an initializer. That compiles because every branch below
            // either assigns it or throws.
            val __rideInformation : EvvoMexNto?
            if (bundle.containsKey("rideInformation")) {
                if (Parcelable::class.java.isAssignableFrom(EvvoMexNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
                    // The same cast handles both storage forms, because the value was written as
                    // an EvvoMexNto either way.
                    __rideInformation = bundle.get("rideInformation") as EvvoMexNto?
                } else {
                    throw UnsupportedOperationException(EvvoMexNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor needs
                // a non-null EvvoMexNto. After this check the smart cast allows the return.
                if (__rideInformation == null) {
                    throw IllegalArgumentException("Argument \"rideInformation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The key's presence is checked before its type, so a missing key always gives
                // this message.
                throw IllegalArgumentException("Required argument \"rideInformation\" is missing and does not have an android:defaultValue")
            }
            return DirectRideRequestScreenArgs(__rideInformation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectRideRequestScreenArgs {
            // Unlike fromBundle, this sets no class loader and reads the stored object straight
            // from the handle.
            val __rideInformation : EvvoMexNto?
            if (savedStateHandle.contains("rideInformation")) {
                if (Parcelable::class.java.isAssignableFrom(EvvoMexNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvvoMexNto::class.java)) {
                    __rideInformation = savedStateHandle.get<EvvoMexNto?>("rideInformation")
                } else {
                    throw UnsupportedOperationException(EvvoMexNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This rejects a null the same way fromBundle does, so both readers treat a null
                // value and a wrong value alike.
                if (__rideInformation == null) {
                    throw IllegalArgumentException("Argument \"rideInformation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideInformation\" is missing and does not have an android:defaultValue")
            }
            return DirectRideRequestScreenArgs(__rideInformation)
        }
    }
}
