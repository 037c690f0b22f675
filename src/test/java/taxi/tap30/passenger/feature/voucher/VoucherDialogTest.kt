package taxi.tap30.passenger.feature.voucher

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.server.RewardEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * The voucher sheet: a blank code is refused before asking the server; a known code is redeemed, its message is
 * shown and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherDialogTest {
    /**
     * The application context, used to read the expected string resources.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp()
    private val server = app.server

    @Test
    fun blankCodeIsRefusedAndAKnownCodeIsRedeemed() {
        val phone = "09120000163"
        val user = app.signIn(phone)
        val rewards = RewardEndpoints.store(server)
        // Seeds a voucher with the code SPRING that gives three rides.
        rewards.voucher("SPRING", "Spring rides", rides = 3)

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val dialog = VoucherDialog()
        // showNow commits the dialog at once, so requireView works on the next line.
        dialog.showNow(activity.supportFragmentManager, null)
        val view = dialog.requireView()
        val code = view.requireViewById<EditText>(R.id.voucherDialogCodeEditText)
        val submit = view.requireViewById<View>(R.id.voucherDialogSubmit)

        // A code of spaces only counts as blank: the toast refuses it, and no reward reaches the
        // server for the user.
        code.setText("   ")
        submit.performClick()
        assertEquals(context.getString(R.string.text_can_not_be_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(rewards.rewards[user.id].isNullOrEmpty())

        // Spaces around the code do not stop it matching the SPRING voucher.
        code.setText(" SPRING ")
        // The submit button takes one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        submit.performClick()
        // Either state counts as the dialog closing.
        waitUntil { dialog.isRemoving || !dialog.isAdded }
        assertEquals("Spring rides added", ShadowToast.getTextOfLatestToast())
        // Exactly one reward, r-SPRING, is recorded for this user.
        assertEquals(listOf("r-SPRING"), rewards.rewards[user.id]?.map { it.id })
    }
}
