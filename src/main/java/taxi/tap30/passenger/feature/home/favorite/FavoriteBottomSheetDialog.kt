/*
 * Shows the user's favorite places in a bottom sheet and returns the one they pick to whoever
 * opened it. A FavoriteAdapter gets four callbacks, in this order: add home, add work, change an
 * existing favorite, and pick a regular favorite. The list comes from the activity-shared
 * FavoriteViewModel. Every state it emits is mapped into adapter items. Picking an item sets a
 * result under SelectionKey and closes the sheet, while the add button leaves through
 * RouteNavigator instead of the fragment's nav controller.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ride.navigation2.RideNavigationDirections
import databinding.DialogFavoritelistBinding
import favorites.FavoriteAdapter
import navigation.MenuDestination
import navigation.RouteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util2.setUpAsLinear
import app.resources7.LayoutIds
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.extension.viewBound
import app.favorite2.FavoriteItem
import app.favorite2.toUserFavorite
import app.favorite3.FavoriteViewModel

class FavoriteBottomSheetDialog :
    BaseBottomSheetDialogFragment(LayoutIds.dialog_favoritelist) {

    /**
     * Koin supplies this navigator. It is used only by the add button, which navigates against the
     * activity rather than this fragment's back stack.
     */
    private val navigator by inject<RouteNavigator>()

    /**
     * Activity-scoped, so the favorites state is shared with other fragments that ask for the same
     * view model.
     */
    internal val favoriteViewModel by sharedViewModel<FavoriteViewModel>()

    private val viewBinding by viewBound(DialogFavoritelistBinding::bind)

    private fun onAddFavoriteClick(view: View) {
        navigator.navigate(requireActivity(), MenuDestination.FavoriteList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The home and work callbacks pass a third argument of false to the add-favorite action.
        // The list screen calls the same action without it.
        val favoriteAdapter = FavoriteAdapter(
            {
                findNavController().navigate(
                    RideNavigationDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.HOME,
                        false
                    )
                )
            },
            {
                findNavController().navigate(
                    RideNavigationDirections.actionGlobalAddFavorite(
                        SmartLocationType.FAVORITE,
                        SmartLocationIcon.WORK,
                        false
                    )
                )
            },
            { userFavoriteItem ->
                findNavController().navigate(
                    RideNavigationDirections.actionChangeFavorite(
                        userFavoriteItem.id, userFavoriteItem.title,
                        ConfirmChangeFavoriteType.Confirm
                    )
                )
            },
            {
                // The result is set before dismiss(), so it is already recorded when the sheet
                // closes.
                setResult(
                    SelectionKey,
                    FavoriteSelectionResult(it)
                )
                dismiss()
            }
        )
        viewBinding.favoriteDialogRecyclerView.setUpAsLinear(
            adapter = favoriteAdapter
        )

        // Called on every view creation, before subscribing to the state.
        favoriteViewModel.favoriteScreenCreated()

        favoriteViewModel.subscribe {
            // Null data becomes two placeholders, home and work. An empty but non-null list
            // reaches the adapter as is, so the sheet shows no placeholders in that case.
            val favorites = it.favoriteLocations.data?.map { location ->
                location.toUserFavorite()
            }
            if (favorites != null) {
                favoriteAdapter.updateAdapter(favorites)
            } else {
                favoriteAdapter.updateAdapter(
                    listOf(
                        FavoriteItem.HomeFavoriteItem,
                        FavoriteItem.WorkFavoriteItem
                    )
                )
            }
        }

        viewBinding.addFavoriteButton.setOnClickListener {
            onAddFavoriteClick(it)
        }
    }

    companion object {

        // Key under which the picked favorite is delivered as the dialog's result
        object SelectionKey

        /**
         * Despite its name, latLng holds the whole RegularFavoriteItem that was picked.
         */
        data class FavoriteSelectionResult(val latLng: FavoriteItem.RegularFavoriteItem)
    }
}
