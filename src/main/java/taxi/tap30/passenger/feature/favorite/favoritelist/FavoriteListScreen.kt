/*
 * Hosts the favourites feature as a fragment whose Compose content draws the list and the
 * pick-on-map step for adding or editing a favourite. Form edits from the map step flow into
 * favoriteViewModel. A phone number picked from contacts arrives in onActivityResult and is
 * written into the same view model. A location returned from search replaces lastLocationState,
 * which the map step observes, so the map follows the search result. Choosing a favourite can hand
 * its location back to the host activity, but only when the redesign flag is off.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.callback.OnResultProvidedListener
import app.compose.state
import riderequest.RideRequestConfig
import app.favorite.map.SelectFavoriteOnMapScreen
import app.favorite2.FavoriteItem.RegularFavoriteItem
import app.favorite3.AddFavoritePeykViewModel
import app.ride.navigation2.RideNavigationDirections
import app.favorite3.FavoriteViewModel
import app.location4.LocationSource
import app.locationmap.LocationDataMapViewModel
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.ui.theme.PassengerTheme
import com.zalrerex.cartographer.LatLng
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType
import favorite2.FragmentFavoriteListBinding

class FavoriteListScreen : BaseFragment() {
    override val layoutId = R.layout.fragment_favorite_list
    private val viewBinding by viewBound(FragmentFavoriteListBinding::bind)

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and its state
     * outlives this fragment's view.
     */
    internal val rideRequestViewModel : FavoriteViewModel by sharedViewModel()
    /**
     * Read only by returnSelectedLocation, which does nothing while isRideRequestRedesign is true.
     */
    private val featureFlags: RideRequestConfig by sharedViewModel()

    private val locationStorage: LocationSource by inject()

    internal var mapLocation : LatLng? = null

    internal val favoriteViewModel: AddFavoritePeykViewModel by viewModel()
    internal val placeDataSource: LocationDataMapViewModel by viewModel()
    /**
     * Seeded once, on first access, from the last location stored in shared preferences. After
     * that it changes only when onResultProvided receives a search result.
     */
    private val lastLocationState by lazy {
        MutableLiveData(locationStorage.lastLocationFromSharedPref().toLatLng())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeOnView(placeDataSource) {
        }
        // Runs on every view creation, so the shared view model is notified again when the view is
        // recreated.
        rideRequestViewModel.favoriteScreenCreated()
        viewBinding.composeView.setContent {
            PassengerTheme {
                FavoriteListContentLambda(this@FavoriteListScreen)()
            }
        }
    }

    /**
     * The pick-on-map step of adding or editing a favourite. [smartLocation] is the edited
     * favourite, null when adding; [navigateNext] saves the place.
     */
    @Composable
    fun renderSelectFavoriteOnMap(
        clearTitleAndNavigateBack: () -> Unit,
        smartLocation: SmartLocation?,
        loading: Resource<Favorite>,
        addFavoriteState: Resource<Favorite>,
        onBackClicked: () -> Unit,
        navigateToOriginAutocomplete: (LatLng) -> Unit,
        navigateToDestinationAutocomplete: (LatLng) -> Unit,
        navigateToOrderSelection: () -> Unit,
        mapMoved: (LatLng) -> Unit,
        showErrorsOfPrevious: () -> Unit,
        navigateNext: (LatLng, AddressType, String, String, UpdateSmartLocation?) -> Unit,
    ) {
        // The effect restarts whenever a keyed resource changes. If either resource is already
        // Success on first composition, the step closes at once through onBackClicked.
        LaunchedEffect(loading, addFavoriteState, addFavoriteState) {
            if (loading is Success || addFavoriteState is Success) {
                onBackClicked()
            }
        }
        val viewState = favoriteViewModel.state().value
        // The non-null assertion relies on the LiveData being created with a value and only ever
        // being set to a non-null location.
        val lastLocation = lastLocationState.observeAsState().value!!
        // Until placeData emits, the screen receives IdleState instead of null.
        val placeDataState = placeDataSource.placeData.observeAsState().value ?: IdleState
        val appServiceType = rideRequestViewModel.state().value.appServiceType
        // Arguments are positional, so their order must match SelectFavoriteOnMapScreen's
        // parameters exactly. The trailing lambdas route each field edit into favoriteViewModel.
        SelectFavoriteOnMapScreen(
            smartLocation,
            loading,
            lastLocation,
            placeDataState,
            navigateToOriginAutocomplete,
            navigateToDestinationAutocomplete,
            mapMoved,
            navigateNext,
            navigateToOrderSelection,
            showErrorsOfPrevious,
            appServiceType,
            viewState.fullName,
            viewState.phoneNumber,
            viewState.place,
            viewState.houseNumber,
            viewState.houseUnit,
            { favoriteViewModel.fullNameUpdated(it) },
            { favoriteViewModel.phoneNumberUpdated(it) },
            { favoriteViewModel.addressUpdated(it) },
            { favoriteViewModel.houseNumberUpdated(it) },
            { favoriteViewModel.houseUnitUpdated(it) },
            {
                // Navigates back only when the view model accepts the title request by returning
                // true. Otherwise the step stays open.
                if (favoriteViewModel.attemptRequestTitleForFavorite()) {
                    clearTitleAndNavigateBack()
                }
            },
            { favoriteViewModel.placeUpdated(it) },
            { pickContact() },
            { favoriteViewModel.clearErrors() }
        )
    }

    /**
     * Opens full-screen search tagged with SearchFullScreenSource.Favorite. The second argument is
     * left null, and wholeIran is passed through unchanged.
     */
    fun navigateToSearchFullScreen(coordinates: Coordinates, wholeIran: Boolean) {
        val direction = RideNavigationDirections.actionHomeToSearchFullScreen(
            coordinates,
            null,
            SearchFullScreenSource.Favorite,
            wholeIran
        )
        findNavController().navigate(direction)
    }

    /**
     * Open your contacts to select one
     */
    fun pickContact() {
        // Picking with the phone content type makes the picker return a phone data row. The result
        // comes back to onActivityResult under PICK_CONTACT_REQUEST_CODE.
        val contactData: Uri = Uri.parse("content://contacts")
        val pickContact = Intent(Intent.ACTION_PICK, contactData)
        pickContact.type = CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(pickContact, PICK_CONTACT_REQUEST_CODE)
    }

    /**
     * Sets ADDRESS_PRODUCED with the location under SMART_LOCATION_KEY and finishes the activity.
     * If the activity also implements OnResultProvidedListener, it is notified as well.
     */
    fun returnSelectedLocation(selectedFavorite: RegularFavoriteItem) {
        if (featureFlags.isRideRequestRedesign.not()) {
            activity?.apply {
                val result = Intent().apply {
                    putExtra(SMART_LOCATION_KEY, FavoriteResultNto(selectedFavorite.location.toLocation()))
                }
                setResult(ADDRESS_PRODUCED, result)
            }?.finish()
            if (activity is OnResultProvidedListener) {
                (activity as OnResultProvidedListener).onResultProvided(
                    Unit,
                    FavoriteResultNto(
                        selectedFavorite.location.toLocation()
                    )
                )
            }
        }
    }

    /**
     * Handles the picked contact and sets its number as the phone number
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores other request codes, cancelled picks, and results with a null intent or a null
        // data URI.
        if (requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) data.data?.let { uri ->
            val projection = arrayOf(
                CommonDataKinds.Phone.NUMBER
            )
            val numbersCursor =
                activity?.contentResolver?.query(uri, projection, null, null, null)
            // Only the first row is read; a cursor without rows reads nothing.
            val row = numbersCursor?.takeIf { it.moveToFirst() }

            // The number column is looked up by name in the queried projection. Its index falls
            // back to 0 only when the cursor itself is null.
            val numberColumn = numbersCursor?.getColumnIndex(CommonDataKinds.Phone.NUMBER)
            val number = row?.getString(numberColumn ?: 0)
            // The cursor is closed before the number is used, which is fine because the number was
            // already copied out as a String.
            numbersCursor?.close()

            // Example: "+98 912 345 6789" becomes "0912 345 6789" after the replace, then
            // "09123456789" once spaces are removed.
            number?.let { telNumber ->
                favoriteViewModel.phoneNumberUpdated(telNumber.replace("+98", "0").removeSpace())
            }
        }
    }

    /**
     * Removes every whitespace character, not only spaces, by matching the regex \s.
     */
    fun String.removeSpace() = this.replace("""\s""".toRegex(), "")

    /**
     * Returns true when the result was handled here. Anything else falls through to the base
     * fragment.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean = when (request) {
        FavoriteAddedResult -> {
            // Pops back to favorite_map_screen inclusively, so the map step is removed along with
            // everything above it.
            findNavController().popBackStack(R.id.favorite_map_screen, true)
            true
        }

        is GetSearchRequest -> {
            if (result is GetSearchResponse && result.result != null) {
                // Replacing the value makes the map step recompose with the searched location as
                // its last location.
                lastLocationState.value = result.result!!.location.toLatLng()
                true
            } else {
                super.onResultProvided(request, result)
            }
        }

        else -> super.onResultProvided(request, result)
    }

    companion object {
        /**
         * Must be the same value in pickContact and in onActivityResult, or the picked contact is
         * ignored.
         */
        private const val PICK_CONTACT_REQUEST_CODE = 2070
        private const val SMART_LOCATION_KEY = "selectedLocation"
        /**
         * Result code that the host activity receives with the selected location.
         */
        private const val ADDRESS_PRODUCED = 2049
    }
}
