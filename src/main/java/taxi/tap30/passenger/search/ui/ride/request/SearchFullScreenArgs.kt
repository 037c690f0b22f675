package taxi.tap30.passenger.search.ui.ride.request

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * The full-screen search's arguments, under the keys `actionHomeToSearchFullScreen` writes: where the
 * camera stands (searched around), the ride being edited, who opened the search and whether it starts by voice.
 */
data class SearchFullScreenArgs(
    val cameraLocation: Coordinates,
    val params: RequestRideNavigationParams?,
    val source: SearchFullScreenSource = SearchFullScreenSource.Default,
    val isVoiceSearch: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchFullScreenArgs {
            bundle.setClassLoader(SearchFullScreenArgs::class.java.classLoader)
            val cameraLocation = bundle.get("cameraLocation") as Coordinates?
                ?: throw IllegalArgumentException("Argument \"cameraLocation\" is marked as non-null but was passed a null value.")
            return SearchFullScreenArgs(
                cameraLocation,
                bundle.get("params") as RequestRideNavigationParams?,
                bundle.get("source") as SearchFullScreenSource? ?: SearchFullScreenSource.Default,
                bundle.getBoolean("isVoiceSearch", false),
            )
        }
    }
}
