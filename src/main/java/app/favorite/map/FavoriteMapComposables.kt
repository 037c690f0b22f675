package app.favorite.map

import androidx.compose.runtime.Composable
import app.state.Loading
import app.state.Success
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Renders the screen with fixed sample values. The unnamed lambdas bind to the next parameters by
 * position, so their order must follow the signature; the rest keep their defaults.
 */
@Composable
private fun FavoriteMapPreviewContent() {
    SelectFavoriteOnMapScreen(
        selectedFavorite = null,
        favoriteUpdateResource = Loading,
        initialLocationLiveData = LatLng(1.0, 1.0),
        addressLiveData = Success(Place("Address", "Address", Coordinates(1.0, 1.0))),
        {},
        {},
        {},
        { _, _, _, _, _ -> },
        {},
        {},
        AppServiceType.Cab,
    )
}
