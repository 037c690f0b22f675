package taxi.tap30.passenger

import android.app.Activity
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import deeplink.FragmentDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passengers.R

/**
 * FragmentActivity hosts single screens; a favourite picked in it goes back to the screen that opened the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentActivityTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() {
        stopKoin()
    }

    private fun open(destination: FragmentDestination): Pair<Int, android.content.Intent> {
        FragmentActivity.showFragment(host, destination)
        val started = shadowOf(host).nextStartedActivityForResult
        return started.requestCode to started.intent
    }

    @Test
    fun favouritePickedForSelectionGoesBackAndOtherListsKeepIt() {
        val place = FavoriteResultNto(Coordinates(35.7, 51.4))

        val (code, selecting) = open(FragmentDestination.FavoriteList(isSelectingFavorite = true))
        assertEquals(2050, code)
        val picker = Robolectric.buildActivity(FragmentActivity::class.java, selecting).get()
        assertTrue(picker.onResultProvided(FavoriteSelectionRequest, place))
        assertEquals(2049, shadowOf(picker).resultCode)
        assertEquals(place, shadowOf(picker).resultIntent.getSerializableExtra("selectedLocation"))
        assertTrue(picker.isFinishing)

        val (_, browsing) = open(FragmentDestination.FavoriteList(isSelectingFavorite = false))
        val list = Robolectric.buildActivity(FragmentActivity::class.java, browsing).get()
        assertFalse(list.onResultProvided(FavoriteSelectionRequest, place))
        assertFalse(list.isFinishing)
    }

    @Test
    fun otherScreensAreNotOpenedForAResult() {
        startKoin { modules(app.di.modules.module()) }
        val (code, intent) = open(FragmentDestination.Dismissed)
        assertEquals(-1, code)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost)
        assertTrue(host is NavHostFragment)
        assertFalse(activity.onResultProvided(FavoriteSelectionRequest, FavoriteResultNto(Coordinates(1.0, 2.0))))
    }
}
