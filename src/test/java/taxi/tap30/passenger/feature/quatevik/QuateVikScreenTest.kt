package taxi.tap30.passenger.feature.quatevik

import android.app.Application
import android.content.Intent
import android.view.View
import app.bratenor.ui.RideSecondaryActions
import app.store.ServiceStub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.QuateVik
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.standInRide
import testing.showGraph
import testing.StandInApp
import testing.waitUntil

/**
 * Sharing the ride: the ride graph's share action opens the share screen, and its general option
 * offers the text the app holds for sharing, followed by the ride's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuateVikScreenTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin

    @Test
    fun theGeneralOptionSharesTheTextWithTheRideCode() {
        koin.get<ServiceStub>().save(QuateVik("Follow my ride: ", "https://share.example/r/"))
        koin.get<RideStateHolder>().setRide(standInRide("ride-1", RideStatus.ON_BOARD).copy(code = "X7Q2"))

        val host = showGraph(R.navigation.nav_ride, R.id.rideSafetyBottomSheet)
        val activity = host.requireActivity()
        host.navController.navigate(RideSecondaryActions.openQuateVik())

        waitUntil { host.childFragmentManager.fragments.any { it is QuateVikScreen && it.isResumed } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<QuateVikScreen>().single()
        // The share text is read from the app's store off the main thread.
        val loaded = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > loaded }
        screen.requireView().requireViewById<View>(R.id.button_quatevik_sharegeneral).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Follow my ride: https://share.example/r/X7Q2", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
