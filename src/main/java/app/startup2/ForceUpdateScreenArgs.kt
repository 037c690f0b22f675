/*
 * Carries one ForceUpdateInfo argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key forceUpdate. The writers choose Parcelable storage
 * first, then Serializable, by checking the ForceUpdateInfo class at run time, and throw
 * UnsupportedOperationException if it is neither. The readers run the same class check, require
 * the key to be present and the value to be non-null, and throw IllegalArgumentException
 * otherwise.
 */
package app.startup2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import app.update.ForceUpdateInfo

data class ForceUpdateScreenArgs(
    val forceUpdate: ForceUpdateInfo
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every call takes the same
        // branch; if the class implements both interfaces, Parcelable is used.
        if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
            result.putParcelable("forceUpdate", this.forceUpdate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
            result.putSerializable("forceUpdate", this.forceUpdate as Serializable)
        } else {
            throw UnsupportedOperationException(ForceUpdateInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same storage choice as toBundle, writing into a new SavedStateHandle under the same
     * key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
            result.set("forceUpdate", this.forceUpdate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
            result.set("forceUpdate", this.forceUpdate as Serializable)
        } else {
            throw UnsupportedOperationException(ForceUpdateInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdateScreenArgs {
            // The class loader is set before anything is read so that the Bundle can rebuild
            // ForceUpdateInfo with this class's loader.
            bundle.classLoader = ForceUpdateScreenArgs::class.java.classLoader
            if (bundle.containsKey("forceUpdate")) {
                if (!Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        ForceUpdateInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ForceUpdateInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A missing key was handled above, so null here means the key was stored with
                    // a null value; a value of another type makes the cast throw.
                    val forceUpdate = bundle.get("forceUpdate") as ForceUpdateInfo?
                    if (forceUpdate == null) {
                        throw IllegalArgumentException("Argument \"forceUpdate\" is marked as non-null but was passed a null value.")
                    } else {
                        return ForceUpdateScreenArgs(forceUpdate)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"forceUpdate\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForceUpdateScreenArgs {
            // Applies the same key, class and null checks as fromBundle; the value of the if
            // expression is the result.
            return if (savedStateHandle.contains("forceUpdate")) {
                if (!Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        ForceUpdateInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ForceUpdateInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The typed get returns null both for a stored null and for an absent key, but
                    // absence was already ruled out above.
                    val forceUpdate = savedStateHandle.get<ForceUpdateInfo>("forceUpdate")
                    if (forceUpdate == null) {
                        throw IllegalArgumentException("Argument \"forceUpdate\" is marked as non-null but was passed a null value")
                    } else {
                        ForceUpdateScreenArgs(forceUpdate)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"forceUpdate\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
