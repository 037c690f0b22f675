/*
 * Composes the new-destination page. It reads the home and search-map view model states and the
 * entrances flow, then passes them with screen callbacks into
 * RideRequestDestinationComposablePage. User actions go back as calls on the screen, its
 * search-map view model or its entrance view model. Picking a search result or a city also clears
 * the shared isSearchExpanded flag. Each time the search box state changes, a LaunchedEffect
 * passes it to the screen.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import app.compose.state
import app.destination.RideRequestDestinationComposablePage
import app.home.preview.ExpansionState
import app.qualetor.DestinationSearchInput
import app.state.IdleState

internal class SelectNewDestinationContentLambda(
    private val screen: SelectNewDestinationScreen,
    private val input: DestinationSearchInput,
    private val isSearchExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val homeState by screen.homeViewModel.state()
        val searchMapState by screen.searchMapViewModel.state()
        val favorites = searchMapState.favorites
        // The lazy delegate uses the NONE mode, which takes no lock, so it must only be read on
        // the composing thread. The view model is fetched only on first read.
        val sharedDestinationViewModel by lazy(LazyThreadSafetyMode.NONE) {
            screen.sharedDestinationViewModel()
        }
        val searchBoxState = homeState.searchBoxState
        val searchResultLocations by derivedStateOf {
            searchMapState.searchResultLocations()
        }

        // Keyed on searchBoxState, the effect restarts and calls onCollapsed only when the
        // expansion state changes, not on every recomposition.
        LaunchedEffect(searchBoxState) {
            screen.searchBoxState.onCollapsed(searchBoxState)
        }

        val entrancesFlow by screen.entranceViewModel.entrancesFlow.collectAsState()

        // Entrances replace the favorites list unless the search box is expanded
        val destinationItems = if (entrancesFlow.isNotEmpty() &&
            homeState.searchBoxState != ExpansionState.Expanded) {
            // Entrances take the place of favorites only while the box is not expanded. For
            // example, with two entrances and a collapsed box IdleState is passed, but an expanded
            // box shows the favorites even when entrances exist.
            IdleState
        } else {
            favorites
        }

        // Every argument is positional, so the order must match the page's parameter list exactly.
        // The six empty lambdas leave those callbacks with no effect.
        RideRequestDestinationComposablePage(
            destinationItems,
            homeState.searchBoxState,
            screen.composeBackPressed,
            {},
            {},
            {},
            {},
            {},
            {},
            searchMapState.searchQuery.orEmpty(),
            searchResultLocations,
            { text: String ->
                screen.searchTextChanged(text)
            },
            { item ->
                screen.destinationItemClicked(item)
            },
            { location ->
                screen.searchMapViewModel.searchResultSelected(location)
                // The flag is cleared only after the view model has handled the selection, and the
                // city callback below does the same.
                isSearchExpanded.value = false
            },
            { city ->
                screen.searchMapViewModel.citySearchItemClicked(city)
                isSearchExpanded.value = false
            },
            {
                screen.destinationPickerClicked()
            },
            input.address,
            input.city,
            {
                screen.navigateToLocationPicker()
            },
            { favorite ->
                screen.favoriteSelected(favorite)
            },
            {
                screen.addFavoriteClicked()
            },
            { item ->
                screen.searchItemClicked(item)
            },
            {
                screen.currentLocationClicked()
            },
            input.type,
            {
                screen.navigateToMapLocation()
            },
            screen.entranceViewModel.selectedEntranceIndex,
            screen.entranceViewModel.entrancesFlow.collectAsState().value,
            { entranceIndex: Int ->
                screen.entranceViewModel.selectEntranceIndex(entranceIndex)
            },
            screen.homeViewModel.state().value.appServiceType
        )
    }
}
