/*
 * Composes one row from a SearchBarState and a set of callbacks and keeps no state of its own. It
 * reads allowedExpanded during composition, so when its value changes the row recomposes and the
 * back button shows or hides. Each tap target forwards straight to its callback, and the host
 * decides what happens next.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.preview.CityChips
import app.home.preview.VoiceSearchButton
import app.passenger.ui2.ToolbarBackButton
import nearby.viewmodel.SearchFieldType
import peykinfo.SearchBarState
import taxi.tapsi.passengers.R

/**
 * The destination screen's search bar: the text of [placeHolderState] (a hint, or the address under the pin) with
 * its city opens the search when tapped; beside it the favourites, current-location and voice-search buttons, and a
 * back arrow once the search may expand. With [onCityClicked] the city stands as a chip that calls it.
 */
@Composable
fun SearchContainer(
    placeHolderState: SearchBarState,
    allowedExpanded: MutableState<Boolean>,
    onFavoriteClick: () -> Unit,
    onTextFieldClicked: () -> Unit,
    onMicClicked: () -> Unit,
    onLocationClicked: () -> Unit,
    onBackArrowClicked: () -> Unit,
    onCityClicked: (() -> Unit)? = null,
) {
    // fillMaxWidth with 16dp padding keeps the row full width, and every child is centred
    // vertically so the icons line up with the text column.
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reading .value here subscribes this composable to the state; setting it false removes
        // the button on the next recomposition.
        if (allowedExpanded.value) {
            ToolbarBackButton(
                contentDescription = stringResource(R.string.navigate_back_content_description),
                onClick = onBackArrowClicked
            )
        }
        // weight(1f) gives the text column all the width the fixed buttons leave. Because
        // clickable comes before padding, the 8dp side padding is also part of the tap area.
        Column(modifier = Modifier.weight(1f).clickable(onClick = onTextFieldClicked).padding(horizontal = 8.dp)) {
            // Only the PLACE_HOLDER type counts as a hint and is drawn at half alpha; any other
            // type, such as an address, uses the full onBackground colour.
            val isHint = placeHolderState.searchFieldType == SearchFieldType.PLACE_HOLDER
            // One line with an ellipsis keeps the row's height fixed however long the address is.
            Text(
                text = placeHolderState.placeHolder,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = if (isHint) MaterialTheme.colors.onBackground.copy(alpha = 0.5f) else MaterialTheme.colors.onBackground
            )
            // A null cityName draws nothing under the text.
            placeHolderState.cityName?.let {
                // With a callback the city becomes a tappable chip with an icon; without one it is
                // plain caption text and cannot be tapped.
                if (onCityClicked != null) CityChips(city = it, showIcon = true, onChipsClick = onCityClicked)
                else Text(text = it, style = MaterialTheme.typography.caption)
            }
        }
        IconButton(onClick = onFavoriteClick) {
            Icon(painterResource(R.drawable.ic_home_favorite), contentDescription = stringResource(R.string.favorite_address))
        }
        IconButton(onClick = onLocationClicked) {
            Icon(painterResource(R.drawable.ic_current_location_new), contentDescription = stringResource(R.string.my_location_button_content_description))
        }
        // The voice button is pinned to 52dp so the row keeps its layout whatever the button's
        // default size is.
        VoiceSearchButton(modifier = Modifier.size(52.dp), onClicked = onMicClicked)
    }
}
