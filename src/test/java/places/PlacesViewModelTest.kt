/*
 * Drives PlacesViewModel with a fake address lookup whose answers the test releases by hand, and a
 * fake search repository that records approved suggestions. Each map move asks for the address of
 * its coordinates. The test answers two lookups out of order to check that only the latest move
 * sets placeData, then fails a lookup and expects Fail. idleMain runs pending main-thread work
 * between steps, so each lookup has started before the test completes its deferred.
 */
package places

import android.app.Application
import app.locationmap.GetLocationAddressUseCase
import app.search.domain.SearchApprovedUseCase
import app.state.Fail
import app.state.Success
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.model.PreselectedFromSearch
import search.model.SearchCityResultItem
import search.model.SearchResultItem
import search.repository.SearchRepository
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesViewModelTest {
    /**
     * One CompletableDeferred per coordinate, so the test decides when each answer arrives and in
     * what order.
     */
    private val pending = mutableMapOf<Coordinates, CompletableDeferred<Place>>()
    private val addresses = object : GetLocationAddressUseCase {
        // The lookup suspends on this deferred. The test reads it with getValue, which throws if
        // the key is absent, so the lookup must already have run when the test completes it.
        override suspend fun execute(coordinates: Coordinates): Place =
            pending.getOrPut(coordinates) { CompletableDeferred() }.await()
    }
    private val approved = mutableListOf<PreselectedFromSearch>()
    private val repository = object : SearchRepository {
        override suspend fun search(query: String?, location: Coordinates?, camera: Coordinates?, iconVersion: String) = emptyList<SearchResultItem>()
        override suspend fun selectSearch(query: String) {}
        override suspend fun searchCity(query: String) = emptyList<SearchCityResultItem>()
        override suspend fun approveSearch(preselectedFromSearch: PreselectedFromSearch) { approved += preselectedFromSearch }
    }
    private val viewModel = PlacesViewModel(addresses, SearchApprovedUseCase(repository))

    @Test
    fun onlyTheLatestMapPositionGivesThePlaceAndAFailedLookupFails() {
        val place = Place("short", "full address", Coordinates(2.0, 2.0))
        // The move to (1.0, 1.0) is expected to be looked up as Coordinates(1.0, 1.0), the key
        // completed below.
        viewModel.mapMoved(LatLng(1.0, 1.0))
        idleMain()
        viewModel.mapMoved(LatLng(2.0, 2.0))
        idleMain()
        // The earlier lookup answers last: its place must not replace the latest one.
        pending.getValue(Coordinates(2.0, 2.0)).complete(place)
        pending.getValue(Coordinates(1.0, 1.0)).complete(Place("old", "old", Coordinates(1.0, 1.0)))
        idleMain()
        assertEquals(Success(place), viewModel.placeData.value)

        viewModel.mapMoved(LatLng(3.0, 3.0))
        idleMain()
        // Failing the deferred makes await rethrow inside the view model, and that failure is
        // expected to surface as Fail.
        pending.getValue(Coordinates(3.0, 3.0)).completeExceptionally(IllegalStateException("no address"))
        idleMain()
        assertTrue(viewModel.placeData.value is Fail)

        val chosen = PreselectedFromSearch("p1", Coordinates(2.0, 2.0))
        // The selection goes through SearchApprovedUseCase to the fake repository, whose
        // approveSearch appends to approved.
        viewModel.suggestionSelected(chosen)
        idleMain()
        assertEquals(listOf(chosen), approved)
    }
}
