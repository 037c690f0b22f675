package taxi.tap30.passenger.feature.inbox.screens

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.InboxEndpoints
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/** A message of the inbox opens onto its details: the server's subject and body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxMessageDetailsScreenTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun aMessageOpensOntoItsDetails() {
        val user = app.signIn("09120000186")
        InboxEndpoints.store(app.server).send(user.id, "New prices", "Prices change tomorrow")

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.Inbox)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.inboxMessagesRecycler)
        waitUntil { list.adapter?.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.inboxMessageItem).performClick()
        val details = host.screen<InboxMessageDetailsDetailsScreen>().requireView()
        waitUntil { details.requireViewById<TextView>(R.id.inboxMessageDetailsTitle).text.isNotEmpty() }
        assertEquals("New prices", details.requireViewById<TextView>(R.id.inboxMessageDetailsTitle).text.toString())
        assertEquals("Prices change tomorrow", details.requireViewById<TextView>(R.id.inboxMessageDetailsBody).text.toString())
    }
}
