package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import deeplink.FragmentDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R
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
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(opener, FragmentDestination.WebView("https://example.com/help"))
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as WebViewScreen
        val page = screen.requireView().requireViewById<WebView>(R.id.webview_webview)
        assertEquals("https://example.com/help", shadowOf(page).lastLoadedUrl)
    }
}
