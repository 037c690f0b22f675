package search.repository

import android.app.Application
import app.search.remote.SearchApi
import app.search.domain.SearchCityUseCase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import network.resultadapter.ResultCallAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testing.signedInClient

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest {
    private val server = StandInServer().start()
    private val phone = "09120000311"
    // As createSearchModule() builds them: the repository over the Retrofit SearchApi.
    private val repository: SearchRepository = SearchRepositoryImp(
        Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(server.state.session.run { newAccessToken(user(phone)) }))
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(ResultCallAdapterFactory()).build().create(SearchApi::class.java)
    )

    @After
    fun stop() = server.stop()

    @Test
    fun citySearchMatchesAndAFailedCallGivesNoCities() = runBlocking {
        // "shir" matches Shiraz alone among the server's cities.
        assertEquals(listOf("Shiraz"), SearchCityUseCase(repository).execute("shir").map { it.cityName })
        // Stopping the server mid-test makes the next call fail on the network; stop() in @After
        // runs again afterwards.
        server.stop()
        assertTrue(SearchCityUseCase(repository).execute("shir").isEmpty())
    }

    @Test
    fun aCityCallThatFailsBeforeItIsSentGivesNoCities() = runBlocking {
        // Retrofit hands this failure back at once, before the call suspends.
        val api = Retrofit.Builder().baseUrl(server.baseUrl).callFactory { throw IOException("no connection") }
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(ResultCallAdapterFactory()).build()
        // Here every call throws in the call factory, and the use case still yields an empty list.
        assertTrue(SearchCityUseCase(SearchRepositoryImp(api.create(SearchApi::class.java))).execute("shir").isEmpty())
    }
}
