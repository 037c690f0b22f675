package taxi.tap30.passenger.feature.home.destination

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.executor.AppServiceTypeHandler
import auth.user.UserStatusStore2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.FavoriteEndpoints
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.PersonInfoSource
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.ride.request.origin.PeykInfoBottomSheet
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.destinationPage
import testing.nodes
import testing.screen
import testing.settle
import testing.waitUntil
import usecase.GetReceiverInfo
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import testing.textOf

/**
 * On the parcel destination page, a saved parcel favourite (as the page loads them) picked from the search becomes the
 * receiver, as saved, and opens the receiver sheet on it; the pin confirmed opens the receiver sheet at the address under
 * the pin, and the name and number typed, it is the delivery's receiver there and the ride preview opens.
 */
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
        val (host, root) = parcelDestinationPage(user.id)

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
        // The receiver sheet opens on the saved contact.
        waitUntil { host.navController.currentDestination?.id == R.id.peyk_info_dialog }
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().singleOrNull()?.view != null }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().single().requireView()
        settle(sheet) { nodes(sheet).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Sara" } }
        // Sent, the favourite is the delivery's one receiver and the ride preview opens.
        clickable(sheet, "Submit")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        assertEquals(listOf("Sara"), app.koin.get<GetReceiverInfo>().execute().value.map { it.personInfo?.name })
    }

    @Test
    fun theReceiverIsAtTheAddressUnderThePin() {
        val (host, root) = parcelDestinationPage(app.signIn("09120000077").id)
        // The address under the pin, once looked up, is the receiver form's.
        val draft = app.koin.get<GetCachedPersonInfoUseCase>(named("GetCachedReceiver")).execute()
        settle(root) { (draft.value as? PersonInfoSource.Contact)?.cachedPersonInfo?.place != null }
        val address = (draft.value as PersonInfoSource.Contact).cachedPersonInfo.place!!.address

        root.requireViewById<View>(R.id.destinationPin).performClick()
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().singleOrNull()?.view != null }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().single().requireView()
        settle(sheet) { nodes(sheet).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == address } }
        for ((label, text) in listOf("Receiver name" to "Reza", "Receiver phone" to "09121112233")) {
            var field = nodes(sheet).first { textOf(it) == label }
            while (field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent!!
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        clickable(sheet, "Submit")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        assertEquals(listOf("Reza" to address), app.koin.get<GetReceiverInfo>().execute().value.map { it.personInfo?.name to it.personInfo?.place?.address })
    }

    /** Signed in as the app's start marks it once core services arrive (the page's favourites load on it), on the parcel service. */
    private fun parcelDestinationPage(userId: Int): Pair<androidx.navigation.fragment.NavHostFragment, View> {
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(userId))
        app.koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        val (_, host) = destinationPage(Coordinates(35.7575, 51.4098))
        val screen = host.screen<SelectNewDestinationScreen>()
        waitUntil { screen.view != null }
        return host to screen.requireView()
    }
}
