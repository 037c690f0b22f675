/*
 * Covers three cases: the start drawer's side menu, the back key with the drawer open, and
 * MenuActivity opened from a parcelled Compose destination. The drawer tests sign a passenger in,
 * mark them Idle and build MainActivity, then open the drawer and drive its animation with slide.
 * Robolectric draws no frames, so without slide the drawer never settles. The first test waits for
 * the menu's texts, checks the profile, list and support sections by window bounds, and clicks the
 * favorites row. It then expects the drawer closed and a started MenuActivity intent with a
 * FavoriteList destination. The third test parcels an intent and rebuilds it before starting the
 * activity.
 */
package taxi.tap30.passenger

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.text.BasicText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.binding.MenuDrawerLayoutBinding
import app.profile.ProfileStore
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import taxi.tap30.passenger.menu.presentation.ui.GeneralMenuScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.nodes
import testing.textOf
import testing.waitUntil
import java.time.Duration
import testing.windowBounds

/**
 * The home's start drawer holds the side menu: the profile (avatar, then name above phone) at the top, the entries below it, support
 * below them; an entry closes the drawer, then opens its page in MenuActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityDrawerTest {
    /**
     * The same number is signed in by both drawer tests.
     */
    private val phone = "09120000191"

    @get:Rule
    val app = StandInApp()

    @Test
    fun theDrawerShowsTheSideMenuAndAnEntryOpensItsPageOnceTheDrawerHasClosed() {
        val user = app.signIn(phone)
        // The status is set before the activity is built, so MainActivity starts with the
        // passenger already Idle.
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // First and last name here are the "Sara Ahmadi" text waited for below.
        app.koin.get<ProfileStore>().setProfile(Profile("Sara", "Ahmadi", null, phone, null, false, false, false, SsnVerificationStatus.NOT_CHECKED))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.mainActivityBinding.drawerLayout

        drawer.openDrawer(GravityCompat.START)
        // openDrawer animates, so isDrawerOpen only turns true after slide has stepped it to the
        // end.
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = activity.supportFragmentManager.findFragmentById(R.id.general_menu) as GeneralMenuScreen
        var row: View? = null
        // The matching TextView is kept in row from inside the polling lambda for the click later.
        waitUntil { row = viewWithText(menu.requireView(), activity.getString(R.string.menu_favorite)); row != null }
        waitUntil { viewWithText(menu.requireView(), "Sara Ahmadi") != null }
        with(MenuDrawerLayoutBinding.bind(menu.requireView())) {
            // Each view's bounds are in window coordinates, destructured in list order; this local
            // phone shadows the field.
            val (profile, avatar, name, phone) = listOf(drawerMenuProfileSection, drawerMenuAvatar, drawerMenuPersonName, drawerMenuPersonPhone).map(::windowBounds)
            // Avatar and name both sit inside the profile section without overlapping, and the
            // phone starts at or below the name's bottom.
            assertTrue(profile.contains(avatar) && profile.contains(name) && !Rect.intersects(avatar, name) && phone.top >= name.bottom)
            val (list, support) = listOf(drawerMenuItemsRecycler, drawerMenuSupportSection).map(::windowBounds)
            // Order top to bottom is profile, list, support, and support must have a non-zero
            // area.
            assertTrue(list.top >= profile.bottom && support.top >= list.bottom && !support.isEmpty)
        }

        // Walks up from the text to the ancestor whose parent is the RecyclerView, which is the
        // row itself, and clicks it; first throws if no such ancestor exists.
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // The close is animated too, and the page opens only after it finishes, so the slide is
        // run again.
        slide(drawer)

        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Pops started intents until MenuActivity's; nextStartedActivity returns null when the
        // queue is empty, which ends the sequence and makes first throw.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == MenuActivity::class.java.name }
        assertTrue(opened.getSerializableExtra("menu_destination") is MenuDestination.FavoriteList)
    }

    @Test
    fun backWithTheDrawerOpenOnlyClosesTheDrawer() {
        val user = app.signIn(phone)
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.mainActivityBinding.drawerLayout
        drawer.openDrawer(GravityCompat.START)
        slide(drawer)

        // Back is pressed while the drawer is fully open.
        activity.onBackPressed()
        slide(drawer)

        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Not finishing shows that back was spent on closing the drawer.
        assertFalse(activity.isFinishing)
    }

    /** A page drawn in Compose opens in MenuActivity from its destination, which travels parcelled as every intent does. */
    @Test
    fun aComposePageOpensInMenuActivityFromItsParcelledDestination() {
        // The destination carries a composable lambda as its content.
        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.ComposeScreen { BasicText("Compose page") })
        // After writing, the data position is rewound to 0 so createFromParcel reads from the
        // start.
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        val activity = Robolectric.buildActivity(MenuActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        // Lets the composition run before its semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only nodes with text are kept, so the page must show exactly that one text.
        assertEquals(listOf("Compose page"), nodes(activity.window.decorView).mapNotNull(::textOf))
    }

    /** Runs the drawer's slide for a second of frames; Robolectric draws none, so each frame's scroll step is run here. */
    private fun slide(drawer: DrawerLayout) = repeat(60) {
        // 60 steps of 16 ms is about 960 ms; each computeScroll advances the drawer's drag helper
        // by the elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /**
     * Depth-first in child order; it returns the first TextView whose text matches exactly, or
     * null.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
