package taxi.tap30.passenger.ride.request.tutorial

import android.app.Application
import android.widget.ImageView
import app.passenger.data.CoroutineHintsDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.destinationPage
import testing.screen
import testing.waitUntil

/** The onboarding tutorial opens over the destination screen on a first visit; its button accepts it and goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTutorialOnboardingScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun theTutorialOpensOnTheFirstDestinationVisitAndItsButtonAcceptsIt() {
        val (_, host) = destinationPage(null, R.id.select_destination_view, listOf(R.id.origin_selection_view, R.id.new_origin_selection_view))

        val tutorial = host.screen<HomeTutorialOnboardingScreen>()
        waitUntil { tutorial.view != null }
        // Glide decodes the page's GIF off the main thread: wait until the image is in its view, laid out at a size.
        val image = tutorial.requireView().requireViewById<ImageView>(R.id.onboardingTutorialImage)
        waitUntil { image.drawable != null && !image.isLayoutRequested }
        assertTrue(image.drawable.intrinsicWidth > 0 && image.width > 0 && image.height > 0)
        tutorial.requireView().requireViewById<android.view.View>(R.id.onboardingTutorialButton).performClick()

        waitUntil { host.navController.currentDestination?.id == R.id.select_destination_view }
        assertEquals(R.id.select_destination_view, host.navController.currentDestination?.id)
        // Accepted is kept across launches: a store starting afresh (as on the next launch) no longer shows it.
        assertFalse(CoroutineHintsDataStore(app.koin.get()).shouldShowOnboardingTutorial())
    }
}
