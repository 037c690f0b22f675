package locationpriority

import android.app.Application
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nearby.repository.NearbyEntrance
import nearby.repository.NearbyVenue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriorityControllerTest {

    @Test
    fun theVenueEntranceIsSuggestedUntilTheUserHasPreselectedASuggestion() = runBlocking {
        val gate = NearbyEntrance("gate-1", CoordinatesDto(35.6892, 51.3890), "Gate 1", "")
        val venue = MutableStateFlow<NearbyVenue?>(null)
        val preselected = MutableStateFlow<SuggestedLocation?>(null)
        val controller = PriorityController(
            currentLocationFlow = flowOf(LatLng(35.70, 51.40)),
            suggestedLocationFlow = flowOf(SuggestedLocation("s", "Work", Coordinates(35.71, 51.41), false)),
            nearByFlow = venue,
            manuallySelectedFlow = preselected,
        )

        assertEquals(false, controller.entranceSuggestion.first())
        venue.value = NearbyVenue("v", "Airport", null, listOf(gate), gate, emptyList())
        assertEquals(true, controller.entranceSuggestion.first())
        preselected.value = SuggestedLocation("h", "Home", Coordinates(35.72, 51.42), true)
        assertEquals(false, controller.entranceSuggestion.first())
    }
}
