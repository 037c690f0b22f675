/*
 * Carries the three navigation arguments for the service welcome screen and converts them to and
 * from a Bundle and a SavedStateHandle. Both readers fail fast. A missing or null value throws
 * IllegalArgumentException. welcomePages is read only if its declared type is Parcelable or
 * Serializable; otherwise UnsupportedOperationException is thrown. The writers use the same three
 * string keys as the readers, so values written by toBundle or toSavedStateHandle read back
 * through the matching from method.
 */
package torvavex.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import androidx.navigation.NavArgs

/**
 * All three properties are non-null with no defaults, so each reader below treats a missing key as
 * an error instead of filling in a value.
 */
data class TorvaVexServiceWelcomeScreenArgs(
    val serviceTitle: String,
    val serviceColor: Int,
    val welcomePages: TorvaVexWelcomeItemNto,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorvaVexServiceWelcomeScreenArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // welcomePages value can be resolved to its app class when the bundle is unparcelled.
            bundle.classLoader = TorvaVexServiceWelcomeScreenArgs::class.java.classLoader
            val __serviceTitle : String?
            if (bundle.containsKey("serviceTitle")) {
                __serviceTitle = bundle.getString("serviceTitle")
                // getString can still return null when the key exists but holds null, so a second
                // check follows the containsKey check.
                if (__serviceTitle == null) {
                    throw IllegalArgumentException("Argument \"serviceTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceTitle\" is missing and does not have an android:defaultValue")
            }
            val __serviceColor : Int
            if (bundle.containsKey("serviceColor")) {
                // getInt returns 0 for an absent key and never null. Here only containsKey stops a
                // missing colour from being read silently as 0.
                __serviceColor = bundle.getInt("serviceColor")
            } else {
                throw IllegalArgumentException("Required argument \"serviceColor\" is missing and does not have an android:defaultValue")
            }
            val __welcomePages : TorvaVexWelcomeItemNto?
            if (bundle.containsKey("welcomePages")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call. If it fails, the method throws even when a value is
                // present.
                if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    // The raw get returns whatever object is stored under the key. If that object
                    // is of another non-null type, the cast throws ClassCastException.
                    __welcomePages = bundle.get("welcomePages") as TorvaVexWelcomeItemNto?
                } else {
                    throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__welcomePages == null) {
                    throw IllegalArgumentException("Argument \"welcomePages\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"welcomePages\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexServiceWelcomeScreenArgs(__serviceTitle, __serviceColor, __welcomePages)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TorvaVexServiceWelcomeScreenArgs {
            val __serviceTitle : String?
            if (savedStateHandle.contains("serviceTitle")) {
                __serviceTitle = savedStateHandle["serviceTitle"]
                if (__serviceTitle == null) {
                    throw IllegalArgumentException("Argument \"serviceTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceTitle\" is missing and does not have an android:defaultValue")
            }
            val __serviceColor : Int?
            if (savedStateHandle.contains("serviceColor")) {
                __serviceColor = savedStateHandle["serviceColor"]
                // The handle stores values as objects, so the Int comes back nullable. A stored
                // null is rejected here rather than turned into 0.
                if (__serviceColor == null) {
                    throw IllegalArgumentException("Argument \"serviceColor\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceColor\" is missing and does not have an android:defaultValue")
            }
            val __welcomePages : TorvaVexWelcomeItemNto?
            if (savedStateHandle.contains("welcomePages")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
                    __welcomePages = savedStateHandle["welcomePages"]
                } else {
                    throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__welcomePages == null) {
                    throw IllegalArgumentException("Argument \"welcomePages\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"welcomePages\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexServiceWelcomeScreenArgs(__serviceTitle, __serviceColor, __welcomePages)
        }
    }

    /**
     * Writes the keys that fromBundle reads. The Parcelable branch is tried first, so a type
     * implementing both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceTitle", this.serviceTitle)
        result.putInt("serviceColor", this.serviceColor)
        if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
            result.putParcelable("welcomePages", this.welcomePages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
            result.putSerializable("welcomePages", this.welcomePages as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a new handle under the keys fromSavedStateHandle expects, using the same
     * Parcelable-first order as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("serviceTitle", this.serviceTitle)
        result.set("serviceColor", this.serviceColor)
        if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
            result.set("welcomePages", this.welcomePages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
            result.set("welcomePages", this.welcomePages as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
