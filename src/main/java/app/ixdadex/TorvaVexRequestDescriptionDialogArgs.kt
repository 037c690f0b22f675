/*
 * Holds the two required arguments of a dialog destination, a request description and a button
 * title, and converts them to and from a Bundle or a SavedStateHandle. The writers store them
 * under the keys "requestDescription" and "requestButtonTitle", and the readers look up the same
 * keys, so these strings must stay identical across all four methods. The description's storage
 * form is chosen from its class, not from the instance: Parcelable first, then Serializable,
 * otherwise an UnsupportedOperationException. Readers treat both arguments as required and
 * non-null, throwing IllegalArgumentException for a missing key or a null value.
 */
package app.ixdadex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription

data class TorvaVexRequestDescriptionDialogArgs(
    val requestDescription: TorvaVexRequestDescription,
    val requestButtonTitle: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
            __result.putParcelable("requestDescription", this.requestDescription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
            __result.putSerializable("requestDescription",
                    this.requestDescription as Serializable)
        } else {
            // Reached only when the description class implements neither interface; the exception
            // fires on every call, regardless of the instance.
            throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("requestButtonTitle", this.requestButtonTitle)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
            // SavedStateHandle.set accepts the value in the same Parcelable-or-Serializable form
            // as the Bundle path, so both writers agree on the stored type.
            __result.set("requestDescription", this.requestDescription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)
                ) {
            __result.set("requestDescription", this.requestDescription as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("requestButtonTitle", this.requestButtonTitle)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorvaVexRequestDescriptionDialogArgs {
            // Lets the Bundle unparcel the app's own Parcelable classes; with the default class
            // loader, reading them can fail with ClassNotFoundException.
            bundle.setClassLoader(TorvaVexRequestDescriptionDialogArgs::class.java.classLoader)
            val __requestDescription : TorvaVexRequestDescription?
            if (bundle.containsKey("requestDescription")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)
                        || Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
                    // bundle.get returns the stored value in whichever form it was written, and
                    // the cast restores the type; a value of another type under this key throws
                    // ClassCastException.
                    __requestDescription =
                            bundle.get("requestDescription") as TorvaVexRequestDescription?
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, for example after putParcelable with null,
                // so this check is separate from the missing-key error below.
                if (__requestDescription == null) {
                    throw IllegalArgumentException("Argument \"requestDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestDescription\" is missing and does not have an android:defaultValue")
            }
            val __requestButtonTitle : String?
            if (bundle.containsKey("requestButtonTitle")) {
                // getString also yields null when the stored value is not a String, so a wrongly
                // typed title is reported as null here.
                __requestButtonTitle = bundle.getString("requestButtonTitle")
                if (__requestButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"requestButtonTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestButtonTitle\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because each null or missing case above
            // has already thrown.
            return TorvaVexRequestDescriptionDialogArgs(__requestDescription,
                    __requestButtonTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TorvaVexRequestDescriptionDialogArgs {
            val __requestDescription :
                    TorvaVexRequestDescription?
            if (savedStateHandle.contains("requestDescription")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)
                        || Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
                    // Unlike fromBundle, no class loader is set; the handle returns the object it
                    // already holds.
                    __requestDescription =
                            savedStateHandle.get<TorvaVexRequestDescription?>("requestDescription")
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requestDescription == null) {
                    throw IllegalArgumentException("Argument \"requestDescription\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestDescription\" is missing and does not have an android:defaultValue")
            }
            val __requestButtonTitle : String?
            if (savedStateHandle.contains("requestButtonTitle")) {
                // The declared type String? makes this an unchecked read; a non-String value under
                // the key throws ClassCastException instead of yielding null.
                __requestButtonTitle = savedStateHandle["requestButtonTitle"]
                if (__requestButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"requestButtonTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestButtonTitle\" is missing and does not have an android:defaultValue")
            }
            return TorvaVexRequestDescriptionDialogArgs(__requestDescription,
                    __requestButtonTitle)
        }
    }
}
