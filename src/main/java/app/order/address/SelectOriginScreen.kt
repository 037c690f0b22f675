/*
 * Lets the user pick an origin on a map, where the camera's centre acts as the pin. Each time the
 * camera stops, its target goes to the view model, and the view model's pinAddress and
 * searchedResults state drive a bottom sheet. The sheet switches between a collapsed form
 * (location button, address box, confirm button) and an expanded search form. Picking a search
 * result jumps the camera there and collapses the sheet. Confirming passes the current camera
 * target and its loaded address to originSelected. The device-location button sets pinnedLocation,
 * which starts an animated camera move.
 */
package app.order.address

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel
import mylocation.MyLocationButtonCompose
import app.map3.CameraPositionState
import app.map3.ComposeMap
import app.order.R
import app.order.toCoordinate
import evvevo.mapToLatLng
import order.ordersubmission.SearchAddressViewModel
import app.plate.model.Coordinate
import app.plate.model.SearchResult
import app.plate.model.SearchResultItem
import app.ui.LaunchOnce
import app.ui.button.PackPrimaryButton
import app.ui.space.Space
import app.ui.state
import app.ui.theme.subTitle
import app.update.Async
import app.update.Failed
import app.update.Loaded
import app.update.InFlight
import app.update.Uninitialized

@Composable
fun SelectOriginScreen(
    modifier: Modifier = Modifier,
    originCoordinate: Coordinate?,
    originSelected: (coordinate: Coordinate, address: String) -> Unit
) {
    // The view model is resolved through Koin and supplies the fallback defaultCoordinate, the
    // observed state and every handler the sheet's callbacks call into.
    val vm = getViewModel<SearchAddressViewModel>()
    // The initial camera sits at zoom 16 over originCoordinate, or over the view model's default
    // when that is null, with no bearing, tilt or padding, so the camera target is the exact
    // centre of the map.
    val cameraPosition = CameraPosition.Builder()
        .zoom(16.0)
        .target(originCoordinate?.mapToLatLng() ?: vm.defaultCoordinate.mapToLatLng())
        .bearing(0.0)
        .tilt(0.0)
        .padding(0.0, 0.0, 0.0, 0.0)
        .build()
    // The Saver lets the camera survive recreation; the builder result above is only used the
    // first time, so a later change to originCoordinate does not move an already remembered
    // camera.
    val cameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState(cameraPosition)
        }
    // Holds the last device location requested through the location button; it stays null until
    // one is reported, so no jump happens on entry.
    var pinnedLocation by remember { mutableStateOf<LatLng?>(null) }
    // Keyed on pinnedLocation, so each new location restarts this effect and animates the camera
    // there. The null check skips the initial composition.
    LaunchedEffect(pinnedLocation) {
        pinnedLocation?.apply {
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(this))
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Restarts each time isMoving flips but only reports on the transition to still, so the
        // address lookup runs once per camera gesture or animation rather than on every frame; it
        // also reports on first composition if the camera starts still.
        LaunchedEffect(key1 = cameraPositionState.isMoving) {
            if (cameraPositionState.isMoving.not()) {
                vm.pinLocationChanged(
                    coordinate = cameraPositionState.position.target.toCoordinate()
                )
            }
        }
        SetupOriginMap(cameraPositionState)
        // Both values are read during composition, so each new pinAddress or search state
        // recomposes the sheet with fresh data.
        val pinAddress = vm.state().value.pinAddress
        val searchedResults = vm.state().value.searchedResults
        // Confirm reads vm.currentState at tap time and sends the camera target as it is at that
        // moment, paired with the address only when it is Loaded with non-null data. A search
        // result moves the camera instantly to zoom 16 at the result's location before notifying
        // the view model. The location button routes through pinnedLocation for an animated move
        // instead.
        SearchBottomSheet(
            modifier = Modifier.align(Alignment.BottomCenter),
            onCameraPositionConfirmed = {
                if (vm.currentState.pinAddress is Loaded) {
                    cameraPositionState.position.target.let {
                        vm.currentState.pinAddress.data?.let { address ->
                            originSelected(it.toCoordinate(), address)
                        }
                    }
                }
            },
            searchResults = searchedResults,
            cameraPositionAddress = pinAddress,
            onSearchResultClicked = {
                cameraPositionState.move(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(it.location.mapToLatLng())
                            .zoom(16.0)
                            .build()
                    )
                )
                vm.onSearchResultClicked(it)
            },
            onSearchQueryChanged = {
                vm.addressedQueried(it)
            },
            shouldGoToLocation = {
                pinnedLocation = it
            }
        )
    }
}

@Composable
fun SetupOriginMap(
    cameraPositionState: CameraPositionState
) {
    // The content lambda is empty, so nothing is drawn on the map itself; the map only serves as
    // the camera source for the pin.
    ComposeMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
    ) {}
}

/**
 * Owns only the open or closed flag and passes every data change and user action up through the
 * callbacks.
 */
