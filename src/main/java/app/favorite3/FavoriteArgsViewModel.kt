/*
 * Reads a navigation bundle into typed arguments. Only the location can make the read fail; every
 * other argument falls back to its default.
 */
package app.favorite3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.FavoriteType

/**
 * The add-favourite form's arguments, under the keys `actionAddFavoriteSubmit` writes: location (required),
 * favoriteType (REGULAR when absent), smartLocationType (FAVORITE when absent) and isFromList (false when absent).
 */
data class FavoriteArgsViewModel(
    val location: LatLng,
    val favoriteType: FavoriteType = FavoriteType.REGULAR,
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val isFromList: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteArgsViewModel {
            // The class loader is set before any read, so that getSerializable can resolve the
            // app's own Serializable classes.
            bundle.classLoader = FavoriteArgsViewModel::class.java.classLoader
            // A missing or null location throws IllegalArgumentException with this message. A
            // value of another type fails the cast with ClassCastException.
            val location = requireNotNull(bundle.getSerializable("location") as LatLng?) { "Required argument \"location\" is missing" }
            // An absent optional key reads as null, and the elvis operator then supplies the
            // default.
            return FavoriteArgsViewModel(
                location,
                bundle.getSerializable("favoriteType") as FavoriteType? ?: FavoriteType.REGULAR,
                bundle.getSerializable("smartLocationType") as SmartLocationType? ?: SmartLocationType.FAVORITE,
                bundle.getBoolean("isFromList", false),
            )
        }
    }
}
