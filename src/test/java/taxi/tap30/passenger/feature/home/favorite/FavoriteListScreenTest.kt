package taxi.tap30.passenger.feature.home.favorite

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import app.passenger.data.FavoriteLocationRepositoryImpl
import auth.user.UserStatusStore2
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.FavoriteApi
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.removefavorite.RemoveFavoriteDialog
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.find
import testing.signedInRetrofit
import testing.waitUntil

/**
 * Picking a favourite from home: the list opened for a selection shows the passenger's saved places, and the one
 * tapped goes back to the screen that asked for it; a row's delete opens the removal sheet, which names the place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteListScreenTest {
    private val phone = "09120000041"

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin
    private val user = server.state.session.user(phone)
    private val token = server.state.session.newAccessToken(user)

    @Test
    fun theTappedFavouriteGoesBackToTheScreenThatAskedForIt() {
        val gym = Coordinates(35.75, 51.41)
        val picker = listWithGym(gym)

        var row: View? = null
        waitUntil { row = rowTitled(picker.window.decorView, "Gym"); row != null }
        // The list stands below the add button, which stands below the toolbar.
        val add = picker.requireViewById<View>(R.id.favoriteListAddFavorite)
        assertTrue(picker.requireViewById<View>(R.id.favoriteListRecyclerView).top >= add.bottom && add.top >= picker.requireViewById<View>(R.id.favoriteToolbar).bottom)
        row!!.performClick()

        assertEquals(2049, shadowOf(picker).resultCode)
        assertEquals(FavoriteResultNto(gym), shadowOf(picker).resultIntent.getSerializableExtra("selectedLocation"))
    }

    @Test
    fun theRemovalSheetNamesTheFavourite() {
        val picker = listWithGym(Coordinates(35.75, 51.41))

        var row: View? = null
        waitUntil { row = rowTitled(picker.window.decorView, "Gym"); row != null }
        row!!.findViewById<View>(R.id.regularFavoriteItemDelete)!!.performClick()

        var sheet: RemoveFavoriteDialog? = null
        waitUntil { sheet = picker.supportFragmentManager.find(RemoveFavoriteDialog::class.java) as? RemoveFavoriteDialog; sheet?.view != null }
        val description = sheet!!.requireView().findViewById<TextView>(R.id.removeFavoriteDescription)!!.text.toString()
        assertTrue(description, description.contains("Gym"))
    }

    @Test
    fun withNoFavouritesTheHomeAndWorkRowsSayWhatTheyAdd() {
        val picker = listWithGym(null)
        waitUntil { rowTitled(picker.window.decorView, picker.getString(R.string.add_home_favorite_title)) != null }
        assertTrue(hasText(picker.window.decorView, picker.getString(R.string.add_work_favorite_title)))
    }

    /** The passenger's favourites list opened for a selection, holding one saved place, "Gym" at [at] (none when null). */
    private fun listWithGym(at: Coordinates?): FragmentActivity {
        if (at != null) runBlocking {
            FavoriteLocationRepositoryImpl(signedInRetrofit(server.baseUrl, token).create(FavoriteApi::class.java))
                .addFavoriteLocation(SmartLocation(0, Place("Vanak", "Vanak", at), "Gym", SmartLocationType.FAVORITE, 7))
        }
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        // What the start flow records once the signed-in passenger's data is loaded.
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(home, FragmentDestination.FavoriteList(isSelectingFavorite = true))
        return Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
            .setup().get()
    }

    private fun rowTitled(view: View, title: String): View? = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { hasText(it, title) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowTitled(view.getChildAt(it), title) }
        else -> null
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
