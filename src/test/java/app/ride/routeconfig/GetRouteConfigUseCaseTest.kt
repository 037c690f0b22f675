/*
 * Checks the route rows that GetRouteConfigUseCase builds from the ride in a RideStateHolder. It
 * gives one row for the origin, one for each destination and a closing add row, and each row's
 * action depends on how many destinations there are. Each case sets the ride, then takes the first
 * emission within 5 seconds.
 */
package app.ride.routeconfig

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.nav.config.IconProvider
import app.nav.config.RouteIcon
import app.nav.config.RouteType
import app.prefs.PrefsStorage
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import testing.standInRide

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetRouteConfigUseCaseTest {

    /**
     * The holder keeps the ride in PrefsStorage under a name used only here.
     */
    private val rides = RideStateHolder(PrefsStorage("route_config_test", Gson(), ApplicationProvider.getApplicationContext()))

    private fun place(address: String) = Place(address, address, Coordinates.fixture)

    private fun ride(vararg destinations: String) = standInRide("r1", RideStatus.DRIVER_ASSIGNED).copy(
        origin = place("Origin st"), destinations = destinations.map { place(it) }, passengerShare = 90000,
        serviceKey = Ride.lineServiceKey,
    )

    @Test
    fun theRouteListsOriginEachDestinationAndAddWithEditOnlyForASingleDestination() = runBlocking {
        val routes = GetRouteConfigUseCase(rides)

        rides.setRide(ride("Dest A"))
        val single = withTimeout(5_000) { routes.execute().first() }
        // With one destination there are three rows: origin, destination, add.
        assertEquals(listOf(RouteType.Standard("Origin st"), RouteType.Standard("Dest A"), RouteType.AddType), single.map { it.type })
        assertEquals(listOf(RouteIcon.OriginIcon, RouteIcon.DestinationIcon, RouteIcon.PlusIcon), single.map { it.icon })
        // Only with a single destination does the destination row carry the edit action.
        assertEquals(IconProvider.EditIconProvider.INSTANCE, single[1].action)

        rides.setRide(ride("Dest A", "Dest B"))
        val two = withTimeout(5_000) { routes.execute().first() }
        assertEquals(4, two.size)
        // With two destinations both destination rows carry the filled option, while the origin
        // and add rows carry no action.
        assertEquals(listOf(null, IconProvider.FilledOptionIconProvider.INSTANCE, IconProvider.FilledOptionIconProvider.INSTANCE, null), two.map { it.action })
    }
}
