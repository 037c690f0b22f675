package taxi.tap30.passenger.feature.home.pickup

import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ride.navigation2.RideNavigationDirections
import app.util2.toLocaleDigits
import com.zalrerex.cartographer.LatLng
import general.guide.GeneralGuideScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import result2.ResultViewModel
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.feature.home.pickup.PickupSuggestionScreen.Companion.PickupSuggestionRequestKey
import taxi.tap30.passenger.feature.home.pickup.PickupSuggestionScreen.Companion.PickupSuggestionSelectionResult
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.rideRequestGraph
import testing.waitUntil
import testing.idleMain

/**
 * The pickup suggestion offered on the origin screen: it shows the new price and time where they change,
 * and hands the passenger's answer with the suggested point back to the origin screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupSuggestionScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    private val oldLocation = LatLng(35.7000, 51.4000)
    private val newLocation = LatLng(35.7010, 51.4012)

    /** Opens the origin screen, then the suggestion from it as the origin screen's action does. */
    private fun offer(suggestion: PickUpSuggestion): Pair<NavHostFragment, ResultViewModel> {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = activity.rideRequestGraph(R.id.new_origin_selection_view, listOf(R.id.select_destination_view, R.id.select_new_destination_view))

        host.navController.navigate(RideNavigationDirections.actionOriginToPickupSuggestion(suggestion))
        idleMain()
        val screen = host.childFragmentManager.primaryNavigationFragment as PickupSuggestionScreen
        waitUntil { screen.view != null }
        return host to activity.getViewModel()
    }

    private fun NavHostFragment.view(id: Int): View =
        (childFragmentManager.primaryNavigationFragment as PickupSuggestionScreen).requireView().requireViewById(id)

    @Test
    fun aCheaperSuggestionShowsBothPricesAndTheTimeAndAcceptingHandsBackTheNewPoint() {
        val (host, results) = offer(PickUpSuggestion(oldLocation, newLocation, 52_000, 45_000, 0, 0, 1, "3 min"))

        val oldPrice = host.view(R.id.pickupSuggestionOldPriceValue) as TextView
        assertEquals(52_000L.toLocaleDigits(true), oldPrice.text.toString())
        assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(45_000L.toLocaleDigits(true), (host.view(R.id.pickupSuggestionNewPriceValue) as TextView).text.toString())
        assertEquals("3 min", (host.view(R.id.pickupSuggestionNewEtaValue) as TextView).text.toString())
        assertTrue((host.view(R.id.pickupSuggestionTitleText) as TextView).text.isNotEmpty())

        host.view(R.id.acceptPickupSuggestionButton).performClick()
        idleMain()

        assertEquals(R.id.new_origin_selection_view, host.navController.currentDestination?.id)
        assertEquals(PickupSuggestionRequestKey to PickupSuggestionSelectionResult(agreed = true, location = newLocation), results.eventsLiveData.value)
    }

    @Test
    fun anUnchangedPriceAndNoTimeHideTheirRowsAndDecliningStillNamesTheSuggestedPoint() {
        val (host, results) = offer(PickUpSuggestion(oldLocation, newLocation, 52_000, 52_000, 0, 0, 1, null))

        for (id in listOf(R.id.pickupSuggestionNewPriceValue, R.id.pickupSuggestionOldPriceValue, R.id.pickupSuggestionNewEtaValue)) {
            assertFalse(host.view(id).visibility == View.VISIBLE)
        }

        host.view(R.id.rejectPickupSuggestionButton).performClick()
        idleMain()

        assertEquals(R.id.new_origin_selection_view, host.navController.currentDestination?.id)
        assertEquals(PickupSuggestionRequestKey to PickupSuggestionSelectionResult(agreed = false, location = newLocation), results.eventsLiveData.value)
    }

    @Test
    fun withAnimationsOffTheLineAnimationEndsInsteadOfRestartingEveryFrame() {
        fun durationScale(scale: Float) = ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale",
            ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, scale))
        durationScale(0f)
        try {
            val (host, _) = offer(PickUpSuggestion(oldLocation, newLocation, 52_000, 45_000, 0, 0, 1, "3 min"))
            val screen = host.childFragmentManager.primaryNavigationFragment as PickupSuggestionScreen

            // The line's animation played to its end, as its first frame does with animations off.
            screen.animator.start()
            screen.animator.end()

            assertFalse(screen.animator.childAnimations.any { it.isStarted })
        } finally {
            durationScale(1f)
        }
    }

    @Test
    fun theGuideButtonOpensTheGuideToPickupSuggestions() {
        val (host, _) = offer(PickUpSuggestion(oldLocation, newLocation, 52_000, 45_000, 0, 0, 1, "3 min"))

        host.view(R.id.pickupSuggestionGuide).performClick()
        idleMain()

        assertEquals(R.id.guide_screen_destination, host.navController.currentDestination?.id)
        val guide = host.childFragmentManager.fragments.filterIsInstance<GeneralGuideScreen>().single()
        assertEquals(guide.getString(R.string.pickup_suggestion_guide_description), guide.requireView().requireViewById<TextView>(R.id.guideDescription).text.toString())
        // Opened with no button text, its button still carries a word.
        assertEquals(guide.getString(R.string.got_it), guide.requireView().requireViewById<TextView>(R.id.guideAcceptButton).text.toString())
    }
}
