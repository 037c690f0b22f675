/*
 * Checks the terms gate at the start. A passenger is signed in and stored as idle, the server's
 * terms version is raised to 2, and MainActivity is started. The test then waits for the terms
 * sheet and its Compose text, fires the Accept node's click action, and expects three things: the
 * home appears, the server records the approval, and the sheet is gone.
 */
package taxi.tap30.passenger.feature.splash

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.Configuration
import androidx.work.WorkManager
import app.passenger.ride.UserRepository
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AppConfigEndpoints
import start.ShadowGoogleApiAvailability
import superapp.home.SuperAppScreen
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import testing.find
import testing.StandInApp
import testing.clickable
import testing.nodes
import testing.settle
import testing.textOf
import testing.waitUntil

/** Terms the passenger has not approved stop the app's start at the terms sheet; accepting them lets the splash go on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class TacBottomSheetScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun newTermsOpenTheSheetAndAcceptingThemGoesOnToTheSuperAppHome() {
        val phone = "09120000251"
        val user = app.signIn(phone)
        // The user must be saved and set idle before the activity starts, so the start treats the
        // passenger as signed up.
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        val terms = AppConfigEndpoints.settings(app.server)
        // The version is set before the activity starts, so the start's request sees it; the
        // sheet's text names this number.
        terms.termsVersion = 2
        // WorkManager may already be initialized in this process, so it is initialized only if
        // needed. The inline executor runs any scheduled work on the calling thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var sheet: TacBottomSheetScreen? = null
        // The sheet is added asynchronously; the loop ends once it exists and has a view.
        waitUntil { sheet = activity.supportFragmentManager.find(TacBottomSheetScreen::class.java) as TacBottomSheetScreen?; sheet?.view != null }
        val view = sheet!!.requireView()
        // The sheet's content is Compose, so settle waits until a semantics node with this exact
        // text exists before the test clicks anything.
        settle(view) { nodes(view).any { textOf(it) == "The terms and conditions have changed (version 2)." } }
        // The click is sent by invoking the Accept node's OnClick semantics action directly. If
        // clickable finds no such node, the !! fails the test.
        clickable(view, "Accept")!!.config[SemanticsActions.OnClick].action!!()

        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
        // approvedTerms maps user ids to the version each user approved, so the accepted sheet
        // must have sent version 2 for this user.
        assertEquals(2, terms.approvedTerms[user.id])
        assertNull(activity.supportFragmentManager.find(TacBottomSheetScreen::class.java))
    }
}
