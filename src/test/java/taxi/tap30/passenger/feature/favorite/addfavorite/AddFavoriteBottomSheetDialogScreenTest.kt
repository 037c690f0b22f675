package taxi.tap30.passenger.feature.favorite.addfavorite

import android.app.Application
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.favorite3.FavoriteViewModel
import app.ride.navigation2.RideNavigationDirections
import app.state.Success
import auth.user.UserStatusStore2
import com.google.android.material.textfield.TextInputEditText
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.row
import testing.runUntil
import testing.idleMain

/** The add-favourite sheet the ride graph opens for a place: a custom favourite is saved under the typed title and the icon picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFavoriteBottomSheetDialogScreenTest {
    @get:Rule
    val app = StandInApp()

    private fun NavHostFragment.sheet(): AddFavoriteBottomSheetDialogScreen? =
        childFragmentManager.fragments.filterIsInstance<AddFavoriteBottomSheetDialogScreen>().firstOrNull()

    @Test
    fun aCustomFavouriteIsSavedUnderItsTitleAndTheSheetCloses() {
        val user = app.signIn("09120000072")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The favourites list stands in as an empty page: this test follows the sheet only.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)

        // As on the home page, the shared favourites are loaded before the sheet opens.
        val favorites = host.requireActivity().getViewModel<FavoriteViewModel>()
        runUntil { favorites.currentState.favoriteLocations is Success }

        host.navController.navigate(RideNavigationDirections.actionGlobalShowAddFavoriteDialog(LatLng(35.75, 51.41)))
        idleMain()
        runUntil { host.sheet()?.view?.findViewById<View>(R.id.addFavoriteContainerLayout)?.visibility == View.VISIBLE }
        val view = host.sheet()!!.requireView()
        // The chosen type (a place of its own) stands apart from the others, its title readable on the sheet.
        fun title(id: Int) = view.requireViewById<FavoriteButtonView>(id).getTitleTextView().currentTextColor
        val chosen = title(R.id.addFavoriteOtherFavoriteTypeButton)
        assertNotEquals(title(R.id.addFavoriteHomeFavoriteTypeButton), chosen)
        assertTrue(ColorUtils.calculateContrast(chosen, Color.WHITE) >= 4.5)
        // Each type button names its type.
        assertTrue(listOf(R.id.addFavoriteHomeFavoriteTypeButton, R.id.addFavoriteWorkFavoriteTypeButton, R.id.addFavoriteOtherFavoriteTypeButton)
            .none { view.requireViewById<FavoriteButtonView>(it).getTitle().isNullOrBlank() })

        // Without a title the save button refuses the tap and the sheet stays.
        view.requireViewById<View>(R.id.addFavoriteSaveButton).performClick()
        idleMain()
        assertEquals(view, host.sheet()?.view)

        // The icon picked from the icon sheet (its third row: the heart) is the one saved.
        view.requireViewById<View>(R.id.addFavoriteChooseIconButton).performClick()
        runUntil { host.childFragmentManager.fragments.any { it is SelectFavoriteIconDialogScreen && it.view != null } }
        val icons = host.childFragmentManager.fragments.filterIsInstance<SelectFavoriteIconDialogScreen>().single()
        icons.requireView().requireViewById<RecyclerView>(R.id.chooseFavoriteIconList).row(2).performClick()
        runUntil { host.childFragmentManager.fragments.none { it is SelectFavoriteIconDialogScreen } }

        view.requireViewById<TextInputEditText>(R.id.addFavoriteTitleInput).setText("Gym")
        view.requireViewById<View>(R.id.addFavoriteSaveButton).performClick()

        runUntil { host.sheet() == null }
        val saved = FavoriteEndpoints.store(app.server).regular[user.id].orEmpty()
        assertEquals(listOf("Gym"), saved.map { it.get("title").asString })
        assertEquals(SmartLocationIcon.HEART.id, saved.single().get("iconId").asInt)
    }
}
