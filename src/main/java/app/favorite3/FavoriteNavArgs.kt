/*
 * Rebuilds the sheet's typed arguments from a navigation bundle, the same way
 * FavoriteArgsViewModel does, but with an icon in place of the favourite type and list flag.
 */
package app.favorite3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType

/**
 * The add-favourite sheet's arguments, under the keys `actionGlobalShowAddFavoriteDialog` writes: location (required),
 * smartLocationType (FAVORITE when absent) and smartLocationIcon (STAR when absent).
 */
data class FavoriteNavArgs(
    val location: LatLng,
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteNavArgs {
            // The loader is set first so the Serializable location, type and icon can be resolved.
            bundle.classLoader = FavoriteNavArgs::class.java.classLoader
            // Throws IllegalArgumentException when location is absent or null.
            val location = requireNotNull(bundle.getSerializable("location") as LatLng?) { "Required argument \"location\" is missing" }
            // A missing type or icon reads as null, so the elvis operator supplies FAVORITE or
            // STAR.
            return FavoriteNavArgs(
                location,
                bundle.getSerializable("smartLocationType") as SmartLocationType? ?: SmartLocationType.FAVORITE,
                bundle.getSerializable("smartLocationIcon") as SmartLocationIcon? ?: SmartLocationIcon.STAR,
            )
        }
    }
}
