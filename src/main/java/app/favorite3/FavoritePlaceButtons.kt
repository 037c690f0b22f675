/*
 * Renders a row of three selectable favorite-place buttons (Home, Work, Other) and styles each one
 * by its selection state. The group receives the current AddressType, derives each button's
 * PlaceState through getPlaceState, and reports taps through onSelectionChanged. It keeps no state
 * of its own, so the caller must pass the new selection back in before the visuals change. The
 * single button turns a PlaceState into an icon, tint, background and text color. A separate
 * extension folds SmartLocationIcon values into the three AddressType categories.
 */
package app.favorite3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.getGray
import app.resources6.DrawableIds
import app.resources6.StringIds
import app.ui.theme.PassengerTheme
import app.ui.theme.getDisabledBackground
import app.ui.theme.getLightDisable
import app.ui.theme.getOnBackgroundSecondaryDark
import app.ui.theme.getSmallButtonTextStyle
import app.ui.theme.getTertiaryLight
import app.animation.Circle
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType
import taxi.tap30.passenger.feature.favorite.addfavorite.PlaceState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritePlaceButton(
    title: String,
    @DrawableRes iconRes: Int,
    state: PlaceState,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Only Selected swaps in the tick icon; Default and Unselected both show the caller's iconRes.
    val icon = if (state == PlaceState.Selected) DrawableIds.ic_tick else iconRes

    Card(
        onClick = onClicked,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.background,
        border = BorderStroke(1.dp, MaterialTheme.colors.getLightDisable()),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only Unselected gets the disabled background. Default and Selected share the
            // tertiary color, so before any choice is made every button looks highlighted and
            // differs from a selected one only by the tick.
            val iconBackground =
                if (state == PlaceState.Unselected)
                    MaterialTheme.colors.getDisabledBackground()
                else
                    MaterialTheme.colors.getTertiaryLight()
            // A null filter leaves the drawable's own colors, while Unselected tints the icon gray
            // to match its dimmed background.
            val colorFilter =
                if (state == PlaceState.Unselected)
                    ColorFilter.tint(MaterialTheme.colors.getGray())
                else
                    null

            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.Center
            ) {
                // The circle comes before the image so the Box stacks the 16dp icon centered on
                // top of the 32dp disc.
                Circle(color = iconBackground, Modifier.size(32.dp))
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = colorFilter
                )
            }

            val textColor =
                if (state == PlaceState.Unselected)
                    MaterialTheme.colors.getOnBackgroundSecondaryDark()
                else
                    MaterialTheme.colors.onBackground

            // The text fills the width left after the icon and is centered within it; with
            // maxLines = 1, a long title is cut to a single line rather than growing the card.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.getSmallButtonTextStyle()
            )
        }
    }

}

@Composable
fun FavoritePlaceButtonGroup(
    selected: AddressType?,
    onSelectionChanged: (type: AddressType?) -> Unit,
) {

    // Each button takes weight(1f), so the three split the width left after the two 8dp spacers
    // equally.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title here is a literal string, while the other two buttons load theirs from string
        // resources.
        FavoritePlaceButton(
            title = "خانه",
            iconRes = DrawableIds.ic_fav_home_inside,
            state = getPlaceState(selected, AddressType.Home),
            modifier = Modifier.weight(1f),
            onClicked = remember(onSelectionChanged) { { onSelectionChanged(AddressType.Home) } }
        )

        Spacer(Modifier.width(8.dp))

        FavoritePlaceButton(
            title = stringResource(StringIds.addfavorite_title_work),
            iconRes = DrawableIds.ic_fav_work_inside,
            state = getPlaceState(selected, AddressType.Work),
            modifier = Modifier.weight(1f),
            onClicked = remember(onSelectionChanged) { { onSelectionChanged(AddressType.Work) } }
        )

        Spacer(Modifier.width(8.dp))

        FavoritePlaceButton(
            title = stringResource(StringIds.favoritelocationsaveinfo_other),
            iconRes = DrawableIds.ic_fav_general,
            state = getPlaceState(selected, AddressType.Other),
            modifier = Modifier.weight(1f),
            onClicked = remember(onSelectionChanged) { { onSelectionChanged(AddressType.Other) } }
        )
    }

}

@Composable
@Preview
fun FavoritePlaceButtonPreview() {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PassengerTheme {
        }
    }
}

/**
 * For example, with selected = Work, Home gives Unselected, Work gives Selected and Other gives
 * Unselected. With selected = null, every type gives Default.
 */
fun getPlaceState(selected: AddressType?, type: AddressType): PlaceState {
    return when {
        selected == null -> PlaceState.Default
        type == selected -> PlaceState.Selected
        else -> PlaceState.Unselected
    }
}

fun SmartLocationIcon.toFavoritePlaceType(): AddressType {
    // This when has no else branch, so it must cover every SmartLocationIcon value. Adding a new
    // constant then stops compilation until the constant is mapped here.
    return when (this) {
        SmartLocationIcon.HOME -> AddressType.Home
        SmartLocationIcon.WORK -> AddressType.Work
        // Only HOME and WORK keep their own category; every other icon, including OFFICE, becomes
        // Other.
        SmartLocationIcon.RECENT,
        SmartLocationIcon.OFFICE,
        SmartLocationIcon.HEART,
        SmartLocationIcon.UNIVERSITY,
        SmartLocationIcon.SCHOOL,
        SmartLocationIcon.STAR,
        SmartLocationIcon.AIRPORT,
        -> AddressType.Other
    }
}
