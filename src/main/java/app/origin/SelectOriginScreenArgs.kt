/*
 * Holds the origin-selection screen's navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle under the keys is_edit, has_reset_everything and params. Readers default
 * both flags to false and params to null when a key is missing. Writers always store both flags,
 * and params only when OriginScreenParams implements Parcelable or Serializable, which is checked
 * by reflection at run time.
 */
package app.origin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.OriginScreenParams
import androidx.navigation.NavArgs

data class SelectOriginScreenArgs(
    val isEdit: Boolean = false,
    val hasResetEverything: Boolean = false,
    val params: OriginScreenParams? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectOriginScreenArgs {
            // Lets the bundle unparcel params with this app's class loader rather than the system
            // default.
            bundle.classLoader = SelectOriginScreenArgs::class.java.classLoader
            val __isEdit : Boolean
            // A missing key falls back to false; getBoolean also yields false for a key stored
            // with a non-boolean value.
            if (bundle.containsKey("is_edit")) {
                __isEdit = bundle.getBoolean("is_edit")
            } else {
                __isEdit = false
            }
            val __hasResetEverything : Boolean
            if (bundle.containsKey("has_reset_everything")) {
                __hasResetEverything = bundle.getBoolean("has_reset_everything")
            } else {
                __hasResetEverything = false
            }
            val __params : OriginScreenParams?
            if (bundle.containsKey("params")) {
                // The type check runs before reading, so an unsupported params type throws even
                // when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)
                        || Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    // Cast to a nullable type, so a stored null becomes null params while a value
                    // of another type raises ClassCastException.
                    __params = bundle.get("params") as OriginScreenParams?
                } else {
                    throw UnsupportedOperationException(OriginScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __params = null
            }
            return SelectOriginScreenArgs(__isEdit, __hasResetEverything, __params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectOriginScreenArgs {
            // Nullable because the handle's getter can return null; unlike the Bundle path, a key
            // present with a null value throws instead of defaulting to false.
            val __isEdit : Boolean?
            if (savedStateHandle.contains("is_edit")) {
                __isEdit = savedStateHandle["is_edit"]
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"is_edit\" of type boolean does not support null values")
                }
            } else {
                __isEdit = false
            }
            val __hasResetEverything : Boolean?
            if (savedStateHandle.contains("has_reset_everything")) {
                __hasResetEverything = savedStateHandle["has_reset_everything"]
                if (__hasResetEverything == null) {
                    throw IllegalArgumentException("Argument \"has_reset_everything\" of type boolean does not support null values")
                }
            } else {
                __hasResetEverything = false
            }
            val __params : OriginScreenParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)
                        || Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    // Unlike the flags, a null params value is accepted as is.
                    __params = savedStateHandle["params"]
                } else {
                    throw UnsupportedOperationException(OriginScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __params = null
            }
            return SelectOriginScreenArgs(__isEdit, __hasResetEverything, __params)
        }
    }
    @Suppress("CanBeVal", "DEPRECATION")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("is_edit", this.isEdit)
        __result.putBoolean("has_reset_everything", this.hasResetEverything)
        // Parcelable is tested first, so a type implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            // Null params still writes the key, so fromBundle later finds it and reads back null.
            __result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result.putSerializable("params", this.params as Serializable?)
        }
        return __result
    }

    @Suppress("CanBeVal", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle reads back the same values.
        val __result = SavedStateHandle()
        __result["is_edit"] = this.isEdit
        __result["has_reset_everything"] = this.hasResetEverything
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result["params"] = this.params as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result["params"] = this.params as Serializable?
        }
        return __result
    }
}
