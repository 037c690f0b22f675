package loyalty

import kotlinx.coroutines.runBlocking
import navigation.SignUpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import passenger.server.LoyaltyEndpoints
import passenger.server.StandInServer
import retrofit2.HttpException
import retrofit2.Retrofit
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import testing.signedInRetrofit

class LoyaltyRepositoryImplTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000001")
    private val token = server.state.session.newAccessToken(user)
    private val repository = LoyaltyRepositoryImpl(
        signedInRetrofit(server.baseUrl, token).create(LoyaltyApi::class.java)
    )

    @After
    fun stop() = server.stop()

    private fun refused(block: suspend () -> Unit): Int =
        try { runBlocking { block() }; 0 } catch (e: HttpException) { e.code() }

    @Test
    fun joinWithABirthDateThenSeeTheHomeAndLevels() = runBlocking {
        assertEquals(400, refused { repository.getLoyaltyHome() })
        // A birth date in the future is refused; the user stays out of the club.
        assertEquals(400, refused { repository.signUp(SignUpRequest(TimeEpoch(System.currentTimeMillis() + 86_400_000), true)) })
        repository.signUp(SignUpRequest(TimeEpoch(631_152_000_000), true))

        val home = repository.getLoyaltyHome() as LoyaltyHomeSuccess
        assertEquals(TierType.EARTH, home.status.activeTierType)
        assertEquals(0, home.status.point)
        assertEquals(TierType.values().toList(), home.tiers.map { it.type })
    }

    @Test
    fun buyAStoreItemOnlyWithEnoughStarsAndSeeItAmongPurchases() = runBlocking {
        repository.signUp(SignUpRequest(TimeEpoch(631_152_000_000), true))
        val coffee = repository.getStoreItems().flatMap { it.items }.first { it.id == "coffee" }
        assertEquals(400, refused { repository.getTransactionId(coffee.id) })

        LoyaltyEndpoints.store(server).finishRide(user.id, coffee.price)
        val bought = repository.finalizePurchase(repository.getTransactionId(coffee.id))

        assertEquals(coffee.id, bought.item.id)
        assertEquals(listOf(coffee.id), repository.getPurchaseHistoryList(1, 10).map { it.item.id })
        assertTrue(repository.getLoyaltyHome().let { (it as LoyaltyHomeSuccess).status.point == 0 })
    }
}
