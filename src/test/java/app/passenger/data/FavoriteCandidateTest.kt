/*
 * Checks that the location repository the app's definitions build keeps only the latest favourite
 * candidate from the server. Retrofit uses an OkHttp client signed in with an access token for one
 * user, with Gson and RxJava2 adapters, and the location API, repository and data source
 * definitions are built on it. The test approves one search place for that user on the server. It
 * then asks about that place's coordinates and about coordinates elsewhere, reading
 * hasFavoriteCandidate after each.
 */
package app.passenger.data

import android.app.Application
import app.di5.LocationApiDefinition
import app.di5.LocationDataSourceDefinition
import app.di5.LocationRepositoryFactory
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.FavoriteCandidateStore
import passenger.server.SearchEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import testing.signedInClient

/**
 * The location repositories daggerModule registers, against the stand-in server: the favourite
 * candidate is the latest location the server calls one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteCandidateTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000005")) }
    private val koin: Koin = startKoin {
        modules(module {
            single<Retrofit> {
                Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(token))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            single(definition = LocationApiDefinition)
            single(definition = LocationRepositoryFactory)
            single(definition = LocationDataSourceDefinition)
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * The search place with id "p2"; first throws if the place list has none.
     */
    private val tower = SearchEndpoints.places.first { it.id == "p2" }

    @Test
    fun onlyTheLatestCandidateIsKept() = runBlocking {
        // Approves the place for the same user, as a triple of id, latitude and longitude.
        SearchEndpoints.choices(server).approved(server.state.session.user("09120000005")) += Triple(tower.id, tower.latitude, tower.longitude)
        // The cast to SharedActivityRepositoryImp gives access to hasFavoriteCandidate and fails
        // if Koin builds another implementation.
        val store = koin.get<FavoriteCandidateStore>() as SharedActivityRepositoryImp
        val atTower = Coordinates(tower.latitude, tower.longitude)

        store.isFavoriteCandidate(atTower)
        assertEquals(atTower, store.hasFavoriteCandidate)

        // Coordinates that match no approved place clear the candidate, so only the latest answer
        // is kept.
        store.isFavoriteCandidate(Coordinates(35.60, 51.20))
        assertNull(store.hasFavoriteCandidate)
    }
}
