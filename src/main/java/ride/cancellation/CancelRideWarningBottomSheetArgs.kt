/*
 * Holds the four navigation arguments of the ride-cancellation warning sheet: ride id, title, text
 * and a Serializable reasons value. It converts them to and from a Bundle or a SavedStateHandle,
 * keyed by the property names. Unlike CancelRideBottomSheetArgs, every field here is non-null, so
 * the from-methods reject a null reasons value as well as null strings. Both readers check keys in
 * the fixed order rideId, title, text, cancellationReasons and stop at the first failure, so a
 * Bundle holding only rideId and text reports the missing title and says nothing about text.
 */
package ride.cancellation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class CancelRideWarningBottomSheetArgs(
    val rideId: String,
    val title: String,
    val text: String,
    val cancellationReasons: Serializable
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Each string is written under the same key its reader looks up; changing a key here
        // without changing the matching from-method makes the read throw as missing.
        result.putString("rideId", this.rideId)
        result.putString("title", this.title)
        result.putString("text", this.text)
        // False because Serializable is not a subtype of Parcelable; the next test is always true,
        // so the reasons value is written with putSerializable and the exception is never thrown.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putParcelable("cancellationReasons", this.cancellationReasons as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result.putSerializable("cancellationReasons", this.cancellationReasons as Serializable)
        } else {
            throw java.lang.UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        // Strings are stored directly, under the same keys that fromSavedStateHandle checks with
        // contains.
        result["rideId"] = this.rideId
        result["title"] = this.title
        result["text"] = this.text
        // Takes the Serializable branch for the same type reason as in toBundle.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
            result["cancellationReasons"] = this.cancellationReasons as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
            result["cancellationReasons"] = this.cancellationReasons as Serializable
        } else {
            throw java.lang.UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelRideWarningBottomSheetArgs {
            // Set first so that custom classes inside the reasons value resolve with this class's
            // loader when the bundle unpacks.
            bundle.setClassLoader(CancelRideWarningBottomSheetArgs::class.java.classLoader)
            if (bundle.containsKey("rideId")) {
                val _rideId: String? = bundle.getString("rideId")
                // A present key holding null is rejected here as a null argument, distinct from
                // the missing-key error thrown in the matching else branch at the bottom.
                if (_rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("title")) {
                    val _title: String? = bundle.getString("title")
                    if (_title == null) {
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("text")) {
                        val _text: String? = bundle.getString("text")
                        if (_text == null) {
                            throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                        } else if (bundle.containsKey("cancellationReasons")) {
                            val cancellationReasons: Serializable?
                            if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(
                                    Serializable::class.java
                                )
                            ) {
                                // Reads through the untyped getter and casts; a stored value that
                                // is not Serializable throws ClassCastException rather than
                                // IllegalArgumentException.
                                cancellationReasons = bundle.get("cancellationReasons") as Serializable?
                            } else {
                                throw java.lang.UnsupportedOperationException(Serializable::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            // Null passes the cast above, so this explicit check is what enforces
                            // the non-null reasons field.
                            if (cancellationReasons == null) {
                                throw IllegalArgumentException("Argument \"cancellationReasons\" is marked as non-null but was passed a null value.")
                            } else {
                                // Every value reaching the constructor has already passed its null
                                // check, in argument order, so the non-null parameters need no
                                // further casts.
                                return CancelRideWarningBottomSheetArgs(
                                    _rideId,
                                    _title,
                                    _text,
                                    cancellationReasons
                                )
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Mirrors fromBundle key by key but reads from the handle, with no class loader step,
         * since values are taken as stored.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelRideWarningBottomSheetArgs {
            if (savedStateHandle.contains("rideId")) {
                // A present key with a null value reaches the null check below; only an absent key
                // reaches the missing-key branch.
                val _rideId = savedStateHandle.get<String>("rideId") as String?
                if (_rideId == null) {
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("title")) {
                    val _title = savedStateHandle.get<String>("title") as String?
                    if (_title == null) {
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                    } else if (savedStateHandle.contains("text")) {
                        val _text = savedStateHandle.get<String>("text") as String?
                        if (_text == null) {
                            throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                        } else if (savedStateHandle.contains("cancellationReasons")) {
                            // The negated test below is false for the same type reason as in
                            // toBundle, so control always goes to the else branch and reads the
                            // value.
                            val cancellationReasons: Serializable?
                            if (!Parcelable::class.java.isAssignableFrom(Serializable::class.java) && !Serializable::class.java.isAssignableFrom(
                                    Serializable::class.java
                                )
                            ) {
                                throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                cancellationReasons =
                                    savedStateHandle.get<Serializable?>("cancellationReasons")
                                // Same non-null rule as fromBundle: a reasons key stored with a
                                // null value throws rather than producing an instance.
                                if (cancellationReasons == null) {
                                    throw IllegalArgumentException("Argument \"cancellationReasons\" is marked as non-null but was passed a null value")
                                } else {
                                    return CancelRideWarningBottomSheetArgs(
                                        _rideId,
                                        _title,
                                        _text,
                                        cancellationReasons
                                    )
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"cancellationReasons\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
