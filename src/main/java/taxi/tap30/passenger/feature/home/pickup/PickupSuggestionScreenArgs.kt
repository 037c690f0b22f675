/*
 * Carries the pickup suggestion through navigation as one Serializable Bundle entry. toBundle
 * writes it, and fromBundle reads it back and rejects a missing or null value.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.PickUpSuggestion

/** The pickup suggestion screen's argument: the suggestion, under the "suggestion" key the origin screens' action writes. */
data class PickupSuggestionScreenArgs(
    val suggestion: PickUpSuggestion
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("suggestion", this.suggestion)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupSuggestionScreenArgs {
            // Setting the loader lets getSerializable resolve this module's PickUpSuggestion class
            // when it deserializes.
            bundle.setClassLoader(PickupSuggestionScreenArgs::class.java.classLoader)
            // An absent key and a present but null value are treated as two separate errors, each
            // with its own message.
            if (!bundle.containsKey("suggestion")) {
                throw IllegalArgumentException("Required argument \"suggestion\" is missing and does not have an android:defaultValue")
            }
            // The getSerializable(String) overload is deprecated on newer APIs, hence the
            // suppression; the cast tolerates null so the elvis can report it.
            @Suppress("DEPRECATION")
            val suggestion = bundle.getSerializable("suggestion") as PickUpSuggestion?
                ?: throw IllegalArgumentException("Argument \"suggestion\" is marked as non-null but was passed a null value.")
            return PickupSuggestionScreenArgs(suggestion)
        }
    }
}
