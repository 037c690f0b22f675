package midera

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import midera.internal.MideraEngine
import midera.model.GroupName
import midera.model.MockResponse
import midera.model.MockRuleDefinition
import midera.model.RequestMatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.row
import testing.waitUntil

/** The mock tool: a request matching a rule is held on its screen until the user picks the canned response it gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MideraTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopMocking() {
        Midera.setMockingEnabled(context, false)
        MideraEngine.clearRules()
    }

    /** Sets a rule for the ride price and sends a request it holds; the answer comes when the user picks one. */
    private fun heldRequest(): Future<Pair<Int, String>> {
        val surge = MockResponse(title = "Surge price", jsonBody = JsonParser.parseString("""{"price":99000}"""))
        val rule = MockRuleDefinition("Ride price", listOf(RequestMatcher(Regex("/ride/price$"))), listOf(surge))
        Midera.initialize(mapOf(GroupName("Ride") to listOf(rule)), context)
        Midera.setMockingEnabled(context, true)
        // The engine answers in place of the server for the client it is set on.
        val client = OkHttpClient.Builder().addInterceptor { chain -> runBlocking { MideraEngine.getResponse(chain) } }.build()
        return Executors.newSingleThreadExecutor().submit<Pair<Int, String>> {
            client.newCall(Request.Builder().url("http://localhost:9/ride/price").build()).execute()
                .use { it.code to it.body!!.string() }
        }
    }

    private fun openHeldRequest(activity: MideraActivity): RecyclerView {
        val requests = activity.findViewById<RecyclerView>(R.id.matched_requests_recyclerview)!!
        waitUntil { requests.adapter!!.itemCount == 1 }
        requests.row(0).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.matched_results_recyclerview) != null }
        return requests
    }

    @Test
    fun aMatchedRequestGetsTheResponseTheUserPicksOnTheMockScreen() {
        val answer = heldRequest()
        val activity = Robolectric.buildActivity(MideraActivity::class.java).setup().get()
        val requests = openHeldRequest(activity)
        // Row 0 sends the request on to the server; row 1 is the rule's response.
        activity.findViewById<RecyclerView>(R.id.matched_results_recyclerview)!!.row(1).performClick()

        assertEquals(200 to """{"price":99000}""", answer.get(5, TimeUnit.SECONDS))
        waitUntil { requests.adapter!!.itemCount == 0 }
    }

    @Test
    fun theResponsePageStillAnswersTheRequestAfterItsSavedStateIsParcelled() {
        val answer = heldRequest()
        val controller = Robolectric.buildActivity(MideraActivity::class.java).setup()
        openHeldRequest(controller.get())
        // A device parcels the saved state when the activity stops, and builds the page again from it.
        val parcel = Parcel.obtain().apply { writeBundle(Bundle().also { controller.saveInstanceState(it) }); setDataPosition(0) }
        val restored = Robolectric.buildActivity(MideraActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        restored.findViewById<RecyclerView>(R.id.matched_results_recyclerview)!!.row(1).performClick()

        assertEquals(200 to """{"price":99000}""", answer.get(5, TimeUnit.SECONDS))
    }
}
