/*
 * Carries the one required navigation argument, an Adventure, to and from a Bundle and a
 * SavedStateHandle under the key "adventure". The write methods choose Parcelable or Serializable
 * storage by checking at runtime which interface Adventure implements, Parcelable first, and the
 * read methods accept either form and cast it back. Reading throws IllegalArgumentException when
 * the key is absent or holds null. Every method throws UnsupportedOperationException when
 * Adventure implements neither interface.
 */
package adventure.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Adventure

/**
 * adventure is non-null, so both read paths reject a missing or null entry instead of building an
 * args object without it.
 */
public data class AdventureDetailScreenArgs(
    public val adventure: Adventure,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Adventure::class.java)) {
            result.putParcelable("adventure", this.adventure as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
            result.putSerializable("adventure", this.adventure as Serializable)
        } else {
            throw UnsupportedOperationException(Adventure::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Adventure::class.java)) {
            // The same key is used as in toBundle, so either read method finds the value under
            // "adventure".
            result.set("adventure", this.adventure as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
            result.set("adventure", this.adventure as Serializable)
        } else {
            throw UnsupportedOperationException(Adventure::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): AdventureDetailScreenArgs {
            // Setting the class loader to this class's loader lets the Bundle load the Adventure
            // class when it unpacks the stored value; with the default loader, app classes may not
            // be found.
            bundle.classLoader = AdventureDetailScreenArgs::class.java.classLoader
            val __adventure : Adventure?
            if (bundle.containsKey("adventure")) {
                if (Parcelable::class.java.isAssignableFrom(Adventure::class.java) ||
                        Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
                    // bundle.get is the deprecated untyped getter, which is why DEPRECATION is
                    // suppressed; a stored value of another type would fail this cast with
                    // ClassCastException.
                    __adventure = bundle.get("adventure") as Adventure?
                } else {
                    throw UnsupportedOperationException(Adventure::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is present but was stored with a null value.
                if (__adventure == null) {
                    throw IllegalArgumentException("Argument \"adventure\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so a Bundle without the key cannot produce
                // an args object.
                throw IllegalArgumentException("Required argument \"adventure\" is missing and does not have an android:defaultValue")
            }
            return AdventureDetailScreenArgs(__adventure)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdventureDetailScreenArgs {
            val __adventure : Adventure?
            if (savedStateHandle.contains("adventure")) {
                if (Parcelable::class.java.isAssignableFrom(Adventure::class.java) ||
                        Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
                    // The typed get takes Adventure? from the declared type of __adventure, so no
                    // explicit cast or class loader step appears here.
                    __adventure = savedStateHandle["adventure"]
                } else {
                    throw UnsupportedOperationException(Adventure::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__adventure == null) {
                    throw IllegalArgumentException("Argument \"adventure\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same rule as fromBundle: a handle without the key is rejected rather than given
                // a default.
                throw IllegalArgumentException("Required argument \"adventure\" is missing and does not have an android:defaultValue")
            }
            return AdventureDetailScreenArgs(__adventure)
        }
    }
}
