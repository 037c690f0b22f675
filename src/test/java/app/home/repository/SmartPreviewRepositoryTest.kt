package app.home.repository

import android.app.Application
import app.location2.LocationCache
import app.remote.AggregatedEvvoMexAPI
import app.remote.RideSuggestedApi
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import search.model.ApproveSearchRequest
import search.model.SearchRequest
import testing.signedInRetrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartPreviewRepositoryTest {
    private val server = StandInServer().start()
    /**
     * Builds a Retrofit signed in as the user with the given phone number, minting a new token.
     */
    private fun signedIn(phone: String) = signedInRetrofit(server.baseUrl, server.state.session.run { newAccessToken(user(phone)) })
    private val retrofit = signedIn("09120000301")
    /**
     * This cache is shared with the preview repository, which writes to it on each fetch.
     */
    private val cache = LocationCache()
    private val preview = RemoteAggregatedEvvoMexRepository(retrofit.create(AggregatedEvvoMexAPI::class.java), cache)
    private val suggestions = RemoteRideSuggestionRepository(retrofit.create(RideSuggestedApi::class.java))
    /**
     * The test expects the server to title this point "Vanak Square".
     */
    private val atVanak = LatLng(35.7575, 51.4097)

    @After
    fun stop() = server.stop()

    @Test
    fun smartPreviewSuggestsARideToTheLastApprovedDestination() = runBlocking {
        // With no approved destination yet, neither repository has anything to suggest.
        assertNull(preview.getAggregatedEvvoMex(atVanak).evvoMex)
        assertNull(suggestions.getRideSuggestion(atVanak))

        // The user searches and approves Milad Tower as a destination.
        val search = retrofit.create(app.search.remote.SearchApi::class.java)
        // The query must match exactly one address, or single() throws.
        val milad = search.search(SearchRequest("milad", null, null, "2")).data.addresses.single()
        // Approving the destination is what the preview builds on below.
        search.approveSearch(ApproveSearchRequest(milad.id.id, milad.location))

        val result = preview.getAggregatedEvvoMex(atVanak)
        assertEquals("Vanak Square" to "Milad Tower", result.evvoMex!!.origin.title to result.evvoMex!!.destination.title)
        assertEquals(listOf("Milad Tower"), result.recentDestinations.map { it.title })
        // The fetched result and the location it was requested for are both cached.
        assertEquals(result, cache.getCachedAggregatedEvvoMex())
        assertEquals(atVanak, cache.getLastRequestLocation())
        // The suggestion repository points to the same approved destination.
        assertEquals("Milad Tower", suggestions.getRideSuggestion(atVanak)!!.destination.title)
    }
}
