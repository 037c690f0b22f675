package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.screen
import testing.waitUntil

/** The club home's guide opens the club's questions, each collapsed; a question opens onto its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyFAQScreenTest {
    @get:Rule
    val app = StandInApp()

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aQuestionOpensOntoItsAnswer() {
        val user = app.signIn("09120000183")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        LoyaltyEndpoints.store(app.server).members[user.id] = LoyaltyEndpoints.Member(birthDate = 0L)

        val intent = Intent(app.context, MenuActivity::class.java).putExtra("menu_destination", MenuDestination.LoyaltyHome)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.screen<LoyaltyHomeScreen>().requireView().requireViewById<View>(R.id.loyaltyHomeGuideContainer).performClick()

        val list = host.screen<LoyaltyFAQScreen>().requireView().requireViewById<RecyclerView>(R.id.loyaltyFAQRecycleView)
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("loyalty_faq_question", list.row(0).requireViewById<TextView>(R.id.question).text.toString())
        list.row(0).performClick()
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("loyalty_faq_answer", list.row(1).requireViewById<TextView>(R.id.answer).text.toString())
    }
}
