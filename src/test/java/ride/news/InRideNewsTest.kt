package ride.news

import app.news.GetInRideNewsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import passenger.server.InRideNewsEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.InRideNews
import testing.signedInClient

class InRideNewsTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000002")) }
    private val koin = startKoin {
        modules(
            module {
                single {
                    Retrofit.Builder().baseUrl(server.baseUrl)
                        .client(signedInClient(token))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            },
            inRideNewsModule()
        )
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNewestNewsComesFirst() = runBlocking {
        InRideNewsEndpoints.publish(server, "Old", "Older news", "img1", "More", "https://example.com/1")
        InRideNewsEndpoints.publish(server, "New", "Newer news", "img2", "Open", "https://example.com/2")

        val news = koin.get<GetInRideNewsUseCase>().execute()

        assertEquals(
            listOf(
                InRideNews("New", "Newer news", "img2", "Open", "https://example.com/2"),
                InRideNews("Old", "Older news", "img1", "More", "https://example.com/1")
            ),
            news
        )
    }
}
