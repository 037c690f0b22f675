/*
 * Lets the passenger pick a point on a map and save it as a Home, Work or custom favorite. A
 * Compose screen gets three inputs: the last stored location, the address the location view model
 * looks up for the camera, and the shared add-favorite result. Map moves go to the location view
 * model. Submitting maps the chosen type to an icon, logs an analytics event and asks the shared
 * favorite view model to add the place. That view model's LiveData then drives a toast, the
 * FavoriteAddedResult handed back to the caller, dismissal, or the change-favorite confirmation,
 * while search results arriving through onResultProvided recenter the map.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.compose.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import favorite.AddFavoriteMapViewModel
import app.favorite3.FavoriteViewModel
import app.ride.navigation2.RideNavigationDirections
import favoritefeature.R
import app.resources6.addCustomFavoriteEvent
import app.resources6.addHomeFavoriteEvent
import app.resources6.addWorkFavoriteEvent
import app.resources6.dismissCreateFavoriteBottomSheetDialogEvent
import app.favorite.map.SelectFavoriteOnMapScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import app.location4.LocationSource
import app.locationmap.LocationDataMapViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.Loading
import app.state.Fail
import app.state.Success
import statusbar.zero
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import favorite2.ScreenSelectFavoriteOnMapBinding
import app.ui.theme.PassengerTheme

class AddFavoriteMapScreen : BaseFragment() {

    override val layoutId = R.layout.screen_select_favorite_on_map
    override val applyTopMargin = false

    /**
     * Scoped to this fragment; its placeData supplies the address shown for the current camera
     * position, refreshed through mapMoved.
     */
    private val viewModel by viewModel<LocationDataMapViewModel>()
    /**
     * Activity-scoped, so the add-favorite result and confirmation requests live in the same
     * instance other fragments of this activity use.
     */
    private val sharedViewModel by sharedViewModel<FavoriteViewModel>()
    private val viewBinding: ScreenSelectFavoriteOnMapBinding by viewBound(
        ScreenSelectFavoriteOnMapBinding::bind)

    /**
     * Latest camera target reported by the map; overwritten on every move.
     */
    private var mapLocation: LatLng? = null

    /**
     * Navigation arguments: isFromList decides how dismissScreen closes, and smartLocationType is
     * passed unchanged to addFavorite.
     */
    private val addFavoriteMapViewModel by navArgs<AddFavoriteMapViewModel>()

    private val locationStore: LocationSource by inject()

    /**
     * Lazily seeded from the location cached in shared preferences, so the map has a starting
     * point before any search result; later search results replace the value.
     */
    private val lastLocationState: MutableLiveData<LatLng> by lazy {
        val locationLatLng = locationStore.lastLocationFromSharedPref().toLatLng()
        MutableLiveData(locationLatLng)
    }

    private var events: MutableSharedFlow<CameraPosition> = MutableSharedFlow()

    /**
     * Returns true so the back press is consumed here and only dismissScreen handles it.
     */
    override fun onBackPressed(): Boolean {
        dismissScreen()
        return true
    }

    /**
     * Receives results from screens opened here; unmatched cases fall through to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request == FavoriteAddedResult) {
            // The inclusive pop removes favorite_map_screen and everything above it.
            findNavController().popBackStack(R.id.favorite_map_screen, true)
            return true
        }

        if (request is GetSearchRequest && result is GetSearchResponse) {
            // A response with no result or no location skips the let block and reaches super
            // instead of returning true.
            val locationNto = result.result?.location

            locationNto?.let {
                // Setting this recomposes the map screen with the searched place as its initial
                // location.
                lastLocationState.value = locationNto.toLatLng()

                return true
            }
        }

        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white translucent status bar with dark tint is restored
        // each time the screen returns to the foreground.
        zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(R.color.white)
            .dawn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(viewLifecycleOwner) {
        }

        sharedViewModel.observe(viewLifecycleOwner) {
        }

        // Hooks up the toast, dismissal and confirmation observers before the Compose content is
        // set.
        observeViewModel()

        viewBinding.favoriteMapComposeView.setContent {
            PassengerTheme {
                // observeAsState makes each LiveData change recompose SelectFavoriteOnMapScreen
                // with the new value.
                val favoriteResult = sharedViewModel.addFavoriteSingleLive.observeAsState().value
                // lastLocationState is always created holding a value from the lazy initializer.
                val lastLocationResult = lastLocationState.observeAsState().value!!
                val geocodeLocation = viewModel.placeData.observeAsState().value!!
                // Voice and search both open full-screen search at the current coordinates and
                // differ only in withSearch: true for voice, false for the search box.
                SelectFavoriteOnMapScreen(
                    selectedFavorite = null,
                    favoriteUpdateResource = favoriteResult,
                    initialLocationLiveData = lastLocationResult,
                    addressLiveData = geocodeLocation,
                    onVoiceClicked = { coordinates ->
                        navigateToSearch(coordinates.toLocation(),
                            withSearch = true)
                    },
                    onSearchClicked = { coordinates ->
                        navigateToSearch(coordinates.toLocation(),
                            withSearch = false)
                    },
                    onMapMoved = { cameraPosition ->
                        mapLocation = cameraPosition
                        viewModel.mapMoved(cameraPosition)
                    },
                    onSubmitClicked = { location, favoriteType, title, address, _ ->
                        val smartLocationIcon = when (favoriteType) {
                            // For example, choosing Work saves with the WORK icon, and
                            // saveFavorite then logs addWorkFavoriteEvent; Other becomes STAR and
                            // logs the custom event.
                            AddressType.Home -> SmartLocationIcon.HOME
                            AddressType.Work -> SmartLocationIcon.WORK
                            AddressType.Other -> SmartLocationIcon.STAR
                        }
                        saveFavorite(location, title, address, smartLocationIcon)
                    },
                    onBackPressed = {
                        dismissScreen()
                    },
                    shownErrors = {}
                )
            }
        }
    }

    /**
     * Opened from the list, the screen pops back within the navigation graph; otherwise it
     * finishes the whole activity. Both branches log the same dismiss event.
     */
    private fun dismissScreen() {
        if (addFavoriteMapViewModel.isFromList) {
            findNavController().popBackStack()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        } else {
            requireActivity().finish()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        }
    }

    private fun observeViewModel() {

        sharedViewModel.addFavoriteSingleLive.observe(viewLifecycleOwner) {
            when (it) {

                is Loading -> {
                    // do nothing
                }

                is Success -> {
                    // On success the toast shows, FavoriteAddedResult goes back to the caller, and
                    // then the screen closes.
                    Toast.makeText(context, getString(R.string.message_favorite_added_successfully_title), Toast.LENGTH_SHORT).show()
                    setResult(FavoriteAddedResult, FavoriteAddedResult)
                    dismissScreen()
                }

                is Fail -> {
                    // A failure shows a toast only when it carries a title; the screen stays open
                    // either way so the user can retry.
                    it.title?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {
                }
            }
        }
        // A non-null Favorite opens the change-favorite flow; hiding the keyboard first keeps it
        // from staying over the next screen.
        sharedViewModel.confirmationOnFavorite.observe(viewLifecycleOwner) {
            it?.let {
                hideKeyboard()
                navigateToChangeFavorite(it)
            }
        }
    }

    /**
     * Uses the search destination with SearchFullScreenSource.Favorite, so its result comes back
     * through onResultProvided as a GetSearchResponse.
     */
    private fun navigateToSearch(coordinates: Coordinates, withSearch: Boolean) {
        findNavController().navigate(
            RideNavigationDirections.actionHomeToSearchFullScreen(coordinates, null, SearchFullScreenSource.Favorite,
                withSearch))
    }

    /**
     * Passes the pending favorite's id and title with AddFavoriteForNewAddress as the confirmation
     * type.
     */
    private fun navigateToChangeFavorite(favorite: Favorite) {
        findNavController().navigate(RideNavigationDirections.actionChangeFavorite(
            id = favorite.id,
            title = favorite.title,
            favType = ConfirmChangeFavoriteType.AddFavoriteForNewAddress
        ))
    }

    private fun saveFavorite(location: LatLng,
                             title: String,
                             address: String,
                             icon: SmartLocationIcon) {
        // Only HOME and WORK get their own events; every other icon, including STAR, logs the
        // custom-favorite event.
        when (icon) {
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }
        // Sends the icon's id and the navigation argument's smartLocationType; the outcome returns
        // through addFavoriteSingleLive, observed in observeViewModel.
        sharedViewModel.addFavorite(
            location,
            title,
            address,
            addFavoriteMapViewModel.smartLocationType,
            icon.id
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.isNotEmpty()) {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                    }
                    PackageManager.PERMISSION_DENIED -> {
                    }
                }
            }
        }
    }

}
