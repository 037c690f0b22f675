package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.nav.LoyaltyHomeArgs
import app.loyalty.nav.LoyaltyIntroViewModel
import auth.user.UserStatusStore2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.core.usecase.UserStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * Opening the loyalty club as a passenger who has not joined it: the loading screen asks for the club's home and,
 * told to sign up first, opens the intro with the server's sign-up prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHomeLoadingScreenTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin

    @Test
    fun aPassengerOutsideTheClubIsSentToTheIntro() {
        val phone = "09120000164"
        val user = app.signIn(phone)
        koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val loading = R.id.openLoyaltyHomeLoading
        val intro = R.id.openLoyaltyIntro
        val home = R.id.openLoyaltyHome
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = loading
                setClassName(LoyaltyHomeLoadingScreen::class.java.name)
                putAction(R.id.openLoyaltyIntro, NavAction(intro))
                putAction(R.id.openLoyaltyHome, NavAction(home))
            })
            // Plain screens stand for the intro and the home: only where the loading screen goes is looked at.
            addDestination(FragmentNavigator.Destination(fragments).apply { id = intro; setClassName(Fragment::class.java.name) })
            addDestination(FragmentNavigator.Destination(fragments).apply { id = home; setClassName(Fragment::class.java.name) })
            setStartDestination(loading)
        }
        navController.setGraph(graph, LoyaltyHomeArgs(0).toBundle())

        waitUntil { navController.currentDestination?.id == intro }
        val prompt = LoyaltyIntroViewModel.fromBundle(navController.currentBackStackEntry!!.arguments!!).signupErrorPayload
        assertEquals("Join the loyalty club" to "Earn stars on every ride and spend them in the club store", prompt.title to prompt.description)
    }
}
