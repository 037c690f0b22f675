/*
 * Holds the one required TorvaVexRequestData argument under the key "param" and moves it into or
 * out of a Bundle or a SavedStateHandle. Each path checks Parcelable first and then Serializable.
 * If the type is neither, it throws UnsupportedOperationException. Both readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package garnorel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.TorvaVexRequestData

data class TorvaVexScreenArgs(
    val param: TorvaVexRequestData
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime instance, so every call takes the
        // same branch; a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexRequestData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle, writing param under the same key into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.set("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
            result.set("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(TorvaVexRequestData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorvaVexScreenArgs {
            // Setting the class loader lets the Bundle rebuild the app's own argument class when
            // it reads param; the framework's default loader may not find it.
            bundle.classLoader = TorvaVexScreenArgs::class.java.classLoader
            val param : TorvaVexRequestData?
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) || Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
                    // Bundle.get returns an untyped value, so this cast covers both storage forms;
                    // a value of another type throws ClassCastException, while a stored null
                    // passes the cast and is rejected below.
                    param = bundle.get("param") as TorvaVexRequestData?
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            return TorvaVexScreenArgs(param)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TorvaVexScreenArgs {
            val param : TorvaVexRequestData?
            if (savedStateHandle.contains("param")) {
                if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) || Serializable::class.java.isAssignableFrom(
                        TorvaVexRequestData::class.java)
                ) {
                    // The type comes from param's declaration. The key was already found, so a
                    // null here means a null value was stored, not that the key is missing.
                    param = savedStateHandle.get("param")
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TorvaVexRequestData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }

            return TorvaVexScreenArgs(param)
        }
    }
}
