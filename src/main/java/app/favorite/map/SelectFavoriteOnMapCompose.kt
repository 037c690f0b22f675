/*
 * Lets the user pick a point on a map and then either save it as a regular favorite or fill in a
 * delivery favorite form. The remembered `isSearchMode` flag switches the bottom sheet between the
 * search sheet and a form. Moving the map, tapping the backdrop or pressing back returns it to
 * search mode. Each map move updates `selectedLocation` and is reported to the caller, whose
 * resolved `addressLiveData` replaces the placeholder title shown in the sheet. On submit, the
 * current location, the type, the title and a description are passed out, with an update payload
 * added when an existing favorite is being edited.
 */
package app.favorite.map

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.zalrerex.cartographer.LatLng
import app.animation.CardBackButton
import favorite.preview.AddPeykFavorite
import app.snackbar.showErrors
import favorite.R
import kotlinx.coroutines.delay
import app.favorite3.toFavoritePlaceType
import app.ui.touchable
import app.search.ui.SearchBottomSheet
import favorite5.SelectFavoriteBottomSheet
import app.state.ComposeState
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import phone.PhoneNumber
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType
import app.ui.theme.PassengerTheme
import app.pack.backdrop
import app.ui.theme.bottomSheet

/**
 * Every `remember` initializer below runs only on first composition, so later changes to
 * `selectedFavorite` or `initialLocationLiveData` do not reset the type, the selected location or
 * the map start point.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SelectFavoriteOnMapScreen(
    selectedFavorite: SmartLocation?,
    favoriteUpdateResource: Resource<Favorite>?,
    initialLocationLiveData: LatLng,
    addressLiveData: Resource<Place>,
    onVoiceClicked: (LatLng) -> Unit,
    onSearchClicked: (LatLng) -> Unit,
    onMapMoved: (LatLng) -> Unit,
    onSubmitClicked: (LatLng, AddressType, String, String, UpdateSmartLocation?) -> Unit,
    onBackPressed: () -> Unit,
    shownErrors: () -> Unit,
    appServiceTypeComposeState: AppServiceType? = null,
    showMapSearchSheetComposeState: ComposeState<String> = ComposeState(),
    showMapVoiceSheetComposeState: ComposeState<PhoneNumber> = ComposeState(),
    showFavoriteSheetComposeState: ComposeState<Place> = ComposeState(),
    showSnackbarComposeState: ComposeState<String> = ComposeState(),
    showFavoriteErrorComposeState: ComposeState<String> = ComposeState(),
    onTitleChanged: (String) -> Unit = {},
    onDescriptionChanged: (String) -> Unit = {},
    onAddressChanged: (String) -> Unit = {},
    onPhoneChanged: (String) -> Unit = {},
    onExtraChanged: (String) -> Unit = {},
    onNoneClicked: () -> Unit = {},
    onPlaceSelected: (Place) -> Unit = {},
    onShownErrorsClicked: () -> Unit = {},
    onDismissed: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Keyed on the resource itself, so the effect reruns for each new resource instance; only a
    // `Success` forwards its place, and loading or error resources are ignored.
    LaunchedEffect(addressLiveData) {
        if (addressLiveData is Success) {
            onPlaceSelected(addressLiveData.data)
        }
    }
    // When editing, the map opens at the saved favorite's location; a new favorite, or one whose
    // place or location is null, falls back to the supplied location.
    val initialLocation = selectedFavorite?.place?.location?.toLatLng() ?: initialLocationLiveData
    // true while the search sheet is shown, false while the favorite form is shown
    var isSearchMode by remember { mutableStateOf(true) }
    // This is cleared only in the delivery form's none action and is never set back in this
    // function, so from then on system back no longer returns to search mode.
    var backHandlingEnabled by remember { mutableStateOf(true) }
    // This is seeded from the saved icon, so it is null for a new favorite until the form reports
    // a choice.
    var favoriteType by remember { mutableStateOf(selectedFavorite?.icon?.toFavoritePlaceType()) }
    // This holds the latest map center; search, voice and submit all read it, not
    // `initialLocation`.
    var selectedLocation by remember { mutableStateOf(initialLocation) }
    val shortAddress = addressLiveData.data?.shortAddress
    val searchTitle = stringResource(R.string.search_title)
    // This starts as the search title placeholder, and the assignment below overwrites it during
    // composition whenever a short address is present. Because the value is remembered, a later
    // resource with no data keeps the last address shown: after "A St" arrives, a resource without
    // data still leaves "A St".
    var address by remember { mutableStateOf(searchTitle) }
    if (shortAddress != null) {
        address = shortAddress
    }
    // This stays 0 until the sheet's first layout; it is then filled from the Surface's measured
    // height and handed to the map.
    var bottomSheetHeight by remember { mutableStateOf(0) }
    // System back is intercepted only while the form is open; in search mode the back press is
    // left to the enclosing handlers.
    BackHandler(enabled = !isSearchMode && backHandlingEnabled) {
        isSearchMode = true
    }
    Box(contentAlignment = Alignment.BottomCenter) {
        Box {
            var isMapMoving by remember { mutableStateOf(false) }
            // Resets the moving flag shortly after the last map move
            LaunchedEffect(isMapMoving) {
                delay(100)
                isMapMoving = false
            }
            // Any map move closes the form, records the new center and reports it through
            // `onMapMoved`.
            FavoriteMap(initialLocation, bottomSheetHeight) { latLng ->
                isSearchMode = true
                selectedLocation = latLng
                onMapMoved(latLng)
                isMapMoving = true
            }
            // Tapping the pin opens the form for whatever location the map is currently centered
            // on.
            FavoriteSubmitButton(onClick = { isSearchMode = false })
        }
        // Backdrop over the map while the favorite form is open
        AnimatedVisibility(visible = !isSearchMode, enter = fadeIn(), exit = fadeOut()) {
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.backdrop)
                    .touchable {
                        // Tapping outside the form closes it and tells the caller it was
                        // dismissed.
                        isSearchMode = true
                        onDismissed()
                    }
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .composed {
                    // The status-bar inset padding is applied inside `composed` so it is
                    // remembered per element, and it adds to the fixed 16 dp top padding.
                    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
                }
        ) {
            // The back button leaves the screen only from search mode; otherwise it just closes
            // the form.
            CardBackButton {
                if (isSearchMode) {
                    onBackPressed()
                } else {
                    isSearchMode = true
                }
            }
            // Errors from the favorite update are displayed, and `shownErrors` is passed along to
            // report that they were shown.
            favoriteUpdateResource?.let {
                it.showErrors(shownErrors)
            }
        }
        // `onGloballyPositioned` comes before the shadow and the 4 dp padding, so the reported
        // height covers the whole sheet, including that padding.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { bottomSheetHeight = it.size.height }
                .shadow(4.dp, MaterialTheme.shapes.bottomSheet)
                .padding(top = 4.dp)
                .clip(MaterialTheme.shapes.bottomSheet)
                .background(MaterialTheme.colors.background)
        ) {
            // Three branches are possible: the search sheet, the delivery form, or the regular
            // favorite form.
            AnimatedContent(targetState = isSearchMode) { searchMode ->
                if (searchMode) {
                    SearchBottomSheet(
                        address,
                        { onSearchClicked(selectedLocation) },
                        { onVoiceClicked(selectedLocation) },
                        { isSearchMode = false }
                    )
                } else if (appServiceTypeComposeState == AppServiceType.Delivery) {
                    // The delivery form is used only when the service type is exactly `Delivery`;
                    // the default null value falls through to the regular form.
                    AddPeykFavorite(
                        showMapSearchSheetComposeState,
                        showMapVoiceSheetComposeState,
                        showFavoriteSheetComposeState,
                        showSnackbarComposeState,
                        showFavoriteErrorComposeState,
                        onTitleChanged,
                        onDescriptionChanged,
                        onAddressChanged,
                        onPhoneChanged,
                        onExtraChanged,
                        onShownErrorsClicked,
                        {
                            // Back handling is turned off before the caller's none action runs, so
                            // a back press cannot reopen search mode meanwhile.
                            backHandlingEnabled = false
                            onNoneClicked()
                        },
                        { onDismissed() },
                        { isSearchMode = true },
                        modifier
                    )
                } else {
                    // A null `selectedFavorite` means a new favorite; when editing, its title and
                    // short address prefill the form, and a null update resource is shown as
                    // `IdleState`.
                    SelectFavoriteBottomSheet(
                        selectedFavorite == null,
                        selectedFavorite?.title,
                        selectedFavorite?.place?.shortAddress,
                        favoriteUpdateResource ?: IdleState,
                        favoriteType,
                        { favoriteType = it },
                        { type, title, description ->
                            onSubmitClicked(
                                selectedLocation,
                                type,
                                title,
                                description.takeIf { !it.isBlank() } ?: address,
                                selectedFavorite?.let {
                                    // This runs only when editing an existing favorite. A blank
                                    // description such as "  " is replaced by the current address,
                                    // the same fallback used for the plain description argument.
                                    toUpdateSmartLocation(
                                        it,
                                        selectedLocation,
                                        title,
                                        description.takeIf { text -> !text.isBlank() } ?: address
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * The preview has no saved favorite, an idle address resource and default optional parameters, so
 * it renders the search sheet with the placeholder title over the map.
 */
@Composable
fun SelectFavoriteOnMapScreenPreview() {
    PassengerTheme {
        SelectFavoriteOnMapScreen(
            null,
            null,
            LatLng(35.7, 51.4),
            IdleState,
            {},
            {},
            {},
            { _, _, _, _, _ -> },
            {},
            {}
        )
    }
}

@Composable
fun BoxScope.FavoriteSubmitButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The pin is centered in the map box, raised 28 dp, and clickable with no ripple indication.
    Image(
        painter = painterResource(R.drawable.fav_pin),
        contentDescription = stringResource(R.string.select_favorite_submit_text),
        modifier = modifier
            .offset(y = -28.dp)
            .height(58.dp)
            .align(Alignment.Center)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}

/**
 * The saved favorite's id is kept, the title is replaced, and the description is passed as both of
 * the first two `Place` arguments, with the location built from `latLng`.
 */
fun toUpdateSmartLocation(favorite: SmartLocation, latLng: LatLng, title: String, description: String): UpdateSmartLocation {
    return UpdateSmartLocation(
        favorite.id,
        Place(description, description, latLng.toLocation()),
        title
    )
}
