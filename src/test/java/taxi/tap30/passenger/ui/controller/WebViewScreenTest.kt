package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import deeplink.FragmentDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.fragmentPage
import testing.startAppKoin

/** A web page opened as a screen of its own (FragmentDestination.WebView) loads the link it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
        startAppKoin(context)
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theGivenLinkIsLoaded() {
        val host = fragmentPage(FragmentDestination.WebView("https://example.com/help"))
        val screen = host.childFragmentManager.primaryNavigationFragment as WebViewScreen
        val page = screen.requireView().requireViewById<WebView>(R.id.webview_webview)
        assertEquals("https://example.com/help", shadowOf(page).lastLoadedUrl)
    }
}
