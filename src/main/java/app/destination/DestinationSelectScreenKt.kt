/*
 * Builds the destination-picking screen as a search bottom sheet whose layout changes between the
 * collapsed and expanded states and with the service type. Nearly all data and callbacks come from
 * the caller and are handed straight to SearchComposable, so this function holds no state of its
 * own. The one exception is city search, whose state lives in a SearchCityViewModel obtained here.
 * City chips appear only when shouldShowCityChips allows it, and tapping one toggles the city
 * search page in that view model. For intercity service, SearchCityPage is composed after the
 * sheet in the same BoxScope.
 */
package app.destination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.getViewModel
import com.zalrerex.cartographer.LatLng
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType
import nearby.repository.NearbyEntrance
import nearby.viewmodel.SearchFieldType
import app.state.Resource
import app.search.SearchCityViewModel
import app.bottomsheet.SearchBottomSheet
import app.home.preview.CityChips
import app.home.preview.ExpansionState
import app.home.preview.SearchCityPage
import app.home.preview.SearchComposable
import app.compose.state
import search.model.SearchCityItemWithFormattedDistance
import search.model.SearchResultItem
import app.passenger.ui2.ToolbarBackButton
import app.ui.space.Space
import app.ui.theme.bottomSheet
import app.ui.theme.rectangle
import app.resources.R
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun BoxScope.DestinationSelectComposablePage(
    onMenuButtonClicked: () -> Unit,
    currentSearchBoxState: ExpansionState,
    onLocationRequestClicked: (LatLng) -> Unit,
    currentSearchText: String,
    cityName: String?,
    searchResultState: Resource<List<SearchResultItem>>,
    favorites: Resource<List<Favorite>>,
    onSearchValueChanged: (String) -> Unit,
    onDestinationSubmissionSelected: () -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onSearchCityItemClicked: (item: SearchCityItemWithFormattedDistance) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedDestinationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchTextState: SearchFieldType,
    onFavoriteClicked: (Favorite) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    onSearchBoxStateChanged: (ExpansionState) -> Unit,
    selectedEntranceIndex: MutableState<Int?>,
    entranceListState: List<NearbyEntrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    appServiceType: AppServiceType,
) {
    // The same instance serves the chip click handlers and SearchCityPage, so a chip tap and a
    // city choice both toggle one shared page state.
    val searchCityViewModel = getViewModel<SearchCityViewModel>()
    // The collapsed sheet keeps clear of the status bar
    val modifier = if (currentSearchBoxState == ExpansionState.Collapsed) {
        Modifier
            .fillMaxSize()
            .composed {
                // composed is needed because rememberInsetsPaddingValues is a composable call that
                // reads LocalWindowInsets where the modifier is applied; applyTop = true pads only
                // the top edge.
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.statusBars,
                        applyTop = true
                    )
                )
            }
    } else {
        // When expanded, the sheet fills the whole screen with no inset padding.
        Modifier
            .fillMaxSize()
    }
    // The searchCityPage slot is left empty; the city page is drawn separately below. In
    // mainLayout, favorites are shown only when the sheet is collapsed and the service is not
    // Delivery. The submit button always uses the select-destination title string.
    SearchBottomSheet(
        modifier = modifier,
        sheetState = currentSearchBoxState,
        searchCityPage = {
        },
        mainLayout = {
            val isDeliveryService =
                appServiceType == AppServiceType.Delivery
            val couldNotLoadDestinationTitle =
                stringResource(R.string.select_destination_button_title)
            SearchComposable(
                modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        color = MaterialTheme.colors.background,
                        shape =
                        if (currentSearchBoxState == ExpansionState.Collapsed) {
                            // The collapsed sheet uses the theme's bottomSheet shape for its
                            // background.
                            MaterialTheme.shapes.bottomSheet
                        } else {
                            // Once expanded, the background switches to the rectangle shape.
                            MaterialTheme.shapes.rectangle
                        }
                    ),
                startContent = {
                    if (currentSearchBoxState == ExpansionState.Collapsed) {
                        // The collapsed leading content is a fixed 14dp gap, the search icon and
                        // an 8dp gap, followed by the chips when they are allowed.
                        Space(14.dp)
                        Image(
                            painter = painterResource(R.drawable.ic_search_new),
                            contentDescription =
                                stringResource(R.string.search_origin_hint_text)
                        )
                        Space(8.dp)
                        // The chips grow or shrink horizontally whenever shouldShowCityChips
                        // changes its answer, for example when cityName goes from null to a name
                        // while service is InterCity.
                        AnimatedVisibility(
                            visible = shouldShowCityChips(
                                appServiceType = appServiceType,
                                cityName = cityName
                            ),
                            exit = shrinkHorizontally(),
                            enter = expandHorizontally(),
                        ) {
                            // The trailing 8dp gap sits inside the animated Row, so it appears and
                            // disappears together with the chips.
                            Row() {
                                CityChips(
                                    city = cityName,
                                    showIcon = true,
                                    onChipsClick = {
                                        searchCityViewModel.toggleSearchCityPageState()
                                    },
                                )
                                Space(8.dp)
                            }
                        }
                    } else {
                        // In the expanded state, the chips appear or vanish with no animation.
                        if (shouldShowCityChips(
                                appServiceType = appServiceType,
                                cityName = cityName
                            )
                        ) {
                            Row() {
                                // A 12dp lead-in replaces the icon that the collapsed state shows
                                // before the chips.
                                Space(12.dp)
                                CityChips(
                                    city = cityName,
                                    showIcon = true,
                                    onChipsClick = {
                                        searchCityViewModel.toggleSearchCityPageState()
                                    },
                                )
                                Space(8.dp)
                            }
                        } else {
                            // With no chips, a 16dp gap keeps the search text inset from the start
                            // edge.
                            Space(16.dp)
                        }
                    }
                },
                searchText = currentSearchText,
                searchResultState = searchResultState,
                favorites = favorites,
                submitLocationButtonText = couldNotLoadDestinationTitle,
                favoritesVisible = currentSearchBoxState == ExpansionState.Collapsed &&
                    !isDeliveryService,
                searchBoxState = currentSearchBoxState,
                onSearchValueChanged = onSearchValueChanged,
                onSelectOriginSubmitted = onDestinationSubmissionSelected,
                onSearchItemClicked = onSearchItemClicked,
                onVoiceSearchClicked = onVoiceSearchClicked,
                selectedLocationText = selectedDestinationText,
                onBackIconClicked = onBackIconClicked,
                onSearchBoxClicked = onSearchBoxClicked,
                searchTextState = searchTextState,
                onFavoriteClicked = onFavoriteClicked,
                onAddFavoriteClicked = onAddFavoriteClicked,
                onEntranceSelectedListener = onEntranceSelectedListener,
                selectedEntranceIndex = selectedEntranceIndex,
                entranceList = entranceListState
            )
        },
        topLayout = {
            if (currentSearchBoxState == ExpansionState.Collapsed) {
                // The top row with the back button exists only while the sheet is collapsed.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Tapping this button calls onMenuButtonClicked, not onBackIconClicked, which
                    // goes to SearchComposable instead.
                    ToolbarBackButton(
                        contentDescription =
                            stringResource(R.string.navigate_back_content_description),
                        onClick = { onMenuButtonClicked() }
                    )
                }
            }
        }
    )
    // The page is composed after SearchBottomSheet in the same BoxScope, so it is drawn above the
    // sheet. It exists only for InterCity, the same service type that can show the chips that
    // toggle it.
    if (appServiceType == AppServiceType.InterCity) {
        // The view model's current state value is read here, and search text changes go back to it
        // through searchQueryUpdated.
        SearchCityPage(
            searchCityViewModelState = searchCityViewModel.state().value,
            // Choosing a city also closes the city search page
            onSearchCityItemClicked = {
                onSearchCityItemClicked(it)
                searchCityViewModel.toggleSearchCityPageState()
            },
            searchQueryUpdated = { searchCityViewModel.searchQueryUpdated(it) },
        )
    }
}

/**
 * Both conditions must hold. InterCity with a non-empty name gives true, InterCity with null or an
 * empty name gives false, and any other service type gives false whatever the name.
 */
fun shouldShowCityChips(
    appServiceType: AppServiceType,
    cityName: String?,
) = appServiceType == AppServiceType.InterCity &&
    cityName.isNullOrEmpty().not()
