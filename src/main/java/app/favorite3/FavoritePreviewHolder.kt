/*
 * Holds a composable lambda that draws the favorite place button group twice, once with nothing
 * selected and once with Work selected.
 */
package app.favorite3

import androidx.compose.runtime.Composable
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType

object FavoritePreviewHolder {

    internal val placeButtonGroupPreview =
        @Composable {
            FavoritePlaceButtonGroup(
                selected = null,
                onSelectionChanged = {},
            )
            FavoritePlaceButtonGroup(
                selected = AddressType.Work,
                onSelectionChanged = {},
            )
        }
}
