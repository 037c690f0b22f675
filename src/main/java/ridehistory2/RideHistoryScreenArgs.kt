/*
 * Holds the ride history screen's three optional arguments and converts them to and from a Bundle
 * or a SavedStateHandle, using the same key names in both directions. A missing key falls back to
 * the constructor default: null for title and questionId, false for fromTicketing.
 */
package ridehistory2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideHistoryScreenArgs(
    val title: String? = null,
    val questionId: String? = null,
    val fromTicketing: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("questionId", this.questionId)
        result.putBoolean("fromTicketing", this.fromTicketing)
        return result
    }

    /**
     * The keys match those fromSavedStateHandle reads, so a round trip yields an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("questionId", this.questionId)
        result.set("fromTicketing", this.fromTicketing)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideHistoryScreenArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.setClassLoader(RideHistoryScreenArgs::class.java.classLoader)
            val _arg_title: String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            val _arg_questionId: String? = if (bundle.containsKey("questionId")) bundle.getString("questionId") else null
            // getBoolean would also give false for an absent key, so this guard only keeps the
            // pattern uniform.
            val _arg_fromTicketing: Boolean = if (bundle.containsKey("fromTicketing")) bundle.getBoolean("fromTicketing") else false
            return RideHistoryScreenArgs(_arg_title, _arg_questionId, _arg_fromTicketing)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideHistoryScreenArgs {
            val _arg_title: String? = if (savedStateHandle.contains("title")) savedStateHandle.get<String?>("title") else null
            val _arg_questionId: String? = if (savedStateHandle.contains("questionId")) savedStateHandle.get<String?>("questionId") else null
            // Unlike the Bundle path, a key that is present but holds null is rejected here. For
            // example, a handle with fromTicketing set to null throws IllegalArgumentException
            // rather than defaulting to false.
            val _arg_fromTicketing: Boolean = if (savedStateHandle.contains("fromTicketing")) {
                savedStateHandle.get<Boolean?>("fromTicketing") ?: throw IllegalArgumentException("Argument \"fromTicketing\" of type boolean does not support null values")
            } else false
            return RideHistoryScreenArgs(_arg_title, _arg_questionId, _arg_fromTicketing)
        }
    }
}
