package taxi.tap30.passenger.feature.home.destination

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.executor.AppServiceTypeHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import peyk.favorite.usecase.GetPeykFavoriteListUseCase
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.PersonInfoSource
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import testing.StandInApp
import testing.clickable
import testing.destinationPage
import testing.nodes
import testing.screen
import testing.settle
import testing.waitUntil

/** On the parcel destination page, a saved parcel favourite picked from the search becomes the receiver, as saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelFavoritePickTest {
    @get:Rule
    val app = StandInApp(standInMap = true)

    @Test
    fun aPickedParcelFavouriteFillsTheReceiverAsSaved() {
        val user = app.signIn("09120000076")
        FavoriteEndpoints.store(app.server).peyk[user.id] = mutableListOf(JsonParser.parseString(
            """{"id": 7, "userId": ${user.id}, "title": "Sara's office", "fullName": "Sara", "iconId": 2, "houseNumber": "12",
               "phoneNumber": "09121112222", "place": {"address": "Vanak St 5", "shortAddress": "Vanak",
               "location": {"latitude": 35.75, "longitude": 51.41}}}""",
        ) as JsonObject)
        // The parcel favourites as the app loads them from the server.
        runBlocking { app.koin.get<GetPeykFavoriteListUseCase>().execute(false) }
        app.koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        val (_, host) = destinationPage(Coordinates(35.7575, 51.4098))
        val screen = host.screen<SelectNewDestinationScreen>()
        waitUntil { screen.view != null }
        val root = screen.requireView()

        settle(root) { clickable(root, "Peyk search destination text") != null || nodes(root).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == "Vanak Square" } }
        (clickable(root, "Peyk search destination text") ?: clickable(root, "Vanak Square")!!).config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickable(root, "Sara's office") != null }
        clickable(root, "Sara's office")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The receiver is the favourite's, as saved: name, number, house number and place.
        val cached = app.koin.get<GetCachedPersonInfoUseCase>(named("GetCachedReceiver")).execute()
        waitUntil { cached.value is PersonInfoSource.Favorite }
        val receiver = (cached.value as PersonInfoSource.Favorite).smartLocation
        assertEquals(
            listOf("Sara", "09121112222", "12", "Vanak St 5", 35.75, 51.41),
            listOf(receiver.fullName, receiver.phoneNumber.value, receiver.houseNumber, receiver.place.address, receiver.place.location.latitude, receiver.place.location.longitude),
        )
    }
}
