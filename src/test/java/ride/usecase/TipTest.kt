/*
 * Tests TipRepositoryImp over a real Retrofit client pointed at StandInServer, as a plain JUnit
 * test without Robolectric. One test submits, reads and cancels a tip for one ride. The other
 * checks that GetTip writes the fetched tip into that ride's TippingInfo in an in-memory store.
 * Each test instance gets its own server, which is stopped afterwards.
 */
package ride.usecase

import app.ride.tip.InMemoryTipDataStore
import app.ride.tip.TipApi
import app.ride.tip.TipRepositoryImp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.TipStatus

class TipTest {
    private val server = StandInServer().start()
    private val repository = TipRepositoryImp(
        Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(TipApi::class.java)
    )
    private val ride = RideId("ride-1")

    @After
    fun stop() = server.stop()

    @Test
    fun aSubmittedTipIsPaidOnTheServerUntilItIsCancelled() = runBlocking {
        assertEquals(Tip(5000, TipStatus.PAID), repository.submitTip(SubmitTip(5000, ride)).tip)
        assertEquals(Tip(5000, TipStatus.PAID), repository.getTip(ride))
        // Cancelling returns an UNTIPPED tip with no amount, and a later read agrees with it.
        assertEquals(Tip(null, TipStatus.UNTIPPED), repository.cancelTip(ride))
        assertEquals(TipStatus.UNTIPPED, repository.getTip(ride).status)
    }

    @Test
    fun theFetchedTipIsStoredInItsRidesTippingInfo() = runBlocking {
        val store = InMemoryTipDataStore()
        // The store starts with an UNTIPPED tip, so a PAID tip of 3000 read back from it must have
        // been written by GetTip.
        store.updateRideTippingInfo(ride, TippingInfo(Tip(null, TipStatus.UNTIPPED), listOf(1000), Currency("T")))
        repository.submitTip(SubmitTip(3000, ride))

        assertEquals(Tip(3000, TipStatus.PAID), GetTip(repository, store).execute(ride))
        assertEquals(Tip(3000, TipStatus.PAID), store.observeTippingInfo(ride).first().tip)
    }
}
