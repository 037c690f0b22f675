package taxi.tap30.passenger.feature.referral

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.session.FetchProfileUseCase
import deeplink.FragmentDestination
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.fragmentPage
import testing.screen
import testing.waitUntil
import testing.loadCoreServices

/**
 * Refer a passenger, as the menu opens it, once the app has its user and core services from the stand-in server: the
 * screen shows the user's code; sharing by Telegram without Telegram installed only says so, and once that notice is
 * over the general share sends the server's share message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun telegramMissingIsToldThenTheGeneralShareSendsTheServersMessage() {
        val user = app.signIn("09120000201")
        // What the app does as it starts: the home fetches the profile (saving the user), the splash the core services.
        runBlocking { app.koin.get<FetchProfileUseCase>().coroutine(Unit) }
        app.koin.loadCoreServices()

        val screen = fragmentPage(FragmentDestination.PassengerReferral).screen<ReferralScreen>()
        val view = screen.requireView()
        waitUntil { view.requireViewById<TextView>(R.id.textview_referral_referralcode).text.toString() == user.referralCode }
        waitUntil { view.requireViewById<TextView>(R.id.textview_referral_title).text.toString() == "Share your code ${user.referralCode} with your friends" }

        view.requireViewById<View>(R.id.imageview_referral_sharetelegram).performClick()
        assertEquals(app.context.getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen.requireActivity()).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.requireViewById<View>(R.id.imageview_referral_sharegeneral).performClick()

        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Sign up with my code ${user.referralCode}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutAnSmsAppTheMessagesShareOpensNothingAndSharingStaysOn() {
        val user = app.signIn("09120000203")
        runBlocking { app.koin.get<FetchProfileUseCase>().coroutine(Unit) }
        app.koin.loadCoreServices()
        val screen = fragmentPage(FragmentDestination.PassengerReferral).screen<ReferralScreen>()
        val view = screen.requireView()
        waitUntil { view.requireViewById<TextView>(R.id.textview_referral_title).text.toString() == "Share your code ${user.referralCode} with your friends" }

        // Robolectric then refuses an intent that no installed app handles, as a device without an SMS app does.
        shadowOf(app.context).checkActivities(true)
        view.requireViewById<View>(R.id.imageview_referral_sharemessages).performClick()
        shadowOf(app.context).checkActivities(false)
        assertNull(shadowOf(screen.requireActivity()).nextStartedActivity)

        view.requireViewById<View>(R.id.imageview_referral_sharegeneral).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen.requireActivity()).nextStartedActivity.action)
    }
}
