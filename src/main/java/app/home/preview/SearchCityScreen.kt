package app.home.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.slideUpEnter
import app.compose.topStatusBarPadding
import app.resources7.StringResources
import app.search.SearchCityViewModel
import app.state.Success
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getBoldTitle
import app.ui.theme.getCardTitle
import app.ui.theme.getSearchLightBack
import search.model.SearchCityItemWithFormattedDistance
import taxi.tap30.passenger.search.domain.model.SearchItemVisibility

/**
 * Renders the city search sheet from the view model state alone: searchCityPageState drives
 * visibility and cities drives the results area. Typed text is forwarded through
 * searchQueryUpdated and a tapped result through onSearchCityItemClicked, so the caller owns the
 * query and the selection. The only things this composable remembers are its visibility holder,
 * interaction sources and a focus requester.
 */
@Composable
fun SearchCityPage(
    searchCityViewModelState: SearchCityViewModel.State,
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    searchQueryUpdated: (String) -> Unit
) {
    // Both values are read on every recomposition, so a new State instance from the caller is
    // reflected at once in visibility and in the results list.
    val searchCityPageVisibility = searchCityViewModelState.searchCityPageState
    val cities = searchCityViewModelState.cities

    // Keyed on the visibility value, so when it changes the holder is rebuilt with the new
    // Boolean; while it stays the same, the same holder survives recompositions. Only
    // SearchItemVisibility.Visible gives true, and every other value keeps the sheet hidden.
    var isVisible = remember(searchCityPageVisibility) {
        mutableStateOf(searchCityPageVisibility == SearchItemVisibility.Visible)
    }

    // When visible turns true the content slides in with slideUpEnter; no exit transition is
    // passed, so AnimatedVisibility's default exit is used when it turns false.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = slideUpEnter()
    ) {

        // Captured here so the keyboard action on the search field can drop focus from it later.
        val focusManager = LocalFocusManager.current
        // Remembered so the same source is reused across recompositions; together with indication
        // = null on the clickable below, taps on the sheet draw no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Padding is applied before background and clickable, so the 88.dp plus status-bar gap at
        // the top stays uncovered, and the white rounded sheet and its tap-absorbing area both
        // start below it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 88.dp + topStatusBarPadding())
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        // Just to disable click through the search city box
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //HEADER
                Text(
                    modifier = Modifier
                        .width(450.dp)
                        .height(68.dp)
                        .padding(
                            start = 20.dp,
                            top = 24.dp,
                            end = 20.dp
                        ),
                    text = stringResource(id = StringResources.search_city),
                    style = MaterialTheme.typography.getCardTitle(),
                    color = MaterialTheme.colors.getBoldTitle(),
                    textAlign = TextAlign.Start,
                )

                // An 8.dp gap separates the header text from the search field row.
                Spacer(modifier = Modifier.height(8.dp))
                //SEARCH FIELD
                Row(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both objects are remembered so the field keeps the same focus requester and
                    // interaction source across recompositions; the requester is bound to the
                    // field through the focusRequester modifier.
                    val originInteractionSource = remember { MutableInteractionSource() }
                    val originFocusRequester = remember { FocusRequester() }

                    val cityName = ""
                    val placeholder =
                        stringResource(id = StringResources.search_city_placeholder)

                    // weight(1f) lets this inner row take all the width left in the outer row.
                    // Clip comes before background, so the light search background is drawn with
                    // the medium shape's rounded corners.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(shape = MaterialTheme.shapes.medium)
                            .height(52.dp)
                            .background(
                                color = MaterialTheme.colors.getSearchLightBack(),
                            )
                            .padding(
                                end = 16.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        SearchTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(originFocusRequester)
                                .padding(vertical = 16.dp),
                            value = cityName,
                            placeholder = placeholder,
                            onValueChange = {
                                searchQueryUpdated(it)
                            },
                            keyboardActions = KeyboardActions {
                                // force = true clears focus even if the focused field would
                                // otherwise keep it, so the keyboard action always leaves the
                                // field unfocused.
                                focusManager.clearFocus(force = true)
                            },
                            interactionSource = originInteractionSource,
                            startContent = SearchIconPreview,
                        )
                    }

                }

                //SEARCH RESULT
                Spacer(modifier = Modifier.height(40.dp))
                // Only this results column scrolls; the header and search field above it stay
                // fixed in place.
                Column(
                    modifier = Modifier
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // Only Success shows real data. Every other value of cities falls into the
                    // else branch and shows placeholders, whether it is still loading or has
                    // failed.
                    when (cities) {
                        is Success -> {
                            // Items are shown in the order the state supplies them, and no sorting
                            // is done here.
                            val sortedCities = cities.data

                            // An empty Success shows NotFoundSearchResult instead of leaving the
                            // area blank.
                            if (sortedCities.isEmpty()) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // align(Alignment.Center) overrides the Box's TopStart default
                                    // for this one child.
                                    NotFoundSearchResult(
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            } else {
                                // Each row gets its own lambda that captures cityItem, so a tap
                                // reports that exact item with its formatted distance. imageUrl is
                                // always null here, so no result shows an image.
                                sortedCities.forEach { cityItem ->
                                    SearchItem(
                                        title = cityItem.item.cityName,
                                        subTitle = cityItem.item.provinceName,
                                        imageUrl = null,
                                        distance = cityItem.distance,
                                        onSearchItemClicked = {
                                            onSearchCityItemClicked(cityItem)
                                        }
                                    )
                                    // The 8.dp gap follows every item, including the last one.
                                    Space(8.dp)
                                }
                            }
                        }

                        else -> {
                            // Ten shimmer rows, each followed by the same 8.dp gap, take up
                            // roughly the space of a result list until cities becomes Success.
                            for (number in 1..10) {
                                SearchItemShimmer()
                                Space(8.dp)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SearchCityPagePreview() {
    // Shows SearchIconPreview inside the PassengerPreview wrapper, so the preview is drawn with
    // the app's preview setup.
    PassengerPreview { SearchIconPreview() }
}
