package taxi.tap30.passenger.feature.home.superApp.webview

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import passenger.server.AppConfigEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.settle
import testing.startRideKoin
import testing.superAppHome
import testing.waitUntil

/** A super-app service opened as a web page: its card on the super-app home shows the page (on the theme's background); links off its host go to the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperAppWebViewTest {
    private val phone = "09121234567"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    /**
     * WorkManager is initialized with an executor that runs work inline on the calling thread.
     * isInitialized guards against a second initialize, which throws.
     */
    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /**
     * Minimal main-frame GET request with a gesture, where only the url varies, passed to the
     * client's override check.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theServicePageLoadsInTheAppAndOtherHostsOpenInTheBrowser() {
        // The server offers two services as web pages beside its core ones.
        AppConfigEndpoints.settings(app.server).webServices += mapOf("Shop" to "https://shop.example.com/home?token=1", "Food" to "https://food.example.com/")
        val (controller, host) = superAppHome(app, phone)
        val activity = controller.get()
        val nav = host.navController
        val home = activity.window.decorView
        // Waits until the Shop card can be found as a clickable node, then fires its OnClick
        // action directly.
        settle(home) { clickable(home, "Shop") != null }
        clickable(home, "Shop")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The service's page opens in the app, told the passenger's session.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? WebViewScreen)?.view != null }
        assertEquals(R.id.super_app_web_view, nav.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as WebViewScreen
        val webView = (screen.requireView() as FrameLayout).getChildAt(0) as WebView
        // The screen's root background must be a ColorDrawable equal to the theme's
        // colorBackground.
        assertEquals(activity.getColor(R.color.colorBackground), (screen.requireView().background as ColorDrawable).color)
        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The query is cleared to compare only the base address, and the original token=1 must
        // still be in the query.
        assertEquals("https://shop.example.com/home", loaded.buildUpon().clearQuery().build().toString())
        assertEquals("1", loaded.getQueryParameter("token"))
        // The added superAppToken must map on the server to the same user as this phone's session.
        assertEquals(app.server.state.session.user(phone), app.server.state.session.userFor(loaded.getQueryParameter("superAppToken")))

        // The page's own host is allowed once the view model has read the whitelist.
        waitUntil { screen.whitelistViewModel.currentState.whiteList.isNotEmpty() }
        val client = shadowOf(webView).webViewClient
        // false means the WebView loads a page on the service's own host itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://shop.example.com/cart")))
        // true means the app takes the link over, and it then starts an ACTION_VIEW intent for it,
        // checked next.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example.org/")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://elsewhere.example.org/"), opened.action to opened.data)

        // The activity is taken through pause, stop and destroy, and the looper is run for 100 ms
        // so work queued during teardown finishes inside the test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
