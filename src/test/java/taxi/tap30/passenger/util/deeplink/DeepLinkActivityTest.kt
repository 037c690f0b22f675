/*
 * Runs DeepLinkActivity twice under Robolectric, once with an outside link and once with a bank
 * return. The link is forwarded to MainActivity with the same URI, cleared from the link
 * activity's own intent, and the activity finishes. In the bank case it starts BankResultActivity
 * for a result and stays open, then hands that result on unchanged and finishes.
 */
package taxi.tap30.passenger.util.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity
import testing.startAppKoin

/**
 * A link from outside opens the app's main screen with it; a bank return is handed to the bank result screen and
 * its answer goes back to whoever opened the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkActivityTest {
    @After
    fun stop() {
        // The test starts Koin itself, and Koin refuses a second start in the same process, so
        // Koin is stopped after each test.
        stopKoin()
    }

    @Test
    fun linkOpensTheMainScreenAndBankAnswerGoesBack() {
        startAppKoin(ApplicationProvider.getApplicationContext())
        val uri = Uri.parse("tapsi://selectDest")
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        val main = shadowOf(link).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(uri, main.data)
        // The forwarded link is removed from the activity's own intent once it has been handed on.
        assertNull(link.intent.data)
        assertTrue(link.isFinishing)

        val token = "https://bank.example/pay?token=t1"
        val bankIntent = Intent().putExtra(DeepLinkActivity.isBank, true).putExtra(BankResultActivity.EXTRA_TOKEN, token)
        val bank = Robolectric.buildActivity(DeepLinkActivity::class.java, bankIntent).setup().get()
        val started = shadowOf(bank).nextStartedActivityForResult
        assertEquals(BankResultActivity::class.java.name, started.intent.component?.className)
        // A device starts only an activity its manifest declares.
        assertNotNull(bank.packageManager.resolveActivity(started.intent, 0))
        assertEquals(token, started.intent.getStringExtra(BankResultActivity.EXTRA_TOKEN))
        // Not finishing yet: it waits for BankResultActivity's answer.
        assertFalse(bank.isFinishing)

        val answer = Intent().putExtra("extra_should_update", true)
        // Delivers the bank screen's result. The link activity must pass on both the code and the
        // same intent to its own caller, and then finish.
        shadowOf(bank).receiveResult(started.intent, Activity.RESULT_OK, answer)
        assertEquals(Activity.RESULT_OK, shadowOf(bank).resultCode)
        assertEquals(answer, shadowOf(bank).resultIntent)
        assertTrue(bank.isFinishing)
    }
}
