package app.suggestion

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The destination suggestion screen's arguments, under the keys the destination screens' action
 * (`actionDestinationSelectionViewToDestinationSuggestionView`) writes: the suggestion, the origin and the place
 * under the pin when the suggestion came.
 */
data class DestinationSuggestionViewModel(
    val smartLocation: SmartLocationNto,
    val origin: Coordinates,
    val userDestination: Coordinates
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DestinationSuggestionViewModel {
            bundle.setClassLoader(DestinationSuggestionViewModel::class.java.classLoader)
            @Suppress("DEPRECATION")
            fun <T> required(key: String): T = (bundle.get(key) ?: throw IllegalArgumentException(
                "Required argument \"$key\" is missing and does not have an android:defaultValue"
            )) as T
            return DestinationSuggestionViewModel(required("smartLocation"), required("origin"), required("userDestination"))
        }
    }
}
