/*
 * Builds sample favorites and previews FavoriteRow in a column aligned to the top and start, first
 * with a filled list and then with an empty one. Both favorites are FAVORITE entries that share
 * one Place at coordinates 0.0, 0.0 and the id 0, so they differ only in title and icon. Every
 * callback is a no-op, so the preview shows layout only.
 */
package app.home.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.state.stable
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Typed as a ColumnScope extension so it can be dropped into a preview Column host; the favorites
 * below are rebuilt on each recomposition.
 */
internal val FavoriteRowPreview: @Composable ColumnScope.() -> Unit = {
    val coordinates = Coordinates(0.0,0.0)
    val place = Place(
        shortAddress = "short",
        address = "address",
        location = coordinates
    )

    val workFavorite = SmartLocation(
        type = SmartLocationType.FAVORITE,
        title = "محل کار",
        place = place,
        id = 0,
        iconId = SmartLocationIcon.WORK.id
    )
    val homeFavorite = SmartLocation(
        type = SmartLocationType.FAVORITE,
        title = "خانه",
        place = place,
        id = 0,
        iconId = SmartLocationIcon.HOME.id
    )
    homeFavorite.copy(title = "تست")
    homeFavorite.copy(title = "تست")

    val list = listOf(workFavorite , homeFavorite)
    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start ,
    ) {
        // The list holds the work favorite first and then home, both with id 0, so the row
        // receives two entries that share an id.
        FavoriteRow(favoriteList = stable(list),
            showAdd = true,
            onAddFavoriteClicked = {},
            onFavoriteClicked = {}
        )

        // The empty list is wrapped in stable like the filled one and keeps showAdd true,
        // which shows the row with no favorites.
        FavoriteRow(favoriteList = stable(emptyList<SmartLocation>()),
            showAdd = true,
            onAddFavoriteClicked = {},
            onFavoriteClicked = {}
        )
    }
}
