/*
 * Wires the delivery favourite use cases by hand, as favoriteModule does, onto a Retrofit
 * PeykFavoriteApi signed with an access token for a server user. One test adds a favourite, edits
 * its name and unit, lists it through a separate store and deletes it. It checks the contact
 * fields at each step and expects both the local store and the server list to be empty at the end.
 */
package peyk.favorite.usecase

import android.app.Application
import app.favorite.PeykSmartLocationFavorites
import app.network.error.PrefDelegate
import com.google.gson.Gson
import favorite3.PeykFavoriteApi
import favorite3.RemotePeykFavoriteRepository
import favorite4.DeletePeykFavoriteUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import phone.PhoneNumber
import retrofit2.Retrofit
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.usecase.peyk.PeykFavoritesCache
import testing.signedInRetrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeykFavoritesTest {
    private val server = StandInServer().start()
    private val token = server.state.session.run { newAccessToken(user("09120000001")) }
    /**
     * Every request goes to this server's base URL carrying the user's token.
     */
    private val api = signedInRetrofit(server.baseUrl, token).create(PeykFavoriteApi::class.java)

    // As favoriteModule() wires the delivery favourites.
    private val repository = RemotePeykFavoriteRepository(api)
    private val store = PeykSmartLocationFavorites()
    /**
     * PrefDelegate is initialised as the cache is built, before any use case can touch
     * preferences.
     */
    private val cache = PeykFavoritesCache(Gson()).also { PrefDelegate.init(RuntimeEnvironment.getApplication()) }
    private val update = PeykUpdateFavorites(store, cache)

    @After
    fun stop() = server.stop()

    @Test
    fun aCourierFavoriteKeepsItsContactThroughAddEditListAndDelete() = runBlocking {
        val place = Place("Vanak", "Vanak Sq", Coordinates(35.75, 51.41))
        // The new location has id 0, and the positive id checked next shows one was assigned on
        // adding.
        val added = AddPeykFavorite(repository, store, update).execute(
            PeykSmartLocation(0, "Office", place, 2, "Sara", "12", "3", PhoneNumber("09121112222"))
        )
        assertTrue(added.id > 0)
        // The edit changes the name and clears the unit; the listed favourite is expected to
        // reflect both.
        EditPeykFavorite(repository, store, update).execute(added.copy(fullName = "Sara K", houseUnit = null))

        // A fresh PeykSmartLocationFavorites is used here, so the listed data cannot come from the
        // store the add and edit filled. single() requires exactly one favourite.
        val listed = GetPeykFavoriteList(repository, update, PeykSmartLocationFavorites(), cache).execute(false).single()
        assertEquals(listOf("Office", "Sara K", "09121112222", "12"), listOf(listed.title, listed.fullName, listed.phoneNumber.value, listed.houseNumber))
        assertEquals(null, listed.houseUnit)

        DeletePeykFavoriteUseCaseImpl(repository, store, update).execute(added.id)
        assertTrue(store.favoriteList().value.isEmpty())
        // Deletion is checked both in the local store and on the server.
        assertTrue(repository.getPeykFavorites().isEmpty())
    }
}
