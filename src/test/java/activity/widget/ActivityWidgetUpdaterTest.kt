/*
 * Runs the app's Koin graph under Robolectric and drives the ride state holder to check how the
 * widget updater keeps its progress start. The test picks the updater out of the registered
 * lifecycle controllers and seeds a last progress value. It then sets rides in turn and reads the
 * repository's start state and the stored last progress.
 */
package activity.widget

import activity.widget2.GetActivityWidgetLastProgressedStateUseCase
import activity.widget2.SetActivityWidgetLastProgressedStateUseCase
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.base.LifecycleController
import app.network.error.PrefDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.startAppKoin
import testing.waitUntil
import testing.standInRideWithDriver

/**
 * The activity widget's progress start as the app's start-up services keep it: marked once when a new ride gets its
 * driver, dropping the progress shown for the ride before; later updates of the same ride leave it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityWidgetUpdaterTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before koin below is created, since Kotlin runs init blocks and property initialisers
     * in declaration order.
     */
    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        // Stops the global Koin so the next test can start its own.
        stopKoin()
    }

    private fun ride(id: String, status: RideStatus) = standInRideWithDriver(id, status).copy(
        passengerShare = 90000, driverArrivalEstimation = 5,
    )

    @Test
    fun progressStartsOnceWhenANewRideGetsItsDriver() {
        // single() fails the test unless exactly one ActivityWidgetUpdater is registered.
        val updater = koin.get<List<LifecycleController>>().filterIsInstance<ActivityWidgetUpdater>().single()
        val start = koin.get<ActivityWidgetRepository>().progressStartState()
        val lastProgress = koin.get<GetActivityWidgetLastProgressedStateUseCase>()
        val rides = koin.get<RideStateHolder>()
        // Seeded progress that marking the start is expected to clear.
        koin.get<SetActivityWidgetLastProgressedStateUseCase>().set(0.4f to 1234L)
        updater.create()

        rides.setRide(ride("ride-1", RideStatus.FINDING_DRIVER))
        // A fixed wait, since the expected outcome is that nothing changes, so there is no event
        // to wait for.
        Thread.sleep(200)
        assertNull(start.value.rideId)

        rides.setRide(ride("ride-1", RideStatus.DRIVER_ASSIGNED))
        waitUntil { start.value.rideId == RideId("ride-1") }
        val startTime = start.value.startTime
        // The seeded 0.4f to 1234L was dropped when the start was marked.
        assertNull(lastProgress.get())

        koin.get<SetActivityWidgetLastProgressedStateUseCase>().set(0.3f to 5678L)
        rides.setRide(ride("ride-1", RideStatus.DRIVER_ASSIGNED).copy(driverArrivalEstimation = 3))
        Thread.sleep(200)
        // Same ride id with a new estimate: the start time stays, and so does the progress set
        // just before.
        assertEquals(startTime, start.value.startTime)
        assertEquals(0.3f to 5678L, lastProgress.get())
    }
}
