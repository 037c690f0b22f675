/*
 * Drives the real ride-rating pages for finished rides and checks when the store-rating page takes
 * over. The rate helper opens the Rate destination, taps the rating bar, picks a reason when
 * submit is disabled, submits, and returns only after the server holds the rating. The test sets
 * the server's rating interval to 2, loads the core services, and makes the store intent
 * resolvable. It then rates two rides and expects the first to finish plainly and the second to
 * end on app_store_rating. Its button starts the store intent, finishes the activity and turns
 * getAppRatingStatus false.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import app.store.ConfigStore
import databinding.ScreenRateRideBinding
import deeplink.FragmentDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.RideApi2
import passenger.server.AppConfigEndpoints
import passenger.server.RatingEndpoints
import taxi.tap30.passenger.feature.ride.rate.RateRideInfoScreen
import taxi.tap30.passenger.feature.ride.rate.RateRideScreen
import taxi.tapsi.passengers.R
import testing.fragmentPage
import testing.StandInApp
import testing.finishedRideAs
import testing.loadCoreServices
import testing.startRideKoin
import testing.waitUntil
import ui.binding.RateRideInfoBinding
import ui.binding.ReasonItemBinding
import app.ui.binding3.AppStoreRatingBinding

/**
 * Rating the app in the store, as the app reaches it: once the passenger has rated as many rides well as the core
 * services' rating interval asks, the ride rating ends on the store-rating page; its "rate" button opens the store
 * page of the app and the app stops asking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStoreRatingScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin
    private val phone = "09120000180"

    /** Rates [rideId] [rate] of 10 through the rating pages as the app opens them; returns the rating's nav host. */
    private fun rate(rideId: String, rate: Int): NavHostFragment {
        // fragmentPage opens the destination in a nav host.
        val host = fragmentPage(FragmentDestination.Rate(rideId))

        val page = RateRideInfoBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideInfoScreen>().single().requireView())
        val bar = page.rateRideInfoRateTripView
        waitUntil { bar.width > 0 }
        // The bar is split into 11 equal cells for rates 0 to 10, and the touch lands in a cell's
        // middle: rate 8 on a 1100 px bar gives 1100 × 8.5 / 11 = 850, inside cell 8 (800–900).
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            bar.width * (rate + 0.5f) / 11, bar.height / 2f, 0))
        // Commits the move from the info page to RateRideScreen so that fragment can be found
        // next.
        host.childFragmentManager.executePendingTransactions()

        val binding = ScreenRateRideBinding.bind(host.childFragmentManager.fragments.filterIsInstance<RateRideScreen>().single().requireView())
        waitUntil { binding.rateRideQuestion.text == "What did you like?" && binding.rateRideList.childCount > 0 }
        assertEquals(rate, binding.swipeRateTripView.rate)
        // A reason is chosen only when the submit button is still disabled, which enables it.
        if (!binding.rateRideRate.isEnabled) ReasonItemBinding.bind(binding.rateRideList.getChildAt(0)).textReasonButton.performClick()
        waitUntil { binding.rateRideRate.isEnabled }
        binding.rateRideRate.performClick()
        // Waiting for the server keeps the next ride's count from racing this rating.
        waitUntil { RatingEndpoints.rating(server, rideId) != null }
        return host
    }

    @Test
    fun afterTheSecondWellRatedRideTheStoreRatingOpensTheAppsStorePageAndTheAppStopsAsking() {
        AppConfigEndpoints.settings(server).ratingInterval = 2
        app.signIn(phone)
        koin.loadCoreServices()
        // Waits until the config store's pair has loaded from the core services; its first element
        // matches the interval set on the server.
        waitUntil { koin.get<ConfigStore>().get().blockingGet() == (2 to 3) }
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=taxi.tapsi.passengers"))
        // Robolectric's package manager resolves no activities by default; this entry lets the
        // store intent resolve so the button can start it.
        shadowOf(app.context.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })

        // The first well-rated ride is counted; the rating just closes.
        val first = rate(finishedRideAs(server, koin, phone), 8)
        waitUntil { first.requireActivity().isFinishing }
        // Below the interval, no store-rating page was added.
        assertTrue(first.childFragmentManager.fragments.none { it is AppStoreRatingScreen })

        // The second reaches the interval: the store-rating page takes the rating's place.
        val second = rate(finishedRideAs(server, koin, phone), 9)
        waitUntil { second.childFragmentManager.fragments.any { it is AppStoreRatingScreen } }
        assertEquals(R.id.app_store_rating, second.navController.currentDestination!!.id)
        val screen = second.childFragmentManager.fragments.filterIsInstance<AppStoreRatingScreen>().single()

        AppStoreRatingBinding.bind(screen.requireView()).btnRatingOk.performClick()
        val activity = shadowOf(second.requireActivity())
        // Drains every recorded start; the store intent is the last one.
        val started = generateSequence { activity.nextStartedActivity }.toList()
        assertEquals(Uri.parse("market://details?id=taxi.tapsi.passengers"), started.last().data)
        assertTrue(second.requireActivity().isFinishing)
        // After the store is opened the app no longer asks.
        assertFalse(koin.get<RideApi2>().getAppRatingStatus())
    }
}
