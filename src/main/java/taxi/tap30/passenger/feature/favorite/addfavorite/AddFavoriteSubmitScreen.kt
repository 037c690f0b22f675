/*
 * Lets the user submit a new favorite location. A Compose AddFavoriteScreen receives the address
 * type preset from the navigation arguments and the current add-favorite state, and its submit
 * callback maps the picked type to an icon and calls saveFavorite. saveFavorite logs an analytics
 * event and asks the shared FavoriteViewModel to add the favorite at the location from the
 * arguments. observeViewModel then reacts to the outcome: on success it shows a toast, publishes
 * FavoriteAddedResult and leaves; on a confirmation request it opens the change-favorite flow.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import android.widget.Toast
import analytics2.log
import app.compose.livedata.observeAsState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.favorite3.FavoriteArgsViewModel
import app.favorite3.FavoriteViewModel
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.resources6.addCustomFavoriteEvent
import app.resources6.addHomeFavoriteEvent
import app.resources6.addWorkFavoriteEvent
import app.state.Fail
import app.state.Success
import com.zalrerex.cartographer.LatLng
import favorite2.FragmentAddFavoriteSubmitBinding
import favorite5.AddFavoriteScreen
import app.ride.navigation2.RideNavigationDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.extension.viewBound

class AddFavoriteSubmitScreen : BaseFragment() {
    private val argsViewModel by navArgs<FavoriteArgsViewModel>()
    /**
     * Scoped to the host activity through Koin rather than to this fragment, so its live data is
     * shared with other screens of that activity.
     */
    private val viewModel by sharedViewModel<FavoriteViewModel>()
    /**
     * Read from the navigation arguments on each access.
     */
    private val location: LatLng get() = argsViewModel.location
    private val viewBinding by viewBound(FragmentAddFavoriteSubmitBinding::bind)

    override val layoutId: Int = LayoutResources.fragment_add_favorite_submit

    /**
     * Consumes every back press and always pops the stack, because navigateBack is called here
     * without success.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            AddFavoriteScreen(
                when (argsViewModel.favoriteType) {
                    FavoriteType.HOME -> AddressType.Home
                    FavoriteType.WORK -> AddressType.Work
                    FavoriteType.REGULAR -> AddressType.Other
                },
                viewModel.addFavoriteSingleLive.observeAsState().value!!,
                { selectedItem, title, address ->
                    val selectedItemId = when (selectedItem) {
                        AddressType.Home -> SmartLocationIcon.HOME
                        AddressType.Work -> SmartLocationIcon.WORK
                        AddressType.Other -> SmartLocationIcon.STAR
                    }
                    saveFavorite(title, address, selectedItemId)
                },
                {
                    navigateBack()
                },
            )
        }
        observeViewModel()
    }

    fun navigateBack(success: Boolean = false) {
        hideKeyboard()
        // After a successful save, return to the list if opened from it, otherwise close the host activity
        if (success)
            if (argsViewModel.isFromList)
                findNavController().navigateUp()
            else requireActivity().finish()
        else findNavController().popBackStack()

    }

    fun observeViewModel() {
        viewModel.subscribeOnView { it.favoriteLocations }
        viewModel
            .addFavoriteSingleLive
            .observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Success -> {
                        Toast.makeText(
                            context,
                            getString(StringIds.message_favorite_added_successfully_title),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Set before navigating away so the earlier destination can read it; the
                        // key and the value are the same object.
                        setResult(FavoriteAddedResult, FavoriteAddedResult)
                        navigateBack(true)
                    }

                    is Fail -> {
                        // A failure without a title shows nothing and leaves the user on the form.
                        resource.title?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
        // A non-null favorite opens the change-favorite flow in Confirm mode for that favorite's
        // id and title; null values are ignored.
        viewModel.confirmationOnFavorite.observe(viewLifecycleOwner) {
            it?.let {
                hideKeyboard()
                navigateToChangeFavorite(it)
            }
        }
    }

    fun navigateToChangeFavorite(favorite: Favorite) {
        findNavController().navigate(
            RideNavigationDirections.actionChangeFavorite(
                favorite.id,
                favorite.title,
                ConfirmChangeFavoriteType.Confirm
            )
        )
    }


    fun saveFavorite(
        title: String,
        address: String,
        favoriteTypeResId: SmartLocationIcon
    ) {
        // Only HOME and WORK have their own events; STAR and any other icon log
        // addCustomFavoriteEvent.
        when (favoriteTypeResId) {
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }
        // The favorite type sent is the icon's id, not argsViewModel.favoriteType, while
        // smartLocationType is passed straight from the arguments.
        viewModel.addFavorite(
            location,
            title,
            address,
            argsViewModel.smartLocationType,
            favoriteTypeResId.id
        )
    }
}
