/*
 * Tests the adventure list view model against a local StandInServer. Each test seeds adventures
 * for one user through the server's store, builds the view model from Koin and waits on its paged
 * state. The tests cover active adventures paging with archived ones after them, loading more
 * after a short first page, and retrying after the server was stopped.
 */
package adventure.list

import android.app.Application
import app.adventure2.createAdventureModule
import app.state.ExhaustedPages
import app.state.PagedResourceFailure
import app.state.PagedResourceLoaded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.AdventureEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import taxi.tap30.passenger.domain.entity.AdventureStatus
import testing.startServerKoin
import testing.waitUntil
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureViewModelTest {
    // A fixed port: a test stops the server and starts it again where the app's calls go.
    private val server = StandInServer(ServerSocket(0).use { it.localPort }).start()
    /**
     * The adventures below are stored under this user's id.
     */
    private val user = server.state.session.user("09120000033")
    private val koin = startServerKoin(server, user, createAdventureModule())

    @After
    fun stop() {
        stopKoin()
        // Each test gets a fresh server and Koin graph.
        server.stop()
    }

    @Test
    fun activeAdventuresPageThenArchivedOnesFollow() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, the span the other tests write
        // out.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        val adventures = AdventureEndpoints.store(server)
        // Starts a day from now, so it has not started yet.
        adventures.add(user.id, "Not started", total = 3, done = 0, startDate = now + day, endDate = now + 7 * day)
        // Eleven running adventures; with the one not started they make twelve active ones, more
        // than one page.
        repeat(11) { adventures.add(user.id, "Running $it", total = 5, done = 1, startDate = now - day, endDate = now + 7 * day) }
        // All 2 steps are done while its end date is still ahead; the last assertion expects it as
        // DONE.
        adventures.add(user.id, "Finished", total = 2, done = 2, startDate = now - 7 * day, endDate = now + day)

        val viewModel = koin.get<AdventureViewModel>()
        waitUntil { viewModel.currentState.adventureList is PagedResourceLoaded }
        // A full first page of ten, without the one not started yet.
        assertEquals(9, viewModel.currentAdventures().size)

        // Asks for the second page; ExhaustedPages means nothing is left to load.
        viewModel.loadMoreAdventures()
        waitUntil { viewModel.currentState.adventureList is ExhaustedPages }
        // The short second page ends the active ones; the archived one comes last.
        val list = viewModel.currentAdventures()
        // 12 is all 11 running ones plus the finished one; the one not started never shows.
        assertEquals(12, list.size)
        assertEquals("Finished" to AdventureStatus.DONE, list.last().title to list.last().status)
    }

    @Test
    fun loadingMoreAfterAShortFirstPageAddsNothing() {
        val now = System.currentTimeMillis()
        val adventures = AdventureEndpoints.store(server)
        adventures.add(user.id, "Running", total = 5, done = 1, startDate = now - 1000, endDate = now + 86_400_000)
        adventures.add(user.id, "Finished", total = 2, done = 2, startDate = now - 86_400_000, endDate = now + 86_400_000)
        adventures.add(user.id, "Finished 2", total = 2, done = 2, startDate = now - 86_400_000, endDate = now + 86_400_000)
        val viewModel = koin.get<AdventureViewModel>()
        // Three adventures fit in one page, so the first load already reaches ExhaustedPages.
        waitUntil { viewModel.currentState.adventureList is ExhaustedPages }

        // Every archived one follows the active ones; the list's last row asks for more even when the list is complete.
        val more = viewModel.loadMoreAdventures()
        // Waits on the handle loadMoreAdventures returns, since the state is expected to stay
        // ExhaustedPages.
        waitUntil { more.isCompleted }
        // Active first, then the archived ones in the order they were stored, with nothing added
        // twice by the extra load.
        assertEquals(listOf("Running", "Finished", "Finished 2"), viewModel.currentAdventures().map { it.title })
    }

    @Test
    fun theListFailedBeforeAnythingLoadedIsLoadedByARetry() {
        koin.get<Retrofit>() // made with the server's address while it runs
        server.stop()
        val viewModel = koin.get<AdventureViewModel>()
        waitUntil { viewModel.currentState.adventureList is PagedResourceFailure }
        // A retry that fails again keeps the retry offered.
        val failed = viewModel.currentState.adventureList
        viewModel.retryAdventureList()
        // A new failure object shows the retry ran and failed again, rather than the old state
        // still being read.
        waitUntil { viewModel.currentState.adventureList.let { it is PagedResourceFailure && it !== failed } }

        server.start()
        val now = System.currentTimeMillis()
        // Seeded only now, after both failures.
        AdventureEndpoints.store(server).add(user.id, "Running", total = 5, done = 1, startDate = now - 1000, endDate = now + 86_400_000)
        viewModel.retryAdventureList()
        // One adventure is less than a page, so a retry that succeeds ends in ExhaustedPages.
        waitUntil { viewModel.currentState.adventureList is ExhaustedPages }
        assertEquals(listOf("Running"), viewModel.currentAdventures().map { it.title })
    }
}
