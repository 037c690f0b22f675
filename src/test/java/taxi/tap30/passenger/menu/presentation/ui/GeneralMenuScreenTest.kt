package taxi.tap30.passenger.menu.presentation.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import app.menu3.MenuHost
import app.profile.ProfileStore
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.waitUntil

/** A host whose drawer is closed at once, so a menu entry's action runs as soon as it is tapped. */
class DrawerHostActivity : AppCompatActivity(), MenuHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Tap30Base)
        super.onCreate(savedInstanceState)
    }

    override fun openMenu() {}
    override fun closeMenu(afterClosed: (() -> Unit)?) { afterClosed?.invoke() }
    override fun lockMenu() {}
    override fun unlockMenu() {}
}

/** The side menu: it shows the passenger and the entries, and an entry opens its page in MenuActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralMenuScreenTest {
    private val phone = "09120000061"

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin
    private val user = server.state.session.user(phone)

    @Test
    fun theMenuShowsThePassengerAndItsEntriesAndAnEntryOpensItsPage() {
        koin.get<AccountManager2>().addAccount("refresh", server.state.session.newAccessToken(user), phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        koin.get<ProfileStore>().setProfile(Profile("Sara", "Ahmadi", null, phone, null, false, false, false, SsnVerificationStatus.NOT_CHECKED))
        val activity = Robolectric.buildActivity(DrawerHostActivity::class.java).setup().get()
        val screen = GeneralMenuScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val favourites = activity.getString(R.string.menu_favorite)
        var row: View? = null
        waitUntil { row = viewWithText(screen.requireView(), favourites); row != null }
        waitUntil { viewWithText(screen.requireView(), "Sara Ahmadi") != null }
        assertEquals(View.VISIBLE, viewWithText(screen.requireView(), activity.getString(R.string.menu_settings))?.visibility)

        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getSerializableExtra("menu_destination") is MenuDestination.FavoriteList)
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
