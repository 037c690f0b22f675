/*
 * Tests the regular-favorites use cases over a FavoriteApi signed in with a fresh token. A
 * repository, an in-memory source and a Gson-backed cache are shared by UpdateFavorites,
 * GetRegularFavorites, AddRegularFavorite and ChangeFavorite. UpdateFavorites writes to both the
 * source and the cache. GetRegularFavorites falls back to them when the server cannot be reached.
 * The second test edits a favorite through UpdateFavoriteViewModel, pumping the main looper until
 * the update leaves Loading.
 */
package favorite.regular

import android.app.Application
import android.os.Looper
import app.errors2.DefaultErrorParser
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import app.favorite.SmartLocationFavorites
import app.network.error.PrefDelegate
import app.passenger.data.FavoriteLocationRepositoryImpl
import com.google.gson.Gson
import favorite4.FavoriteListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.api.FavoriteApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.usecase.regular.FavoriteCache
import testing.signedInRetrofit
import updatefavorite.UpdateFavoriteViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegularFavoritesTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000000")) }
    private val api = signedInRetrofit(server.baseUrl, token).create(FavoriteApi::class.java)

    // As favoriteModule() wires them: the repository, the in-memory source and the cache.
    private val repository = FavoriteLocationRepositoryImpl(api)
    private val source = SmartLocationFavorites()
    /**
     * PrefDelegate is initialised as the cache is created, before any use case reads or writes
     * preferences.
     */
    private val cache = FavoriteCache(Gson()).also { PrefDelegate.init(RuntimeEnvironment.getApplication()) }
    private val update = UpdateFavorites(source, cache)
    private val getFavorites = GetRegularFavorites(repository, update, source, cache)

    /**
     * Adapts GetRegularFavorites to the list use case that ChangeFavorite takes; the scope
     * argument is ignored.
     */
    private val list = object : FavoriteListUseCase<SmartLocation> {
        override suspend fun execute(useCache: Boolean, scope: CoroutineScope) = getFavorites.execute(useCache)
    }

    private fun place(address: String) = Place(address, address, Coordinates(35.7, 51.4))

    @After
    fun stop() = server.stop()

    @Test
    fun aFailedFetchFallsBackToTheCacheAndFailsWithoutOne() = runBlocking {
        // With the server stopped every fetch fails; with nothing saved yet there is nothing to
        // fall back to, so execute throws.
        server.stop()
        assertTrue(runCatching { getFavorites.execute(false) }.isFailure)
        val saved = SmartLocation(5, place("Vanak"), "Home", SmartLocationType.FAVORITE, 1)
        // Writing through UpdateFavorites fills both the in-memory source and the cache that the
        // fallbacks read.
        update.execute(listOf(saved))
        assertEquals(listOf(saved), getFavorites.execute(false))
        // A fresh, empty in-memory source with the same cache still returns the saved favorite, so
        // this result comes from the cache alone.
        assertEquals(listOf(saved), GetRegularFavorites(repository, update, SmartLocationFavorites(), cache).execute(true))
    }

    @Test
    fun editingThroughTheViewModelSucceedsAndAnUnknownFavoriteShowsTheServersError() {
        val added = runBlocking {
            // The favorite is sent with id 0, and the id the server assigns is used for the edit
            // below.
            AddRegularFavorite(repository, update, source).execute(SmartLocation(0, place("Vanak"), "Home", SmartLocationType.FAVORITE, 1))
        }
        val parser = object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" }
        // Builds a fresh view model per call and requests the edit. It then idles the main looper
        // in 20 ms steps until the state leaves Loading or five seconds pass, and returns whatever
        // state it reached.
        fun update(id: Int) = UpdateFavoriteViewModel(ChangeFavorite(repository, list), parser, DispatcherProviders.coroutineDispatcherProvider()).run {
            update(UpdateSmartLocation(id, place("Tajrish"), "Work"))
            val end = System.currentTimeMillis() + 5000
            do shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            while (currentState.updatingFavorite is Loading && System.currentTimeMillis() < end)
            currentState.updatingFavorite
        }

        assertTrue(update(added.id) is Success)
        // The server holds exactly one list with exactly one favorite, now titled Work.
        assertEquals("Work", FavoriteEndpoints.store(server).regular.values.single().single().get("title").asString)
        // No favorite has id 999, so the server refuses the edit and the state ends in Fail.
        assertTrue(update(999) is Fail)
    }
}
