package search.repository

import android.app.Application
import app.search.remote.SearchApi
import app.search.domain.SearchApprovedUseCase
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
import passenger.server.SearchEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.model.PreselectedFromSearch
import testing.signedInClient
import taxi.tap30.passenger.domain.entity.Coordinates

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
    private val camera = Coordinates(35.75, 51.41)

    @After
    fun stop() = server.stop()

    @Test
    fun searchByTextFindsTheServersPlaceAndApprovesIt() = runBlocking {
        val results = repository.search("milad", null, camera, "2")
        assertEquals(listOf("Milad Tower"), results.map { it.title })

        val place = results.single()
        SearchApprovedUseCase(repository).execute(PreselectedFromSearch(place.id, Coordinates(place.location.latitude, place.location.longitude)))
        assertEquals(place.id, SearchEndpoints.choices(server).approved(server.state.session.user(phone)).single().first)
    }

    @Test
    fun citySearchMatchesAndAFailedCallGivesNoCities() = runBlocking {
        assertEquals(listOf("Shiraz"), SearchCityUseCase(repository).execute("shir").map { it.cityName })
        server.stop()
        assertTrue(SearchCityUseCase(repository).execute("shir").isEmpty())
    }

    @Test
    fun aCityCallThatFailsBeforeItIsSentGivesNoCities() = runBlocking {
        // Retrofit hands this failure back at once, before the call suspends.
        val api = Retrofit.Builder().baseUrl(server.baseUrl).callFactory { throw IOException("no connection") }
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(ResultCallAdapterFactory()).build()
        assertTrue(SearchCityUseCase(SearchRepositoryImp(api.create(SearchApi::class.java))).execute("shir").isEmpty())
    }
}
