package taxi.tap30.passenger.feature.favorite.addfavorite

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.favorite3.FavoriteViewModel
import app.ride.navigation2.RideNavigationDirections
import app.state.Success
import auth.user.UserStatusStore2
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.server.FavoriteEndpoints
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.hostGraph
import testing.nodes
import testing.settle

/** The add-favourite form the ride graph opens for a place: "home", chosen beforehand, is saved under the home label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFavoriteSubmitScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aHomeFavouriteIsSavedUnderTheHomeLabel() {
        val user = app.signIn("09120000073")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The favourites list stands in as an empty page: this test follows the form only.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)
        host.navController.navigate(
            RideNavigationDirections.actionAddFavoriteSubmit(LatLng(35.75, 51.41), FavoriteType.HOME, SmartLocationType.FAVORITE, true)
        )
        val root = host.requireActivity().window.decorView
        val save = app.context.getString(R.string.favorite_select_add_title)
        // The title bar carries the same words; the button is the clickable node around them.
        settle(root) { saveButton(root, save) != null }
        loadedFavorites(host)

        saveButton(root, save)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val added = app.context.getString(R.string.message_favorite_added_successfully_title)
        settle(root) { ShadowToast.getTextOfLatestToast() == added }

        val saved = FavoriteEndpoints.store(app.server).regular[user.id].orEmpty().single()
        assertEquals(app.context.getString(R.string.favoritelocationsaveinfo_home), saved.get("title").asString)
        assertEquals(SmartLocationIcon.HOME.id, saved.get("iconId").asInt)
    }

    /**
     * The page's shared view model once it is done loading the list, as it is by the time a passenger taps: it loads twice
     * (its own silent load, then the one the signed-in status starts), so the list stays loaded for a second.
     */
    private fun loadedFavorites(host: NavHostFragment): FavoriteViewModel {
        val favorites = host.requireActivity().getViewModel<FavoriteViewModel>()
        var loadedSince = System.currentTimeMillis()
        settle(host.requireActivity().window.decorView) {
            if (favorites.currentState.favoriteLocations !is Success) loadedSince = System.currentTimeMillis()
            System.currentTimeMillis() - loadedSince > 1000
        }
        return favorites
    }

    /** The smallest clickable node holding [text]: the button, not a layout around it. */
    private fun saveButton(root: View, text: String): SemanticsNode? = nodes(root)
        .filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node) }
        .minByOrNull { texts(it).size }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
