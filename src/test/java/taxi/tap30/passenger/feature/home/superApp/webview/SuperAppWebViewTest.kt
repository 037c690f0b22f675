package taxi.tap30.passenger.feature.home.superApp.webview

import android.app.Application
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
import superapp.home.SuperAppActions
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.startRideKoin
import testing.superAppHome
import testing.waitUntil

/** A super-app service opened as a web page: the super-app home's web action shows the page; links off its host go to the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperAppWebViewTest {
    private val phone = "09121234567"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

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
        val (controller, host) = superAppHome(app, phone)
        val activity = controller.get()
        val nav = host.navController
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // What the home's service card does for a service that is not a core one.
        val link = "https://shop.example.com/home?token=1"
        nav.navigate(SuperAppActions.openWebView(link))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(R.id.super_app_web_view, nav.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as WebViewScreen
        val webView = (screen.requireView() as FrameLayout).getChildAt(0) as WebView
        assertEquals(link, shadowOf(webView).lastLoadedUrl)

        // The page's own host is allowed once the view model has read the whitelist.
        waitUntil { screen.whitelistViewModel.currentState.whiteList.isNotEmpty() }
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://shop.example.com/cart")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example.org/")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://elsewhere.example.org/"), opened.action to opened.data)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
