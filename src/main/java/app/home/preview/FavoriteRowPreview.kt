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
 * Shows FavoriteRow twice in one column so the filled and empty states can be compared. Both
 * sample favorites share one Place at zero coordinates.
 */
internal val FavoriteRowPreview: @Composable ColumnScope.() -> Unit = {
    val data1 = Coordinates(0.0,0.0)
    val data2 = Place(
        shortAddress = "short",
        address = "address",
        location = data1
    )

    val final1 = SmartLocation(
        type = SmartLocationType.FAVORITE,
        title = "محل کار",
        place = data2,
        id = 0,
        iconId = SmartLocationIcon.WORK.id
    )
    val final2 = SmartLocation(
        type = SmartLocationType.FAVORITE,
        title = "خانه",
        place = data2,
        id = 0,
        iconId = SmartLocationIcon.HOME.id
    )
    final2.copy(title = "تست")
    final2.copy(title = "تست")

    val list = listOf(final1 , final2)
    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start ,
    ) {
        // Both favorites have id 0 and differ only in title and icon, so the row shows the WORK
        // and HOME icons side by side.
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
