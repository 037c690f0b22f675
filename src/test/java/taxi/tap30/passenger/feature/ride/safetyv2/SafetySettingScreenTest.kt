package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.SafetyEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.menuHost
import testing.waitUntil

/**
 * The menu's safety page: contacts picked from the phone book are shared with (at most three: then the add button
 * goes), a contact is deleted, and a share option is chosen; the server keeps each. The "how" card opens the articles,
 * whose share-ride article leads back to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetySettingScreenTest {
    @get:Rule
    val app = StandInApp()

    /** The phone book: one phone row, its number written with spaces. */
    class PhoneBook : ContentProvider() {
        // Returning true reports that the provider loaded.
        override fun onCreate() = true
        // Every query gets one row whatever its uri or selection: the number column gets the
        // spaced number and each other requested column the name.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == Phone.NUMBER) "0912 111 2233" else "Sara" }) }
        // Writes change nothing: inserts give null, deletes and updates report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun contactsAreAddedUpToThreeAndDeletedAndAShareOptionIsChosen() {
        val user = app.signIn("09120000219")
        val settings = SafetyEndpoints.settings(app.server, user.id)
        // Two contacts are stored up front, so one more reaches the limit of three.
        settings.contacts += listOf(mapOf("id" to "1", "name" to "Ali", "number" to "09121110001"), mapOf("id" to "2", "name" to "Reza", "number" to "09121110002"))
        // The server numbers the next added contact from 3, after the two seeded ones.
        settings.nextContactId = 3
        // Registering under the contacts authority sends the page's contact lookups to PhoneBook.
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ProviderInfo().apply { authority = "com.android.contacts" })

        val host = menuHost(MenuDestination.Safety)
        val menu = host.requireActivity()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is SafetySettingScreen }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val contacts = view.requireViewById<RecyclerView>(R.id.safetySettingContactsRecycler)
        val addButton = view.requireViewById<View>(R.id.safetySettingAddNumberBtn)
        val description = view.requireViewById<TextView>(R.id.safetySettingShareLimitDescription)
        waitUntil { contacts.childCount == 2 }
        assertEquals(View.VISIBLE, addButton.visibility)
        // With two contacts one slot is left, shown as "1".
        assertEquals(menu.getString(R.string.safety_setting_share_limit_description, "1"), description.text.toString())

        addButton.performClick()
        val picker = shadowOf(menu).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        // The pick result is delivered directly; PhoneBook answers the lookup of the picked uri
        // whatever its row id.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/7")))
        waitUntil { contacts.childCount == 3 }
        assertEquals(listOf("Ali", "Reza", "Sara"), settings.contacts.map { it["name"] })
        // The number is stored without the spaces PhoneBook wrote it with.
        assertEquals("09121112233", settings.contacts.last()["number"])
        // At three contacts the add button is gone and the description becomes the limit message.
        assertEquals(View.GONE, addButton.visibility)
        assertEquals(menu.getString(R.string.safety_contact_limit_error), description.text.toString())

        // Deleting the first row removes Ali on the server too, which brings the add button back.
        contacts.getChildAt(0).requireViewById<View>(R.id.safetyContactDeleteIcon).performClick()
        waitUntil { contacts.childCount == 2 }
        assertEquals(listOf("Reza", "Sara"), settings.contacts.map { it["name"] })
        assertEquals(View.VISIBLE, addButton.visibility)

        val options = view.requireViewById<RecyclerView>(R.id.safetySettingOptionsRecycler)
        waitUntil { options.childCount == 3 }
        // The second of the three options is chosen; the server stores it as NIGHT.
        options.getChildAt(1).performClick()
        waitUntil { settings.option == "NIGHT" }

        view.requireViewById<View>(R.id.safetySettingHowCard).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.articleScreen }

        // The share-ride article's button leads back to the safety page.
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.recyclerview_article_list) != null }
        val articles = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.recyclerview_article_list)
        // The fourth article is scrolled into view so its view holder exists before the click.
        articles.scrollToPosition(3)
        waitUntil { articles.findViewHolderForAdapterPosition(3) != null }
        articles.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.button_articledetail_more) != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.button_articledetail_more).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.safetySettingScreen }
    }
}
