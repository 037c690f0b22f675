/*
 * Both tests reach the redeem page the same way. The menu host opened on the gift entry has an
 * AdventureScreen as its primary navigation fragment, and the RedeemScreen is that screen's child
 * fragment in redeemPageHost. A voucher is seeded in the server's RewardEndpoints store, typed
 * into the code field and confirmed. The checks then read the page's texts, the rewards navigation
 * and the rewards the store holds per user.
 */
package taxi.tap30.passenger.feature.promotion.reward.redeem

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RewardEndpoints
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.feature.promotion.adventure.list.AdventureScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.waitUntil

/**
 * The menu's gift entry opens the adventures list (empty: it says so) with the redeem box in it: a code is redeemed
 * there, and its "go to rewards" link navigates on to the rewards screen, which lists the new reward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemScreenTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server

    @Test
    fun redeemingAVoucherThenGoingToTheRewards() {
        val phone = "09120000171"
        app.signIn(phone)
        // The voucher SPRING, titled Spring rides and worth 3 rides. The success text checked
        // below is its title followed by "added".
        RewardEndpoints.store(server).voucher("SPRING", "Spring rides", rides = 3)

        val host = menuHost(MenuDestination.Gift)
        // The casts fail unless the gift entry lands on an AdventureScreen and its redeem host
        // holds a RedeemScreen.
        val adventures = host.childFragmentManager.primaryNavigationFragment as AdventureScreen
        val redeem = adventures.childFragmentManager.findFragmentById(R.id.redeemPageHost) as RedeemScreen
        val view = redeem.requireView()

        // The go-to-rewards link must be visible before any code is entered.
        waitUntil { view.requireViewById<View>(R.id.btnGoToRewards).visibility == View.VISIBLE }
        // No adventures: the list says so, and the box asks for the code.
        waitUntil { adventures.requireView().requireViewById<View>(R.id.adventureListEmpty).visibility == View.VISIBLE }
        assertTrue(adventures.requireView().requireViewById<TextView>(R.id.adventureListEmpty).text.isNotBlank())
        assertEquals("Discount code", view.requireViewById<TextInputEditText>(R.id.enterRewardEditText).hint.toString())
        assertEquals("Confirm", view.requireViewById<PrimaryButton>(R.id.redeemRewardButton).text.toString())
        assertTrue((view.requireViewById<ViewGroup>(R.id.btnGoToRewards).getChildAt(0) as? TextView)?.text?.isNotBlank() == true)
        view.requireViewById<TextInputEditText>(R.id.enterRewardEditText).setText("SPRING")
        view.requireViewById<View>(R.id.redeemRewardButton).performClick()
        waitUntil { view.requireViewById<TextView>(R.id.redeemSuccessful).text.isNotEmpty() }
        assertEquals("Spring rides added", view.requireViewById<TextView>(R.id.redeemSuccessful).text.toString())
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.redeemSuccessfulLayout).visibility)
        // After a successful redeem the code field is emptied.
        assertTrue(view.requireViewById<TextView>(R.id.enterRewardEditText).text.isEmpty())

        view.requireViewById<View>(R.id.btnGoToRewards).performClick()
        // Checked without waiting, so the click must change the destination at once. The rewards
        // list may still load later.
        assertEquals(R.id.reward_screen_destination, host.navController.currentDestination?.id)
        waitUntil {
            // Read again on each check, since the primary fragment changes with the navigation.
            val screen = host.childFragmentManager.primaryNavigationFragment
            screen?.view?.findViewById<RecyclerView>(R.id.recyclerview_reward)?.adapter?.itemCount == 1
        }
    }

    /** A code the passenger has used already is refused: the page shows the server's reason and no second reward. */
    @Test
    fun aUsedCodeIsRefusedWithTheServersReason() {
        val user = app.signIn("09120000176")
        RewardEndpoints.store(server).voucher("SPRING", "Spring rides", rides = 3)
        // The passenger already holds the reward r-SPRING for this voucher, valid for one more day
        // (86,400,000 ms).
        RewardEndpoints.store(server).grant(user.id, RewardEndpoints.Reward("r-SPRING", "Spring rides", 3, System.currentTimeMillis() + 86_400_000L))

        val adventures = menuHost(MenuDestination.Gift).childFragmentManager.primaryNavigationFragment as AdventureScreen
        val redeem = adventures.childFragmentManager.findFragmentById(R.id.redeemPageHost) as RedeemScreen
        val view = redeem.requireView()
        view.requireViewById<TextInputEditText>(R.id.enterRewardEditText).setText("SPRING")
        view.requireViewById<View>(R.id.redeemRewardButton).performClick()

        // Collects the text of every TextView under a view, walking ViewGroups depth first.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        // The whole window is searched, so the reason is found wherever in the window it is drawn.
        waitUntil { "Voucher SPRING is already used" in texts(redeem.requireActivity().window.decorView) }
        // The reason stands under the code's own field.
        assertEquals(view.requireViewById<View>(R.id.enterRewardEditText), view.requireViewById<TextInputLayout>(R.id.enterRewardInputLayout).editText)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.redeemSuccessfulLayout).visibility)
        // The store still holds exactly one reward for the passenger, the one granted before the
        // redeem.
        assertEquals(1, RewardEndpoints.store(server).rewards[user.id]?.size)
    }
}
