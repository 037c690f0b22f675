/*
 * Full-screen list of the user's favorite places, using the same FavoriteAdapter and shared
 * FavoriteViewModel as the bottom-sheet dialog. Picking a favorite sends its converted location to
 * the hosting activity, not to a fragment result. State updates fill the adapter only when the
 * load succeeded, and fall back to home and work placeholders when the list is empty. After each
 * emission, the adapter's item count decides whether the empty-state illustration is shown. The
 * toolbar's back icon and the add button are wired last.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.callback.OnResultProvidedListener
import com.bumptech.glide.Glide
import app.ui.binding2.FavoriteListBinding
import favorites.FavoriteAdapter
import app.ride.navigation2.RideNavigationDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util2.setUpAsLinear
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.state.Success
import statusbar.zero
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import app.ui.input.gone
import app.ui.input.visible
import app.favorite2.FavoriteItem
import app.favorite2.toUserFavorite
import app.favorite3.FavoriteViewModel

class FavoriteListScreen : BaseFragment() {

    private val favoriteViewModel by sharedViewModel<FavoriteViewModel>()

    private val viewBinding: FavoriteListBinding by viewBound(FavoriteListBinding::bind)

    override val layoutId: Int
        get() = LayoutIds.screen_favoritelist

    override val applyTopMargin: Boolean
        get() = false

    /**
     * The safe call does nothing if the fragment is no longer attached to an activity.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onAddFavoriteClick(view: View) {
        findNavController().navigate(
            RideNavigationDirections.actionGlobalAddFavorite(SmartLocationType.FAVORITE)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status bar is styled before the base class sets up the view.
        zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onViewCreated(view, savedInstanceState)

        // If the activity does not implement OnResultProvidedListener, the safe cast yields null
        // and a selection is silently dropped. Otherwise the activity receives Unit as the key and
        // the item's location wrapped in FavoriteResultNto.
        val favoriteAdapter = FavoriteAdapter(
            {
                findNavController().navigate(
                    RideNavigationDirections.actionGlobalAddFavorite(SmartLocationType.FAVORITE, SmartLocationIcon.HOME)
                )
            },
            {
                findNavController().navigate(
                    RideNavigationDirections.actionGlobalAddFavorite(SmartLocationType.FAVORITE, SmartLocationIcon.WORK)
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
                (activity as? OnResultProvidedListener)?.onResultProvided(
                    Unit,
                    FavoriteResultNto(it.location.toLocation())
                )
            }
        )
        viewBinding.favoriteListRecyclerView.setUpAsLinear(
            adapter = favoriteAdapter
        )

        favoriteViewModel.favoriteScreenCreated()

        // Only a Success state with non-null data changes the adapter. Loading or failed states
        // leave the previous items in place, but the empty-state check below still runs.
        subscribeOnView(favoriteViewModel) { favoriteViewState ->
            favoriteViewState.favoriteLocations.takeIf { it is Success<*> }?.data?.let { favorites ->
                if (favorites.isNotEmpty()) {
                    favoriteAdapter.updateAdapter(favorites.map {
                        it.toUserFavorite()
                    })
                } else {
                    // An empty success shows the home and work placeholders, unlike the dialog,
                    // which shows nothing for an empty list.
                    favoriteAdapter.updateAdapter(
                        listOf(
                            FavoriteItem.HomeFavoriteItem,
                            FavoriteItem.WorkFavoriteItem
                        )
                    )
                }
            }

            // With two placeholders the item count is 2, which is below 4, so the illustration
            // appears. Four or more items hide it. The check is repeated on every emission.
            if (favoriteAdapter.itemCount < 4) {
                showEmptyState()
            } else {
                viewBinding.favoriteListEmptyImage.gone()
            }
        }

        viewBinding.favoriteToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        viewBinding.favoriteListAddFavorite.setOnClickListener {
            onAddFavoriteClick(it)
        }
    }


    /**
     * Makes the image visible and reloads the illustration through Glide on every call, using the
     * image view's own context.
     */
    private fun showEmptyState() {
        viewBinding.favoriteListEmptyImage.visible()
        Glide.with(viewBinding.favoriteListEmptyImage.context)
            .load(DrawableResources.tapsi_illustration_01)
            .into(viewBinding.favoriteListEmptyImage)
    }
}
