package app.favorite.map

import androidx.compose.runtime.Composable
import app.state.EmptyState
import app.state.Success
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Renders the screen with fixed sample values. The unnamed lambdas and nulls bind to the remaining
 * parameters by position, so their order must follow the signature.
 */
@Composable
private fun FavoriteMapPreviewContent() {
    SelectFavoriteOnMapScreen(
        addressTitle = null,
        addressLine = EmptyState,
        pinLocation = LatLng(1.0, 1.0),
        state = Success(Place("Address", "Address", Coordinates(1.0, 1.0))),
        {},
        {},
        {},
        { _, _, _, _, _ -> },
        {},
        {},
        AppServiceType.Cab,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        {}
    )
}
