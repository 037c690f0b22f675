/*
 * Checks that a ride set on one RideStateHolder is read back by a new holder built on the same
 * PrefsStorage. This shows the current ride is kept in storage, not only in the holder. The ride
 * sets origin, destinations, passenger share, service key and chat config, so those fields take
 * part in the round trip.
 */
package ride.usecase

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.prefs.PrefsStorage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.standInRide

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideStateHolderTest {

    /**
     * Both holders share this single PrefsStorage, so the second holder sees what the first one
     * wrote.
     */
    private val storage = PrefsStorage("ride_test", Gson(), ApplicationProvider.getApplicationContext())

    private fun ride(status: RideStatus) = standInRide("r1", status).copy(
        origin = Place.fixture, destinations = listOf(Place.fixture), passengerShare = 90000,
        serviceKey = Ride.lineServiceKey, chatConfig = VelbeTixConfig(true, "room1"),
    )

    @Test
    fun theSetRideIsTheCurrentRideAndOutlivesTheHolder() {
        val holder = RideStateHolder(storage)
        holder.setRide(ride(RideStatus.DRIVER_ASSIGNED))

        val restored = RideStateHolder(storage).getRide().value
        assertEquals(ride(RideStatus.DRIVER_ASSIGNED), restored)
        // The chat room id is checked on its own, because it is a nested field that must survive
        // serialization through Gson.
        assertEquals("room1", restored?.chatConfig?.chatRoomId)
    }
}
