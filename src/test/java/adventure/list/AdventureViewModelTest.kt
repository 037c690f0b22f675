package adventure.list

import android.app.Application
import app.adventure2.createAdventureModule
import app.state.ExhaustedPages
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
import taxi.tap30.passenger.domain.entity.AdventureStatus
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000033")
    private val koin = startServerKoin(server, user, createAdventureModule())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun activeAdventuresPageThenArchivedOnesFollow() {
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        val adventures = AdventureEndpoints.store(server)
        adventures.add(user.id, "Not started", total = 3, done = 0, startDate = now + day, endDate = now + 7 * day)
        repeat(11) { adventures.add(user.id, "Running $it", total = 5, done = 1, startDate = now - day, endDate = now + 7 * day) }
        adventures.add(user.id, "Finished", total = 2, done = 2, startDate = now - 7 * day, endDate = now + day)

        val viewModel = koin.get<AdventureViewModel>()
        waitUntil { viewModel.currentState.adventureList is PagedResourceLoaded }
        // A full first page of ten, without the one not started yet.
        assertEquals(9, viewModel.currentAdventures().size)

        viewModel.loadMoreAdventures()
        waitUntil { viewModel.currentState.adventureList is ExhaustedPages }
        // The short second page ends the active ones; the archived one comes last.
        val list = viewModel.currentAdventures()
        assertEquals(12, list.size)
        assertEquals("Finished" to AdventureStatus.DONE, list.last().title to list.last().status)
    }
}
