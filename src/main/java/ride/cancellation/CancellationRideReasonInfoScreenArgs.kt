/*
 * Carries a ride id and a serializable set of cancellation reasons as navigation arguments, and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers store the values under
 * the keys rideId and cancellationReasons, and both readers look them up under the same literal
 * keys, so renaming one key means changing all four methods together. The readers have no
 * defaults: they throw IllegalArgumentException when a key is absent or holds null, so a caller
 * must always supply both values.
 */
package ride.cancellation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class CancellationRideReasonInfoScreenArgs(
    val rideId: String,
    val cancellationReasons: Serializable
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        // Serializable does not extend Parcelable, so this test is false and the value goes
        // through putSerializable in the else branch.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable)
        } else {
            // Serializable is always assignable from itself, so this negated test is false and the
            // exception is never thrown.
            if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                throw (UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            } else {
                result.putSerializable("cancellationReasons", this.cancellationReasons)
            }
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["rideId"] = this.rideId
        // As in toBundle, this test is false, so the value is stored as a Serializable, not cast
        // to Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result["cancellationReasons"] = this.cancellationReasons as Parcelable
        } else {
            if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                throw (UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            } else {
                result["cancellationReasons"] = this.cancellationReasons
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellationRideReasonInfoScreenArgs {
            // Gives the bundle this class's loader, so the serialized reasons can be rebuilt with
            // this app's classes when they are read.
            bundle.classLoader = CancellationRideReasonInfoScreenArgs::class.java.classLoader
            var rideId: String?
            if (bundle.containsKey("rideId")) {
                rideId = bundle.getString("rideId")
                // A key can be present but hold null, so presence and null are checked separately,
                // each with its own message.
                if (rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }

            val cancellationReasons: Serializable
            if (!bundle.containsKey("cancellationReasons")) {
                throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
            } else {
                // Both type tests are constant for Serializable: the outer condition is true and
                // the inner one false, so no exception is thrown here.
                if (!Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                        throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                // bundle.get returns the stored object as is; the cast throws ClassCastException
                // if a non-serializable value sits under this key.
                val value = bundle.get("cancellationReasons") as Serializable?
                if (value != null) {
                    cancellationReasons = value
                } else {
                    // A stored null is rejected instead of turned into an empty set of reasons.
                    throw IllegalArgumentException("Argument \"cancellationReasons\" is marked as non-null but was passed a null value.")
                }
            }

            return CancellationRideReasonInfoScreenArgs(rideId, cancellationReasons)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancellationRideReasonInfoScreenArgs {
            // Reads with the same key order and null rules as fromBundle, but from a
            // SavedStateHandle, so no class loader is set.
            val rideId: String?
            if (savedStateHandle.contains("rideId")) {
                rideId = savedStateHandle.get<String>("rideId")
                if (rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }

            val cancellationReasons: Serializable
            if (!savedStateHandle.contains("cancellationReasons")) {
                throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                        throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                val value = savedStateHandle.get<Serializable>("cancellationReasons")
                if (value != null) {
                    cancellationReasons = value
                } else {
                    throw IllegalArgumentException("Argument \"cancellationReasons\" is marked as non-null but was passed a null value")
                }
            }

            // Reached only when both values were found and non-null.
            return CancellationRideReasonInfoScreenArgs(rideId, cancellationReasons)
        }
    }
}
