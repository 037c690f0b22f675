/*
 * Builds the origin-selection bottom sheet: a search panel aligned to the bottom of a full-width
 * box, optionally accompanied by a feature-flagged intro card. Data comes from the search map
 * state, the origin selection and several view models reached through the screen. Each user
 * interaction is routed back to the screen through a small action object constructed with it. The
 * panel's corner shape and the intro's dimming follow expansion states.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.state
import app.feature.FeatureFlags
import feature.isFeatureEnabled
import origin.OriginSelection
import app.resources7.StringResources
import app.home.preview.ExpansionState
import app.home.preview.SearchComposable
import search.model.SearchMapState
import app.home.surprise.LormeTroIntro
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.ui.theme.bottomSheet
import app.ui.theme.rectangle

@Composable
fun OriginPageContent(
    searchMapState: State<SearchMapState>,
    screen: RideRequestScreen,
    bottomSheetState: ExpansionState,
    origin: OriginSelection,
) {

    // Reading value here subscribes this composable to search state changes.
    val searchResultItemLocations = searchMapState.value.searchResultItemLocations
    val favorites = (searchMapState.value.favorites)
    // Delivery mode is taken from the favorite view model here, while the button text below reads
    // the home view model.
    val appServiceType = screen.favoriteViewModel().state().value.appServiceType
    val isDelivery = appServiceType == AppServiceType.Delivery

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // Home state is read here to dim the intro while its search box is expanded.
        val homeViewModelState = screen.homeViewModel.state().value

        // The intro appears only when the flag is on and the view model holds an intro; both it
        // and the search panel align to BottomCenter.
        if (isFeatureEnabled(FeatureFlags.lormeTro)) {
            val state = screen.originLormeTroViewModel().state().value
            state.originLormeTro?.let {
                LormeTroIntro(
                    title = it.title,
                    description = it.description,
                    isDimmed = homeViewModelState.searchBoxState == ExpansionState.Expanded,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }

        // A collapsed sheet uses the bottom-sheet shape; an expanded sheet or any other state gets
        // a plain rectangle.
        val backgroundShape = if (bottomSheetState == ExpansionState.Collapsed) {
            MaterialTheme.shapes.bottomSheet
        } else {
            MaterialTheme.shapes.rectangle
        }

        SearchComposable(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.background,
                    shape = backgroundShape
                )
                .align(Alignment.BottomCenter),
            searchQuery = searchMapState.value.searchQuery ?: "",
            searchOriginContent = SearchOriginContentComposable(bottomSheetState),
            toList = searchResultItemLocations,
            favorites = favorites,
            isToSelection = false,
            isDeliveryService = isDelivery,
            isToEditable = false,
            searchBoxState = bottomSheetState,
            submitAction = OriginSubmitAction(screen),
            searchTextListener = SearchTextListener(screen),
            locationSelectListener = LocationSelectListener(screen),
            clearSearchAction = ClearSearchAction(screen),
            origin = origin.address,
            collapseSearchboxAction = CollapseSearchBoxAndClearAction(screen),
            expandSearchBoxAction = ExpandSearchBoxAction(screen),
            favoriteSelectedListener = FavoriteSelectListener(screen),
            onAddFavoriteAction = AddFavoriteNavigationAction(screen),
            selectedInputField = origin.type,
            selectedEntranceIndex = screen.entranceSelectionViewModel().selectedEntranceIndex,
            entrances = (screen.nearbyViewModel().state().value.venue?.entrances)
                ?: listOf(),
            onEntrancePicked = EntranceSelectListener(screen),
            ctaText = if (screen.homeViewModel.state().value.appServiceType == AppServiceType.Delivery) stringResource(
                StringResources.submit
            ) else stringResource(StringResources.selectorigin_button),
        )
    }
}
