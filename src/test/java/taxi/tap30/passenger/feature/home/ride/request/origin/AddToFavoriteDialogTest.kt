package taxi.tap30.passenger.feature.home.ride.request.origin

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ride.navigation2.RideNavigationDirections
import auth.user.UserStatusStore2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.server.FavoriteEndpoints
import person.info.CachedPersonInfo
import person.info.PersonInfoSource
import person.info.UpdateCachedPersonInfoUseCase
import phone.PhoneNumber
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.hostGraph
import testing.nodes
import testing.settle
import testing.waitUntil

/** The parcel receiver's add-to-favourites dialog saves the receiver, contact and place, as a parcel favourite under the title typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToFavoriteDialogTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aReceiverIsSavedAsAParcelFavouriteUnderTheTitleTyped() {
        val user = app.signIn("09120000075")
        // Idle status is stored for this user's id before any screen opens.
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        // The destination page has put the receiver's place in the form, the contact list their name and number.
        app.koin.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedReceiver")).execute(PersonInfoSource.Contact(CachedPersonInfo(
            name = "Sara", place = Place("Vanak", "Vanak", Coordinates(35.75, 51.41)), phoneNumber = PhoneNumber("09121112222"),
            houseNumber = "12", houseUnit = null,
        )))
        // The graph starts at the favourites list, and the receiver sheet is then navigated to
        // from there with the generated direction.
        val host = hostGraph(R.navigation.ride_request_nav_graph, R.id.favorite_list_view)
        // The destination page opens the receiver sheet; the passenger taps its "add to favourites" row.
        host.navController.navigate(RideNavigationDirections.actionPeykInfoDialog(PeykBottomSheetType.Receiver, 0))
        val sheet = sheetRoot(host, PeykInfoBottomSheet::class.java)
        val addRow = app.context.getString(R.string.add_to_favorit_locations)
        // The row is found by the localized add_to_favorit_locations string, so the lookup follows
        // the app's resources.
        settle(sheet) { clickable(sheet, addRow) != null }
        clickable(sheet, addRow)!!.config[SemanticsActions.OnClick].action!!.invoke()

        val dialog = sheetRoot(host, AddToFavoriteDialog::class.java)
        // field returns the first node that has a SetText action, so the title box must be the
        // dialog's first editable node.
        settle(dialog) { field(dialog) != null }
        field(dialog)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sara's office"))
        clickable(dialog, app.context.getString(R.string.save))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits on the server store rather than the UI, so the toast check that follows runs only
        // after the save has reached the server.
        settle(dialog) { FavoriteEndpoints.store(app.server).peyk[user.id].orEmpty().isNotEmpty() }
        // Saved, the dialog says so.
        val saved = app.context.getString(R.string.peyk_favorite_submission_success_title)
        settle(dialog) { ShadowToast.getTextOfLatestToast() == saved }

        // single() fails if the save created more than one favourite for this user.
        val favorite = FavoriteEndpoints.store(app.server).peyk[user.id].orEmpty().single()
        // Title, name, phone and house number are top-level JSON strings, and the address is
        // nested under place; houseUnit was seeded null and is not checked.
        assertEquals(
            listOf("Sara's office", "Sara", "09121112222", "12", "Vanak"),
            listOf("title", "fullName", "phoneNumber", "houseNumber").map { favorite.get(it).asString } +
                favorite.getAsJsonObject("place").get("address").asString,
        )
    }

    /** The window of the nav host's sheet of [type], once it shows. */
    private fun sheetRoot(host: NavHostFragment, type: Class<out DialogFragment>): View {
        // Waits until a fragment of the type has a dialog that is showing, because the window used
        // below comes from that dialog.
        waitUntil { host.childFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
        // last picks the newest instance if the fragment manager holds several of the type; the !!
        // calls rely on the dialog and its window from the wait.
        return (host.childFragmentManager.fragments.last { type.isInstance(it) } as DialogFragment).dialog!!.window!!.decorView
    }

    /**
     * First semantics node under root that accepts SetText, or null while none exists, so it can
     * serve as a settle condition.
     */
    private fun field(root: View): SemanticsNode? =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
}
