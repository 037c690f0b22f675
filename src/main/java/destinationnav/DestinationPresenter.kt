/*
 * Reads the destination screens' navigation arguments back from a Bundle.
 */
package destinationnav

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto

/**
 * Arguments of the destination screens, under the keys RideNavigationDirections'
 * destination-selection actions put them.
 */
data class DestinationPresenter(
    val destinationId: String?,
    val relatedPoiId: String?,
    val relatedPoi: OriginPoiNto?,
    val params: DestinationScreenParams? = null,
    val isEdit: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * Makes fromBundle callable as a static method from Java and from generated navigation
         * code.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DestinationPresenter {
            // Lets the Bundle find the app's classes when it unmarshals the relatedPoi and params
            // objects.
            bundle.classLoader = DestinationPresenter::class.java.classLoader
            // A missing key gives null, and false for isEdit. A value of another type under a key
            // makes the cast throw.
            return DestinationPresenter(
                destinationId = bundle.getString("destinationId"),
                relatedPoiId = bundle.getString("relatedPoiId"),
                relatedPoi = bundle.get("relatedPoi") as OriginPoiNto?,
                params = bundle.get("params") as DestinationScreenParams?,
                isEdit = bundle.getBoolean("isEdit"),
            )
        }
    }
}