@Composable
fun SearchBottomSheet(
    modifier: Modifier = Modifier,
    onCameraPositionConfirmed: () -> Unit,
    searchResults: Async<SearchResult>,
    cameraPositionAddress: Async<String>,
    onSearchResultClicked: (SearchResultItem) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    shouldGoToLocation: (LatLng) -> Unit
) {
    // Kept with plain remember, so the sheet reopens collapsed after recreation even though the
    // camera is restored.
    var isSearchOpen by remember {
        mutableStateOf(false)
    }
    // While search is open, system back closes it instead of leaving the screen; when collapsed,
    // back falls through to outer handlers.
    BackHandler(enabled = isSearchOpen) {
        isSearchOpen = false
    }
    // Incoming content slides up from half its own height below on a spring while fading in over
    // 200 ms; outgoing content slides up by half its height while fading out. For example, a 400
    // px tall sheet enters from +200 px and leaves toward -200 px.
    AnimatedContent(
        modifier = modifier,
        targetState = isSearchOpen,
        transitionSpec = {
            (
                slideInVertically(
                    spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
                ) { height -> height / 2 }.plus(
                    fadeIn(tween(200))
                )
            ).togetherWith(
                slideOutVertically(tween(200)) { height ->
                    -height / 2
                }.plus(
                    fadeOut(
                        animationSpec = tween(200)
                    )
                )
            )
        }
    ) {
        if (isSearchOpen.not()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // At 72 dp with 16 dp padding, the button's drawn content is 40 dp; each reported
                // location is passed up to become the new pinnedLocation.
                MyLocationButtonCompose(
                    modifier = Modifier
                        .size(72.dp)
                        .padding(16.dp),
                    onLocationUpdated = { shouldGoToLocation(it) }
                )
                SearchBottomSheetCollapsed(
                    onCameraPositionConfirmed = onCameraPositionConfirmed,
                    cameraPositionAddress = cameraPositionAddress,
                    expandRequested = { isSearchOpen = true })
            }
        } else {
            // A chosen result first collapses the sheet and then forwards the item, so the camera
            // jump is seen with the collapsed sheet.
            SearchBottomSheetExpanded(
                onSearchQueryChange = onSearchQueryChanged,
                searchResults = searchResults,
                onSearchResultClicked = {
                    isSearchOpen = false
                    onSearchResultClicked(it)
                },
                collapseRequested = { isSearchOpen = false }
            )
        }
    }
}

@Composable
fun SearchBottomSheetCollapsed(
    modifier: Modifier = Modifier,
    onCameraPositionConfirmed: () -> Unit,
    cameraPositionAddress: Async<String>,
    expandRequested: () -> Unit
) {
    // Runs on every composition of the collapsed sheet, which dismisses any keyboard still up from
    // the search field after collapsing.
    LocalSoftwareKeyboardController.current?.hide()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.enter_origin_address_qoute),
            color = MaterialTheme.colors.subTitle,
            style = MaterialTheme.typography.h2,
        )
        Space(16.dp)
        // The box shows the pin's address state and acts as the trigger that expands the sheet,
        // not as an editable field.
        SearchBox(cameraPositionAddress = cameraPositionAddress, onSearchClicked = { expandRequested() })
        Space(16.dp)
        // Shows loading while the pin address is InFlight; clicks still go through, and the
        // screen-level check decides whether anything is selected.
        PackPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            isLoading = cameraPositionAddress is InFlight,
            onClick = { onCameraPositionConfirmed() }
        ) {
            Text(stringResource(R.string.confirm_origin))
        }
    }
}

@Composable
fun SearchBottomSheetExpanded(
    modifier: Modifier = Modifier,
    onSearchQueryChange: (String) -> Unit,
    searchResults: Async<SearchResult>,
    onSearchResultClicked: (SearchResultItem) -> Unit,
    collapseRequested: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Focus is requested after 400 ms, so the keyboard opens once the enter transition has largely
    // played out.
    LaunchOnce {
        delay(400)
        focusRequester.requestFocus()
    }
    // Remembered inside the expanded branch, so the field starts empty on every open, while the
    // results shown below come from the view model and may still reflect the previous query.
    var searchText by remember {
        mutableStateOf("")
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
    ) {
        // The clipped circular row gives the back arrow a round ripple and an 8 dp touch margin;
        // tapping it collapses the sheet like system back.
        Row(
            Modifier
                .clip(CircleShape)
                .clickable { collapseRequested() }
                .padding(8.dp)) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null
            )
        }
        Space(16.dp)
        // Each keystroke updates the local text and forwards the full text to the view model with
        // no debouncing here; any IME action clears focus, which hides the keyboard.
        TextField(
            value = searchText,
            onValueChange = {
                searchText = it
                onSearchQueryChange.invoke(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .height(52.dp)
                .clip(RoundedCornerShape(4.dp)),
            placeholder = {
                Text(stringResource(R.string.search_address_hint))
            },
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
            ),
            singleLine = true
        )
        // Only Loaded and InFlight draw anything below the field; Failed and Uninitialized leave
        // the area empty.
        when (searchResults) {
            is Loaded -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    val results = searchResults.data.results
                    // Each row forwards its own item, and a 1 dp divider follows every row,
                    // including the last.
                    items(results) { result ->
                        SearchedQueryResult(
                            searchResult = result,
                            onSearchResultClicked = {
                                onSearchResultClicked(result)
                            },
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(MaterialTheme.colors.surface)
                        )
                    }
                }
            }

            is InFlight -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Two blank 56 dp surface-coloured rows stand in as placeholders while a
                    // search is in flight.
                    items(2) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .background(MaterialTheme.colors.surface)
                        )
                    }
                }
            }

            is Failed, Uninitialized -> {}
        }
    }
}
