package taxi.tap30.passenger.feature.referral

import testing.ThemedActivity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.session.SaveUserUseCase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import repository.ReferralRepository
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.User
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/**
 * Refer a passenger: the screen shows the user's code; sharing by Telegram without Telegram installed only says so,
 * and once that notice is over the general share sends the stored share message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun telegramMissingIsToldThenTheGeneralShareSendsTheMessage() {
        runBlocking { koin.get<SaveUserUseCase>().coroutine(User(id = 7, referralCode = "SARA7", profile = null, registered = true)) }
        koin.get<ReferralRepository>().setReferral(Referral("Invite friends", "Both of you get a discount", "Use my code SARA7", "SARA7"))

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = ReferralScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        waitUntil { view.requireViewById<TextView>(R.id.textview_referral_referralcode).text.toString() == "SARA7" }

        view.requireViewById<View>(R.id.imageview_referral_sharetelegram).performClick()
        assertEquals(context.getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.requireViewById<View>(R.id.imageview_referral_sharegeneral).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Use my code SARA7", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
