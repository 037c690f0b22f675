/*
 * Lets the user pick a destination on a map whose camera centre is read as the chosen point, with
 * a bottom sheet over it that either shows the address for that point with a confirm button or
 * expands into a text search with a result list. SelectDestinationScreen owns the view model and
 * the camera state: when the camera is still it reports the map centre to the view model, and it
 * feeds the view model's pinAddress and searchedResults into the sheet. SearchBottomSheet keeps
 * its own expanded flag and animates between the collapsed and expanded layouts. Picking a result
 * collapses the sheet, moves the camera there and notifies the view model, while confirming hands
 * the camera target and address to originSelected.
 */
package app.address.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import app.map3.CameraPositionState
import app.map3.ComposeMap
import app.map3.rememberCameraPositionState
import app.ui.LaunchOnce
import app.ui.state
import app.ui.space.Space
import app.ui.button.PackPrimaryButton
import app.ui.theme.subTitle
import app.update.Async
import app.update.Loaded
import app.update.Failed
import app.update.Uninitialized
import app.update.InFlight
import app.plate.model.Coordinate
import app.plate.model.SearchResult
import app.plate.model.SearchResultItem
import app.order.address.SearchBox
import evvevo.mapToLatLng
import app.order.toCoordinate
import order.R
import order.ordersubmission.SearchAddressViewModel
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel

/**
 * Switches between the collapsed and expanded sheet using an expanded flag held only in this
 * composable; callers see the switch only through the query and result callbacks.
 */
@Composable
fun SearchBottomSheet(
    modifier: Modifier = Modifier,
    onCameraPositionConfirmed: () -> Unit,
    searchResults: Async<SearchResult>,
    cameraPositionAddress: Async<String>,
    onSearchResultClicked: (SearchResultItem) -> Unit,
    onSearchQueryChanged: (query: String) -> Unit,
) {
    var isExpanded by remember { mutableStateOf(value = false) }

    // Back collapses the sheet only while it is expanded; when collapsed the handler is disabled,
    // so the back press goes to whatever other handler is registered.
    BackHandler(enabled = isExpanded) {
        isExpanded = false
    }

    // The same 200 ms spec is used in both directions: the incoming content starts half its height
    // below its place and fades in, while the outgoing content moves up by half its height and
    // fades out.
    AnimatedContent(
        targetState = isExpanded,
        transitionSpec = {
            slideInVertically(animationSpec = tween(durationMillis = 200)) { it / 2 }
                .plus(fadeIn(animationSpec = tween(durationMillis = 200)))
                .togetherWith(
                    slideOutVertically(animationSpec = tween(durationMillis = 200)) { -it / 2 }
                        .plus(fadeOut(animationSpec = tween(durationMillis = 200))),
                )
        },
        modifier = modifier
    ) {
        if (!isExpanded) {
            SearchBottomSheetCollapsed(
                onCameraPositionConfirmed = onCameraPositionConfirmed,
                cameraPositionAddress = cameraPositionAddress,
                expandRequested = { isExpanded = true }
            )
        } else {
            // The result callback is wrapped so the sheet collapses before the click is forwarded,
            // which means the caller always gets the item with the collapsed layout already
            // requested.
            SearchBottomSheetExpanded(
                onSearchQueryChange = onSearchQueryChanged,
                searchResults = searchResults,
                onSearchResultClicked = { result ->
                    isExpanded = false
                    onSearchResultClicked(result)
                },
                collapseRequested = { isExpanded = false }
            )
        }
    }
}

@Composable
fun SearchBottomSheetCollapsed(
    modifier: Modifier = Modifier,
    onCameraPositionConfirmed: () -> Unit,
    cameraPositionAddress: Async<String>,
    expandRequested: () -> Unit,
) {
    // Hiding the keyboard runs during composition, so it repeats on every recomposition of the
    // collapsed sheet and dismisses any keyboard left open by the expanded search field.
    val keyboardController = LocalSoftwareKeyboardController.current
    keyboardController?.hide()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = MaterialTheme.colors.background)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.enter_destination_address_quote),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.subTitle
        )
        Space(16.dp)
        // Tapping the search box is the only way the collapsed sheet asks to expand; the box is
        // also given the pin address to display.
        SearchBox(cameraPositionAddress = cameraPositionAddress, onSearchClicked = { expandRequested() })
        Space(16.dp)
        // Shows loading while the pin address is InFlight. The click is still
        // forwarded, and the caller ignores it unless the address is Loaded.
        PackPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            isLoading = cameraPositionAddress is InFlight,
            onClick = { onCameraPositionConfirmed() }
        ) {
            Text(text = stringResource(id = R.string.confirm_destination))
        }
    }
}

