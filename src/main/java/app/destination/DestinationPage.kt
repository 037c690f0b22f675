/*
 * Full-screen destination-selection page for a ride request. It puts
 * DestinationSelectComposablePage inside a full-size Box and passes it the search, favorite,
 * entrance, menu and location inputs and callbacks. Before that, it registers a back handler tied
 * to the search box's expansion state. Rendering and user input stay in the child page; this layer
 * only owns back-press routing and the container.
 */
package app.destination

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.preview.ExpansionState
import app.state.Resource
import app.ui.theme.noColor
import com.zalrerex.cartographer.LatLng
import nearby.repository.NearbyEntrance
import nearby.viewmodel.SearchFieldType
import search.model.SearchCityItemWithFormattedDistance
import search.model.SearchResultItem
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * selectedEntranceIndex is handed down as the same MutableState object, not a snapshot of its
 * value, so a change made through it below is seen by the caller that owns it.
 */
@Composable
fun RideRequestDestinationComposablePage(
    favorites: Resource<List<Favorite>>,
    currentSearchBoxState: ExpansionState,
    backPressSubscriber: () -> Unit,
    onGameClicked: () -> Unit,
    onTimerFinished: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onDorreVanClicked: () -> Unit,
    onOfficialPriceClicked: () -> Unit,
    onLocationRequestClicked: (LatLng) -> Unit,
    currentSearchText: String,
    searchResultState: Resource<List<SearchResultItem>>,
    onDestinationSubmissionSelected: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedDestinationText: String,
    searchHint: String?,
    onBackIconClicked: () -> Unit,
    onSearchBoxStateChanged: (ExpansionState) -> Unit,
    onSearchBoxClicked: () -> Unit,
    onFavoriteClicked: (Favorite) -> Unit,
    onMenuButtonClicked: () -> Unit,
    searchTextState: SearchFieldType,
    onAddFavoriteClicked: () -> Unit,
    selectedEntranceIndex: MutableState<Int?>,
    entranceListState: List<NearbyEntrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    appServiceType: AppServiceType
) {
    // back press is only intercepted while the search box is expanded
    val isSearchBoxExpanded = currentSearchBoxState == ExpansionState.Expanded
    // Recomposition re-evaluates enabled on every state change. For example, Expanded routes back
    // to backPressSubscriber, while Collapsed leaves back to the next handler or the activity
    // default.
    BackHandler(enabled = isSearchBoxExpanded) { backPressSubscriber() }

    // TopStart anchors the child at the top-left in left-to-right layouts and at the top-right in
    // right-to-left layouts.
    Box(
        Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.noColor),
        Alignment.TopStart
    ) {
        // searchHint is passed under the name cityName.
        DestinationSelectComposablePage(
            onMenuButtonClicked = onMenuButtonClicked,
            currentSearchBoxState = currentSearchBoxState,
            onLocationRequestClicked = onLocationRequestClicked,
            currentSearchText = currentSearchText,
            cityName = searchHint,
            searchResultState = searchResultState,
            favorites = favorites,
            onSearchValueChanged = onSearchValueChanged,
            onDestinationSubmissionSelected = onDestinationSubmissionSelected,
            onSearchItemClicked = onSearchItemClicked,
            onSearchCityItemClicked = onSearchCityItemClicked,
            onVoiceSearchClicked = onVoiceSearchClicked,
            selectedDestinationText = selectedDestinationText,
            onBackIconClicked = onBackIconClicked,
            onSearchBoxClicked = onSearchBoxClicked,
            searchTextState = searchTextState,
            onFavoriteClicked = onFavoriteClicked,
            onAddFavoriteClicked = onAddFavoriteClicked,
            onSearchBoxStateChanged = onSearchBoxStateChanged,
            selectedEntranceIndex = selectedEntranceIndex,
            entranceListState = entranceListState,
            onEntranceSelectedListener = onEntranceSelectedListener,
            appServiceType = appServiceType
        )
    }
}
