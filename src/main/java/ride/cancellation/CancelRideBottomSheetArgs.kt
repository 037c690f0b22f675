/*
 * Carries the two navigation arguments of the ride-cancellation sheet, a ride id and an optional
 * Serializable reasons value, and converts them to and from a Bundle or a SavedStateHandle under
 * the keys "rideId" and "cancellationReasons". The to-methods write both keys and the from-methods
 * read the same keys back, so renaming a key on one side means renaming it on the other. Reading
 * checks rideId first, then cancellationReasons, and throws IllegalArgumentException for the first
 * key that is absent. A null rideId also throws, while a null reasons value is accepted.
 */
package ride.cancellation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class CancelRideBottomSheetArgs(
    val rideId: String,
    val cancellationReasons: Serializable?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        // Serializable does not extend Parcelable, so this test is false and the next one is true;
        // the reasons value therefore always goes in through putSerializable, and the exception
        // branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable?)
        } else {
            throw java.lang.UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        result["rideId"] = this.rideId
        // The type tests here match toBundle, so the reasons value is always stored as a
        // Serializable, including when it is null.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result["cancellationReasons"] = this.cancellationReasons as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result["cancellationReasons"] = this.cancellationReasons as Serializable?
        } else {
            throw java.lang.UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelRideBottomSheetArgs {
            // Set before any read so that app-defined classes inside the reasons value can be
            // resolved when the bundle unpacks.
            bundle.setClassLoader(CancelRideBottomSheetArgs::class.java.classLoader)
            if (bundle.containsKey("rideId")) {
                val _rideId: String? = bundle.getString("rideId")
                // The key may be present but hold null; that case throws here, separately from the
                // missing-key error in the outer else branch.
                if (_rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("cancellationReasons")) {
                    val cancellationReasons: Serializable?
                    if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(
                            Serializable::class.java
                        )
                    ) {
                        // A stored value that is not Serializable fails this cast with
                        // ClassCastException, while a stored null passes and becomes a null
                        // reasons field.
                        cancellationReasons = bundle.get("cancellationReasons") as Serializable?
                    } else {
                        throw java.lang.UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return CancelRideBottomSheetArgs(
                        _rideId,
                        cancellationReasons
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelRideBottomSheetArgs {
            if (savedStateHandle.contains("rideId")) {
                val _rideId = savedStateHandle.get<String>("rideId") as String?
                if (_rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("cancellationReasons")) {
                    val cancellationReasons: Serializable?
                    if (!Parcelable::class.java.isAssignableFrom(Serializable::class.java) && !Serializable::class.java.isAssignableFrom(
                            Serializable::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // The negated condition above is false for the same type reason as in
                        // toBundle, so this read always runs; a stored null is returned as a null
                        // reasons field.
                        cancellationReasons = savedStateHandle.get<Serializable?>("cancellationReasons")
                        return CancelRideBottomSheetArgs(_rideId, cancellationReasons)
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