@Composable
fun SearchBottomSheetExpanded(
    modifier: Modifier = Modifier,
    onSearchQueryChange: (String) -> Unit,
    searchResults: Async<SearchResult>,
    onSearchResultClicked: (SearchResultItem) -> Unit,
    collapseRequested: () -> Unit,
) {
    // The 400 ms delay is longer than the 200 ms sheet transition, so focus is requested only
    // after the expanded content has had time to animate in.
    val textFieldFocusRequestor = remember { FocusRequester() }
    LaunchOnce {
        delay(timeMillis = 400)
        textFieldFocusRequestor.requestFocus()
    }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clip(shape = CircleShape)
                .clickable { collapseRequested() }
                .padding(all = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier.size(size = 24.dp),
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null
            )
        }
        Space(16.dp)
        // The query lives inside the expanded sheet, so it starts empty again each time the sheet
        // re-expands, while the view model's searchResults may still hold results for the previous
        // query.
        var query by remember { mutableStateOf(value = "") }
        TextField(
            value = query,
            onValueChange = {
                query = it
                onSearchQueryChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = textFieldFocusRequestor)
                .height(height = 52.dp)
                .clip(shape = RoundedCornerShape(size = 4.dp)),
            placeholder = {
                Text(text = stringResource(id = R.string.search_destination_hint))
            },
            keyboardActions = KeyboardActions(onAny = {
                focusManager.clearFocus()
            }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.surface)
        )
        // Loaded shows the results and InFlight shows placeholders, while Failed and Uninitialized
        // render nothing below the field. For example, a failed search leaves just the back arrow
        // and the text field.
        when (searchResults) {
            is Loaded -> {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Each result is followed by a 1 dp divider, including the last one. Clicking
                    // a row forwards that row's item, not a value captured elsewhere.
                    items(searchResults.data.results) { item ->
                        app.order.address.SearchedQueryResult(searchResult = item, onSearchResultClicked = {
                            onSearchResultClicked(item)
                        })
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = 1.dp)
                                .background(color = MaterialTheme.colors.surface)
                        )
                    }
                }
            }
            is InFlight -> {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // A fixed two shimmer rows stand in for results while the search is
                    // InFlight.
                    items(2) {
                        app.order.address.SearchedQueryResultShimmer()
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = 1.dp)
                                .background(color = MaterialTheme.colors.surface)
                        )
                    }
                }
            }
            is Failed, Uninitialized -> {
            }
        }
    }
}

@Composable
fun SelectDestinationScreen(
    modifier: Modifier = Modifier,
    origin: Coordinate?,
    originSelected: (Coordinate, String) -> Unit
) {
    // The view model is obtained through Koin, and it supplies the default coordinate used when no
    // origin is given.
    val viewModel: SearchAddressViewModel = getViewModel()
    // The initial camera is centred on origin, or on the view model's default coordinate when
    // origin is null, at zoom 16 with no bearing, tilt or padding.
    val cameraPosition =
        CameraPosition
            .Builder()
            .zoom(16.0)
            .target(origin?.mapToLatLng() ?: viewModel.defaultCoordinate.mapToLatLng())
            .bearing(0.0)
            .tilt(0.0)
            .padding(0.0, 0.0, 0.0, 0.0)
            .build()
    val cameraPositionState = rememberCameraPositionState(position = cameraPosition)
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on isMoving, so the effect restarts each time movement starts or stops, and it
        // reports the camera target only when the map is still. It also runs on first composition,
        // so the starting centre is reported before any gesture.
        LaunchedEffect(cameraPositionState.isMoving) {
            if (!cameraPositionState.isMoving) {
                viewModel.pinLocationChanged(cameraPositionState.position.target.toCoordinate())
            }
        }
        SetupDestinationMap(cameraPositionState = cameraPositionState)
        // Both values are read from view model state during composition, so a change to either one
        // recomposes the sheet with the new Async value.
        val pinAddress = viewModel.state().value.pinAddress
        val searchedResults = viewModel.state().value.searchedResults
        // The confirm lambda checks currentState at click time rather than the pinAddress captured
        // above. While the address is InFlight, Failed or Uninitialized, the click does nothing.
        SearchBottomSheet(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            onCameraPositionConfirmed = {
                if (viewModel.currentState.pinAddress is Loaded) {
                    // The coordinate comes from the camera target at click time, paired with the
                    // loaded address. If the loaded data is null, originSelected is not called.
                    cameraPositionState.position.target.let {
                        viewModel.currentState.pinAddress.data?.let { address ->
                            originSelected(it.toCoordinate(), address)
                        }
                    }
                }
            },
            searchResults = searchedResults,
            cameraPositionAddress = pinAddress,
            onSearchResultClicked = { item ->
                val cameraPosition = CameraUpdateFactory.newCameraPosition(
                    CameraPosition
                        .Builder()
                        .target(item.location.mapToLatLng())
                        .zoom(16.0)
                        .build()
                )
                cameraPositionState.move(cameraPosition)
                viewModel.onSearchResultClicked(item)
            },
            onSearchQueryChanged = { query -> viewModel.addressedQueried(query) }
        )
    }
}

/**
 * Draws a full-size map bound to the shared camera state, so gestures on it change the position
 * that SelectDestinationScreen reads. The map is given the overlay from
 * SearchScreenComposables.destinationPinOverlay.
 */
@Composable
fun SetupDestinationMap(cameraPositionState: CameraPositionState) {
    ComposeMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        overlay = SearchScreenComposables.destinationPinOverlay
    )
}
