package taxi.tap30.passenger.feature.favorite.addfavorite

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.favorite3.FavoriteViewModel
import app.state.Success
import auth.user.UserStatusStore2
import com.google.gson.Gson
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.server.FavoriteEndpoints
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.search.ui.ride.request.SearchFullScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.idleMain
import testing.menuHost
import testing.nodes
import testing.settle

/**
 * The menu's add-favourite map page: a home added after a look at the search page is saved and told once, its confirmation
 * opened once; a place of the "Other" type is saved only under a title typed for it; the passenger's saved favourites
 * loading open no confirmation over the page; a home is saved at the device's last fix, however old.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFavoriteMapScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun aHomeAddedAfterTheSearchPageIsSavedToldAndConfirmedOnce() {
        val user = app.signIn("09120000076")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val host = menuHost(MenuDestination.FavoriteMap)
        val activity = host.requireActivity()
        val root = activity.window.decorView
        val search = app.context.getString(R.string.search_title)
        settle(root) { clickable(root, search) != null }

        // The search page takes the map page's place and is left: the map page's view is made anew.
        click(clickable(root, search)!!)
        // Waiting until the search page is the host's only child fragment shows it replaced the
        // map page, so popping back rebuilds the map page's view.
        settle(root) { host.childFragmentManager.fragments.singleOrNull() is SearchFullScreen }
        host.navController.popBackStack()
        val pin = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { pin(root, pin) != null }

        // Registered only after returning from search, so it records just the destinations opened
        // by the add flow; the later count must come out as exactly one confirmation.
        val opened = mutableListOf<Int>()
        host.navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        click(pin(root, pin)!!)
        // The home option is found by its Persian label.
        settle(root) { clickable(root, "خانه") != null }
        click(clickable(root, "خانه")!!)
        // The sheet's submit button bears the pin's label.
        settle(root) { clickable(root, pin)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        click(clickable(root, pin)!!)
        // The activity finishing and the confirmation having opened are both needed before the
        // counts below are stable.
        settle(root) { activity.isFinishing && R.id.change_favorite_view in opened }

        // Exactly one entry stored, one toast and one confirmation, so neither the save nor its
        // notice ran twice.
        assertEquals(1, FavoriteEndpoints.store(app.server).regular[user.id]!!.size)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(1, opened.count { it == R.id.change_favorite_view })
        assertEquals(app.context.getString(R.string.message_favorite_added_successfully_title), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOtherPlaceIsSavedOnlyUnderATitleTypedForIt() {
        val user = app.signIn("09120000078")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // orEmpty yields an empty list while the passenger has no stored entry, so the empty check
        // below works before any save.
        fun titles() = FavoriteEndpoints.store(app.server).regular[user.id].orEmpty().map { it.get("title").asString }
        val root = menuHost(MenuDestination.FavoriteMap).requireActivity().window.decorView
        val pin = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { pin(root, pin) != null }
        click(pin(root, pin)!!)
        val other = app.context.getString(R.string.favoritelocationsaveinfo_other)
        settle(root) { clickable(root, other) != null }
        click(clickable(root, other)!!)
        // Choosing Other adds a text field, leaving two nodes that accept text.
        settle(root) { nodes(root).count { it.config.getOrNull(SemanticsActions.SetText) != null } == 2 }

        // With no title the submit is disabled: its tap saves nothing.
        assertEquals(Unit, clickable(root, pin)!!.config.getOrNull(SemanticsProperties.Disabled))
        click(clickable(root, pin)!!)
        // Gives any request the tap might have started time to reach the server before checking
        // nothing was stored.
        idleMain(1000)
        assertEquals(emptyList<String>(), titles())

        // The text is set through the semantics action of the first text field in tree order; the
        // stored title then being "Gym" shows that field is the title.
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gym"))
        settle(root) { clickable(root, pin)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        click(clickable(root, pin)!!)
        settle(root) { titles() == listOf("Gym") }
    }

    @Test
    fun theSavedFavouritesLoadingOpenNoConfirmationOverThePage() {
        val user = app.signIn("09120000077")
        // Two favourites are seeded as JSON trees before the page opens, so loading them happens
        // while the page is shown.
        FavoriteEndpoints.store(app.server).regular[user.id] = listOf(
            SmartLocation(1, Place("Vanak", "Vanak Sq", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7),
            SmartLocation(2, Place("Tajrish", "Tajrish Sq", Coordinates(35.80, 51.43)), "Park", SmartLocationType.FAVORITE, 7),
        ).mapTo(mutableListOf()) { Gson().toJsonTree(it).asJsonObject }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val host = menuHost(MenuDestination.FavoriteMap)
        val favorites = host.requireActivity().getViewModel<FavoriteViewModel>()
        // Once the view model holds both entries, the page must still be the map screen and not a
        // confirmation.
        settle(host.requireActivity().window.decorView) { (favorites.currentState.favoriteLocations as? Success)?.data?.size == 2 }

        assertEquals(R.id.favorite_map_screen, host.navController.currentDestination?.id)
    }

    @Test
    fun aHomeIsSavedWhereTheLastFixWasTakenLongAgo() {
        val user = app.signIn("09120000079")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The device's last fix, taken a month ago: the page opens there.
        val vanak = Coordinates(35.7575, 51.4097)
        // The fix age is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the 30L keeps the product a
        // Long, as it exceeds Int's maximum of 2,147,483,647.
        app.context.getSharedPreferences("prefs", 0).edit()
            .putString("last_location", Gson().toJson(CurrentLocation(vanak)))
            .putLong("LastLocationFetchTime", System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)
            .commit()
        val root = menuHost(MenuDestination.FavoriteMap).requireActivity().window.decorView
        val pin = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { pin(root, pin) != null }
        click(pin(root, pin)!!)
        settle(root) { clickable(root, "خانه") != null }
        click(clickable(root, "خانه")!!)
        settle(root) { clickable(root, pin)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        click(clickable(root, pin)!!)
        // Waits only until the passenger has any stored list; single() below then requires it to
        // hold exactly one entry.
        settle(root) { FavoriteEndpoints.store(app.server).regular[user.id] != null }

        val saved = Gson().fromJson(FavoriteEndpoints.store(app.server).regular[user.id]!!.single(), SmartLocation::class.java)
        // A tolerance of 1e-6 degrees allows for rounding in the JSON round trip.
        assertEquals(vanak.latitude, saved.place.location.latitude, 1e-6)
        assertEquals(vanak.longitude, saved.place.location.longitude, 1e-6)
    }

    /**
     * Invokes the node's OnClick action directly; the !! fails the test if the node carries the
     * property with no action.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * ContentDescription is a list of strings, so contains needs an exact match with one entry;
     * null when no node has it, which lets settle keep waiting.
     */
    private fun pin(root: View, description: String): SemanticsNode? =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
}
