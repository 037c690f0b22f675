/*
 * Signs a user in with a token, registers their name through RegisterViewModel, and then opens
 * EditProfilePage in a Compose activity. The test reads and drives the page only through semantics
 * nodes. It waits for the stored names in the fields, replaces the first name, and clicks the
 * update button. It then checks that onChangeSet fired, that the server's user changed, and that
 * GetUser returns the new name.
 */
package app.home

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.authentication.AuthenticateByPassengerToken
import app.plate.model.GetUser
import app.register.RegisterViewModel
import app.update.Loaded
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.frames
import testing.StandInApp
import testing.ThemedActivity
import testing.nodes
import testing.waitUntil

/** The pack's edit-profile page: it opens on the stored name; a changed name is sent, stored, and the page hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfilePageTest {
    private val phone = "09120000192"

    @get:Rule
    val app = StandInApp()

    @Test
    fun theChangedNameIsSentAndStoredAndThePageHandsBack() {
        val user = app.server.state.session.user(phone)
        // Signs in with a newly minted token for this user, so later calls act as them.
        runBlocking { app.koin.get<AuthenticateByPassengerToken>()(app.server.state.session.newAccessToken(user)) }
        val register = app.koin.get<RegisterViewModel>()
        register.registerUserInformation("Sara", "Karimi")
        // The stored name "Sara Karimi" is what the page must show when it opens.
        waitUntil { register.currentState.registerStatus is Loaded }

        var handedBack = false
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent { EditProfilePage(onBackPressed = {}, onChangeSet = { handedBack = true }) }
        val root = activity.window.decorView

        // The editable fields must show the first and last name, in that order.
        frames { fields(root).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf("Sara", "Karimi") }
        // Calls the first field's SetText semantics action, the same way accessibility input
        // would.
        fields(root).first().config[SemanticsActions.SetText].action!!(AnnotatedString("Ali"))
        frames { fields(root).first().config.getOrNull(SemanticsProperties.EditableText)?.text == "Ali" }
        // Finds the node whose text equals the update label; that node itself may not be
        // clickable.
        var button = nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(StringResourceIds.update) } == true }
        // Walks up to the nearest ancestor that has a click action.
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!()

        frames { handedBack }
        // Checks the server's record of the user, which proves the change was sent.
        assertEquals("Ali", user.firstName)
        assertEquals("Ali", app.koin.get<GetUser>()()?.profile?.firstName)
    }

    /**
     * Treats every node that accepts SetText as a text field, in tree order.
     */
    private fun fields(root: android.view.View): List<SemanticsNode> = nodes(root).filter { SemanticsActions.SetText in it.config }
}
