package taxi.tap30.passenger.feature.ride.rate

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import android.view.View
import android.widget.Button
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.util2.toPersianDigits
import databinding.ScreenRateRideBinding
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.server.LoyaltyEndpoints
import passenger.server.RatingEndpoints
import passenger.server.SafetyEndpoints
import ride.usecase.RateRideUseCase
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyWithShareBinding
import taxi.tap30.passenger.feature.ride.databinding.ScreenNpsExtraQuestionBinding
import taxi.tap30.passenger.feature.ride.databinding.ScreenSafetyConfirmationBinding
import taxi.tap30.passenger.feature.ride.rate.extraquestion.NpsExtraQuestionScreen
import taxi.tap30.passenger.feature.ride.safetyv2.screens.SafetyConfirmationScreen
import taxi.tap30.passenger.feature.ride.safetyv2.screens.SafetyWithShareBottomSheetDialog
import taxi.tapsi.passengers.R
import java.time.Duration
import testing.fragmentPage
import testing.StandInApp
import testing.finishedRideAs
import testing.settle
import testing.startRideKoin
import testing.waitUntil
import ui.binding.RateReceiptItemBinding
import ui.binding.RateRideInfoBinding
import ui.binding.ReasonItemBinding

/**
 * Rating a finished ride as the app opens it (FragmentActivity with the ride id only): the first page shows the
 * driver and the receipt; a tap on the 0–10 bar opens the rating screen at that rate, and a low rate is sent with the
 * reason chosen there; a rating the server refuses shows its reason (once: not again when the rating screen opens anew).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateRideScreenTest {
    /**
     * Used only to reach the AccessibilityManager in the screen reader test.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    /**
     * The rule's server and Koin, taken once so the tests and helpers share them.
     */
    private val server = app.server
    private val koin = app.koin

    /** Opens the rating page for [rideId] as MainActivity.openRate does; returns its nav host. */
    private fun openRatingPage(rideId: String): NavHostFragment = fragmentPage(FragmentDestination.Rate(rideId))

    @Test
    fun theRatingPageOpensFromTheRideIdAndSendsALowRateWithItsReason() {
        // The ride is already finished on the server before the page opens, so the page can load
        // its receipt and driver.
        val rideId = finishedRideAs(server, koin, "09120000093")
        val host = openRatingPage(rideId)

        val info = host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single()
        val page = RateRideInfoBinding.bind(info.requireView())
        // The receipt loads asynchronously; a single row means only the fare is listed.
        waitUntil { page.receiptTextTitle.text == "Paid in cash" && page.receiptRecyclerItems.childCount == 1 }
        val fare = RateReceiptItemBinding.bind(page.receiptRecyclerItems.getChildAt(0))
        assertEquals("Ride fare", fare.rateReceiptItemSecond.text)
        // In the unit the app's pages give a ride's price in.
        assertTrue(fare.rateReceiptItemFirst.text.endsWith(" Toman"))
        waitUntil { page.rideRatingDriverCard.driverCardTitle.text.startsWith("Driver ") }
        waitUntil { page.rideRatingDriverCard.driverCardImage.drawable != null } // the driver's photo
        assertEquals("How was your ride?", page.rateRideInfoToolbar.title.toString())

        val bar = page.rateRideInfoRateTripView
        waitUntil { bar.width > 0 }
        // The bar is split into 11 equal slots for rates 0 to 10; width * 3.5 / 11 is the middle
        // of slot 3, so a 1100-pixel bar is touched at x = 350, giving rate 3.
        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            bar.width * 3.5f / 11, bar.height / 2f, 0)
        bar.dispatchTouchEvent(down)
        // The tap starts a fragment transaction; running it now lets the rating screen be found
        // straight away.
        host.childFragmentManager.executePendingTransactions()

        val screen = host.childFragmentManager.fragments.filterIsInstance<RateRideScreen>().single()
        val binding = ScreenRateRideBinding.bind(screen.requireView())
        // A rate of 3 asks what went wrong and lists three reasons.
        waitUntil { binding.rateRideQuestion.text == "What went wrong?" && binding.rateRideList.childCount == 3 }
        assertEquals(3, binding.swipeRateTripView.rate)
        val rows = (0 until binding.rateRideList.childCount).map { binding.rateRideList.getChildAt(it) }
        // The reasons not yet chosen are written in the theme's title colour, not an unresolved (transparent) one.
        assertTrue(rows.all { Color.alpha(ReasonItemBinding.bind(it).textReasonButton.currentTextColor) == 0xFF })
        // What a reason's button draws in its state: its text colour, and its fill over the page.
        fun look(row: View) = ReasonItemBinding.bind(row).textReasonButton.run {
            // getColorForState falls back to 0, fully transparent, when the list has no colour for
            // the state.
            textColors.getColorForState(drawableState, 0) to
                ColorUtils.compositeColors(backgroundTintList!!.getColorForState(drawableState, 0), Color.WHITE)
        }
        // indexOfFirst gives -1 if no row has this text, and rows[-1] then throws.
        val chosen = rows.indexOfFirst { ReasonItemBinding.bind(it).textReasonButton.text == "The driver took a longer route" }
        val before = look(rows[chosen])
        rows[chosen].performClick()
        // The rate button turns enabled once a reason is chosen.
        waitUntil { binding.rateRideRate.isEnabled }
        // The main looper is paused under Robolectric, so animations only advance when it is
        // idled; one second of fake time lets the change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows' change animation ends
        // The row is fetched again by adapter position, since the list may have bound a different
        // view after the change.
        val after = look(binding.rateRideList.findViewHolderForAdapterPosition(chosen)!!.itemView)
        // The reason's text stays readable on its fill, chosen or not, and the chosen one looks different.
        listOf(before, after).forEach { (text, fill) -> assertTrue(ColorUtils.calculateContrast(text, fill) >= 4.5) }
        assertNotEquals(before, after)
        binding.rateRideRate.performClick()

        // The rating is posted asynchronously, so the server is polled until it holds one.
        waitUntil { RatingEndpoints.rating(server, rideId) != null }
        val rating = RatingEndpoints.rating(server, rideId)!!
        assertEquals(3, rating.stars)
        // The chosen reason reaches the server as its key, ROUTE.
        assertEquals(listOf("ROUTE"), rating.reasons)
    }

    @Test
    fun theExtraMoneyReasonAsksHowMuchAndSendsTheAnswerWithTheRating() {
        val rideId = finishedRideAs(server, koin, "09120000098")
        val host = openRatingPage(rideId)
        // Rate 3 again, so the low-rate reasons are listed.
        val binding = ratingScreenAt(host, 3)
        waitUntil { binding.rateRideList.childCount == 3 }
        (0 until 3).map { binding.rateRideList.getChildAt(it) }
            .single { ReasonItemBinding.bind(it).textReasonButton.text == "The driver asked for more money" }.performClick()
        waitUntil { binding.rateRideRate.isEnabled }
        binding.rateRideRate.performClick()

        // The rating waits for the sheet's answer: how much the driver asked for.
        waitUntil { host.childFragmentManager.fragments.any { it is NpsExtraQuestionScreen && it.view != null } }
        // Checked once the sheet is showing: nothing has been sent while the amount is unanswered.
        assertEquals(null, RatingEndpoints.rating(server, rideId))
        val sheet = ScreenNpsExtraQuestionBinding.bind(host.childFragmentManager.fragments.filterIsInstance<NpsExtraQuestionScreen>().single().requireView())
        // The amount is typed as text and reaches the server as the string answer under "amount".
        sheet.npsExtraQuestionTextInput.setText("20000")
        sheet.npsExtraQuestionSubmitButton.performClick()
        waitUntil { RatingEndpoints.rating(server, rideId) != null }
        // Reasons and answers are paired so one assertion checks both.
        assertEquals(listOf("PRICE") to mapOf("amount" to "20000"), RatingEndpoints.rating(server, rideId)!!.run { reasons to answers })
    }

    @Test
    fun aRatingTheServerRefusesShowsItsReason() {
        val rideId = finishedRideAs(server, koin, "09120000097")
        val host = openRatingPage(rideId)
        // The ride is rated elsewhere (its notification, another device) while the page is open.
        runBlocking { koin.get<RateRideUseCase>().execute(9, emptyList(), "", false, RideId(rideId), false) }

        // The page's rating of 8 is the one the server refuses.
        ratingScreenAtEight(host).rateRideRate.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "This ride is already rated" }
        // The server keeps the first rating; the refused 8 does not replace it.
        assertEquals(9, RatingEndpoints.rating(server, rideId)!!.stars)

        // Back to the first page and 8 tapped again: the rating screen opens anew, without the refusal shown again.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        host.childFragmentManager.executePendingTransactions()
        // reset clears the toasts recorded so far, so the count below only covers the reopened
        // screen.
        ShadowToast.reset()
        ratingScreenAtEight(host)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** Taps 8 on the first page's bar; returns the rating screen it opens, once its rate button is enabled. */
    private fun ratingScreenAtEight(host: NavHostFragment): ScreenRateRideBinding =
        ratingScreenAt(host, 8).also { binding -> waitUntil { binding.rateRideRate.isEnabled } }

    /** Taps [rate] on the first page's bar; returns the rating screen it opens. */
    private fun ratingScreenAt(host: NavHostFragment, rate: Int): ScreenRateRideBinding {
        val bar = RateRideInfoBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single().requireView())
            .rateRideInfoRateTripView
        waitUntil { bar.width > 0 }
        // (rate + 0.5) / 11 of the width is the centre of the rate's slot: rate 8 on an 1100-pixel
        // bar lands at x = 850.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            bar.width * (rate + 0.5f) / 11, bar.height / 2f, 0))
        host.childFragmentManager.executePendingTransactions()
        // single() fails if the tap opened no rating screen or left more than one.
        return ScreenRateRideBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideScreen>().single().requireView())
    }

    @Test
    fun aClubMemberSeesTheStarsTheRideEarned() {
        // The user is looked up by phone so its loyalty record can be stored under its id before
        // the ride is finished.
        val user = server.state.session.user("09120000096")
        // Ten rides done: this one is the eleventh, in the MOON tier (two stars a ride).
        LoyaltyEndpoints.store(server).members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L).apply { points = 100; finishedRides = 10 }
        val rideId = finishedRideAs(server, koin, "09120000096")
        val host = openRatingPage(rideId)

        val page = RateRideInfoBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single().requireView())
        // The score is bound once the container's animation ends.
        settle(page.root) { page.rateLoyaltyStoreTextView.text.isNotEmpty() }
        // The page writes the stars in Persian digits, so the expected value is converted the same
        // way.
        assertEquals("2".toPersianDigits(), page.rateLoyaltyStoreTextView.text.toString())
    }

    @Test
    fun withAScreenReaderTheBarGivesWayToElevenRateButtons() {
        val rideId = finishedRideAs(server, koin, "09120000094")
        val accessibility = context.getSystemService(AccessibilityManager::class.java)
        // Both are set before the page opens, so the page is built with a screen reader running.
        shadowOf(accessibility).setEnabled(true)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        val host = openRatingPage(rideId)

        val page = RateRideInfoBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single().requireView())
        // isShown is false when the bar or any of its ancestors is not visible.
        assertFalse(page.rateRideInfoRateTripView.isShown)
        val buttons = (0 until page.rateRideInfoAccessibilityRateView.childCount).map { page.rateRideInfoAccessibilityRateView.getChildAt(it) as Button }
        // The buttons run from 10 down to 0, each described by its own rate.
        assertEquals((10 downTo 0).map { it.toString() }, buttons.map { it.contentDescription })
        buttons.single { it.contentDescription == "8" }.performClick()
        host.childFragmentManager.executePendingTransactions()

        val screen = host.childFragmentManager.fragments.filterIsInstance<RateRideScreen>().single()
        val binding = ScreenRateRideBinding.bind(screen.requireView())
        // A rate of 8 asks what was liked instead of what went wrong.
        waitUntil { binding.rateRideQuestion.text == "What did you like?" }
        assertEquals(8, binding.swipeRateTripView.rate)
    }

    @Test
    fun theSafetyButtonOfferedAfterTheRideSendsASafetyRequestOnceConfirmed() {
        val rideId = finishedRideAs(server, koin, "09120000095")
        val host = openRatingPage(rideId)
        val page = RateRideInfoBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single().requireView())

        page.rateRideInfoSafetyFab.performClick()
        host.childFragmentManager.executePendingTransactions()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SafetyWithShareBottomSheetDialog>().single()
        // The sheet is told it was opened from the rating page.
        assertEquals("rate", sheet.requireArguments().getString("fromWhere"))
        DialogSafetyWithShareBinding.bind(sheet.requireView()).safetyWithShareSafetyLayout.root.performClick()

        // Robolectric records the started activity instead of launching it; it is built by hand
        // below.
        val started = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(FragmentActivity::class.java.name, started.component!!.className)
        // The destination travels as a serializable extra under "frag_dest".
        assertEquals(FragmentDestination.SafetyConfirmation, started.getSerializableExtra("frag_dest"))
        waitUntil { host.childFragmentManager.fragments.none { it is SafetyWithShareBottomSheetDialog } }
        // After the sheet closes, only the first page is left in the host.
        assertTrue(host.childFragmentManager.fragments.single() is RateRideInfoScreen)

        val confirmation = Robolectric.buildActivity(FragmentActivity::class.java, started).setup().get()
        val confirmationHost = confirmation.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val screen = confirmationHost.childFragmentManager.fragments.filterIsInstance<SafetyConfirmationScreen>().single()
        ScreenSafetyConfirmationBinding.bind(screen.requireView()).safetyConfirmationSubmit.performClick()
        // Confirming is counted as one safety request in the user's settings on the server.
        waitUntil { SafetyEndpoints.settings(server, server.state.session.user("09120000095").id).safetyRequests == 1 }
    }
}
