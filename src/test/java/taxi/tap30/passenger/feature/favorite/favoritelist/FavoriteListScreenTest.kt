/*
 * Drives the favourites page inside the menu activity through its Compose semantics tree, with the
 * test server's favourite stores filled per user before the page opens. Each test signs a user in,
 * fills the regular or parcel store keyed by user id, marks the user idle, opens the page through
 * menuHost, then settles until given texts appear. Small helpers find semantics nodes by text,
 * content description or editable text and invoke their OnClick or SetText actions. The stores are
 * read back to check what the server received. The last test builds MenuActivity itself to watch
 * the page's lookup jobs across teardown.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.executor.AppServiceTypeHandler
import auth.user.UserStatusStore2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Job
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.clickables
import testing.menuHost
import testing.nodes
import testing.settle

/**
 * The favourites page the menu opens lists the passenger's saved places and opens the map to add one; a saved place is
 * renamed and deleted from its row's options; a second home replaces the saved one only once the change is confirmed; with
 * the parcel service chosen, the page lists and deletes parcel favourites.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteListScreenTest {
    /**
     * The app under test, with its server, Koin container and context, built by the rule for each
     * test.
     */
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun aSavedPlaceIsRenamedAndThenDeletedFromItsRowsOptions() {
        val user = app.signIn("09120000072")
        // The regular store maps a user id to that user's saved places as JSON objects, so the
        // page's first load returns this one place with id 1.
        val saved = FavoriteEndpoints.store(app.server).regular
        saved[user.id] = mutableListOf(
            Gson().toJsonTree(SmartLocation(1, Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), "Gym", SmartLocationType.FAVORITE, 7)).asJsonObject
        )
        // Ids the server hands out for new places go on from 2, after the seeded one.
        FavoriteEndpoints.store(app.server).nextId = 2
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The decor view of the activity hosting the page is the root every helper below searches.
        val root = menuHost(MenuDestination.FavoriteList).requireActivity().window.decorView
        // The list fills only after the server answers, so nothing is tapped before the seeded
        // title shows.
        settle(root) { "Gym" in texts(root) }

        // Edit: the map opens on the place; its pin opens the form, which sends the new title.
        val edit = app.context.getString(R.string.favorite_edit_text)
        openOptions(root, "Gym")
        settle(root) { clickable(root, edit) != null }
        click(clickable(root, edit)!!)
        val pin = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { described(root, pin) != null }
        click(described(root, pin)!!)
        settle(root) { field(root, "Gym") != null }
        // Replaces the title field's text through its semantics action, as typing would.
        field(root, "Gym")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Pool"))
        // The sheet's submit button bears the pin's label.
        settle(root) { clickable(root, pin) != null && field(root, "Pool") != null }
        click(clickable(root, pin)!!)
        // The edit keeps the single stored entry and changes only its title.
        settle(root) { saved[user.id]!!.single().get("title").asString == "Pool" }
        // The form has closed, since no node still carries the pin description, and the list shows
        // the new title.
        settle(root) { "Pool" in texts(root) && described(root, pin) == null }

        // Delete: the row's Delete opens the confirmation sheet, whose own Delete removes it.
        val delete = app.context.getString(R.string.favorite_delete_text)
        openOptions(root, "Pool")
        settle(root) { clickable(root, delete) != null }
        click(clickable(root, delete)!!)
        val confirm = app.context.getString(R.string.remove_favorite_title)
        settle(root) { confirm in texts(root) }
        // Two clickables now carry the delete label; the last of them is taken as the sheet's own
        // button, not the row option.
        click(clickables(root, delete).last())
        settle(root) { "Pool" !in texts(root) }
        assertTrue(saved[user.id]!!.isEmpty())
    }

    @Test
    fun aSecondHomeReplacesTheSavedOneOnlyOnceTheChangeIsConfirmed() {
        val user = app.signIn("09120000075")
        val saved = FavoriteEndpoints.store(app.server).regular
        saved[user.id] = mutableListOf(Gson().toJsonTree(
            SmartLocation(1, Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), "Home", SmartLocationType.FAVORITE, SmartLocationIcon.HOME.id)
        ).asJsonObject)
        // The new home gets id 2, which the check after confirming relies on.
        FavoriteEndpoints.store(app.server).nextId = 2
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val root = menuHost(MenuDestination.FavoriteList).requireActivity().window.decorView
        settle(root) { "Vanak" in texts(root) }

        // A place added as home: the home icon is taken, so the page asks before changing the saved home.
        click(clickable(root, app.context.getString(R.string.favorite_lis_add_text))!!)
        val pin = app.context.getString(R.string.select_favorite_submit_text)
        settle(root) { described(root, pin) != null }
        click(described(root, pin)!!)
        settle(root) { clickable(root, "خانه") != null }
        click(clickable(root, "خانه")!!)
        // The submit button reports Disabled until an icon is picked; the wait ends once that
        // property is gone.
        settle(root) { clickable(root, pin)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        click(clickable(root, pin)!!)
        val change = app.context.getString(R.string.favorite_change_text)
        settle(root) { clickable(root, change) != null }
        // The change prompt is up but nothing is saved yet: the store still holds only the
        // original home, id 1.
        assertEquals(listOf(1), saved[user.id]!!.map { it.get("id").asInt })

        click(clickable(root, change)!!)
        // After confirming, the old home is gone and the new place, given id 2, is the only entry.
        settle(root) { saved[user.id]!!.map { it.get("id").asInt } == listOf(2) }
        assertEquals(SmartLocationIcon.HOME.id, saved[user.id]!!.single().get("iconId").asInt)
    }

    @Test
    fun withTheParcelServiceASavedParcelFavouriteIsListedAndDeleted() {
        val user = app.signIn("09120000073")
        // Parcel favourites live in their own store, keyed by user id like the regular one.
        val saved = FavoriteEndpoints.store(app.server).peyk
        saved[user.id] = mutableListOf(JsonParser.parseString(
            """{"id": 4, "userId": ${user.id}, "title": "Sara's office", "fullName": "Sara", "iconId": 2,
               "phoneNumber": "09121112222", "place": {"address": "Vanak St 5", "shortAddress": "Vanak",
               "location": {"latitude": 35.75, "longitude": 51.41}}}""",
        ) as JsonObject)
        // A regular favourite is seeded as well, so the test can show that the parcel page leaves
        // it out.
        FavoriteEndpoints.store(app.server).regular[user.id] = mutableListOf(
            Gson().toJsonTree(SmartLocation(1, Place("Azadi", "Azadi", Coordinates(35.7, 51.34)), "Gym", SmartLocationType.FAVORITE, 7)).asJsonObject
        )
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // Choosing the delivery service before the page opens makes it list the parcel store.
        app.koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        val root = menuHost(MenuDestination.FavoriteList).requireActivity().window.decorView
        settle(root) { "Sara's office" in texts(root) }
        assertTrue("Gym" !in texts(root))

        val delete = app.context.getString(R.string.favorite_delete_text)
        openOptions(root, "Sara's office")
        settle(root) { clickable(root, delete) != null }
        click(clickable(root, delete)!!)
        settle(root) { app.context.getString(R.string.remove_favorite_title) in texts(root) }
        click(clickables(root, delete).last())
        settle(root) { "Sara's office" !in texts(root) }
        assertTrue(saved[user.id]!!.isEmpty())
        // Deleting from the parcel list leaves the regular store's one entry in place.
        assertEquals(1, FavoriteEndpoints.store(app.server).regular[user.id]!!.size)
    }

    @Test
    fun thePagesAddressLookupsEndWithThePage() {
        val user = app.signIn("09120000074")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The activity is built here, not through menuHost, so the test keeps the controller that
        // drives pause, stop and destroy.
        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.FavoriteList)
        val page = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        val host = page.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The single FavoriteListScreen among the nav host's fragments; the Job in its
        // placeDataSource's coroutine context parents the address lookups.
        val lookups = host.childFragmentManager.fragments.filterIsInstance<FavoriteListScreen>().single().placeDataSource
        // At least one lookup must be running first, or the final check would pass on a page that
        // never started one.
        settle(page.get().window.decorView) { lookups.coroutineContext[Job]!!.children.any { it.isActive } }

        page.pause().stop().destroy()
        // After destroy, no child job of the lookups is still active.
        assertFalse(lookups.coroutineContext[Job]!!.children.any { it.isActive })
    }

    /** Taps the options icon of the row titled [title]: the clickable node inside the row's card. */
    private fun openOptions(root: View, title: String) {
        // The row's card is found by its title; this throws if no clickable carries it.
        val card = clickable(root, title)!!
        // Depth-first search of the card's descendants in child order: it returns the first node
        // with an OnClick action without looking inside it, and never checks the card itself.
        fun inner(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull {
            if (it.config.getOrNull(SemanticsActions.OnClick) != null) it else inner(it)
        }
        click(inner(card)!!)
    }

    private fun click(node: SemanticsNode) {
        // Runs the OnClick lambda with no touch event; throws if the node has no OnClick action or
        // its action is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * ContentDescription is a list of strings, so contains matches one whole description, not part
     * of one.
     */
    private fun described(root: View, description: String): SemanticsNode? =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /**
     * Matches only a field whose current text equals the given text exactly.
     */
    private fun field(root: View, text: String): SemanticsNode? =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    /**
     * Every node adds each part of its Text property, so a node with several text parts adds
     * several entries.
     */
    private fun texts(root: View): List<String> =
        nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
