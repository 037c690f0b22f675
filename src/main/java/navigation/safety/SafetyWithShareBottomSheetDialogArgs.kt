/*
 * Carries the single nullable fromWhere navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key fromWhere. The key is required, but its value may be null.
 * Both readers throw IllegalArgumentException only when the key is absent, so toBundle followed by
 * fromBundle round-trips, including a null value.
 */
package navigation.safety

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SafetyWithShareBottomSheetDialogArgs(
        val fromWhere : String?
) : NavArgs {
    fun toBundle(): Bundle {
        var result = Bundle()
        result.putString("fromWhere", this.fromWhere)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        var result = SavedStateHandle()
        result.set("fromWhere", this.fromWhere)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SafetyWithShareBottomSheetDialogArgs {
            bundle.setClassLoader(SafetyWithShareBottomSheetDialogArgs::class.java.classLoader)
            val __fromWhere : String?
            if (bundle.containsKey("fromWhere")) {
                __fromWhere = bundle.getString("fromWhere")
            } else {
                throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
            }
            return SafetyWithShareBottomSheetDialogArgs(__fromWhere)
        }
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyWithShareBottomSheetDialogArgs {
            val __fromWhere : String?
            if (savedStateHandle.contains("fromWhere")) {
                __fromWhere = savedStateHandle["fromWhere"]
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
            }
            return SafetyWithShareBottomSheetDialogArgs(__fromWhere)
        }
    }
}
