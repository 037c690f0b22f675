package taxi.tap30.passenger

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.gps.TurnOnGpsDialog
import auth.user.UserStatusStore2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceShadows
import start.ShadowFusedLocationProviderClient
import start.ShadowGoogleApiAvailability
import start.ShadowLocationServices
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.frames
import testing.startRideKoin

/** The ride home opened with the GPS off; the passenger turns it on from the system's location dialog the home asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
class MainActivityGpsTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    @Test
    fun gpsTurnedOnFromTheLocationDialogLightsTheMyLocationButtonAndMovesTheMapToThePassenger() {
        val user = app.signIn("09120000251")
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceShadows.gps(false)
        DeviceShadows.locateAt(35.7575, 51.4097)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app.context, MainActivity::class.java).putExtra("goToRideRequest", true)).setup().get()
        var home: NavHostFragment? = null
        frames {
            home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
                ?.childFragmentManager?.findFragmentById(R.id.home_nav_host_fragment) as? NavHostFragment
            home?.childFragmentManager?.fragments?.any { it is TurnOnGpsDialog } == true
        }
        val screen = home!!.childFragmentManager.fragments.single { it is OriginScreen }
        val button = screen.requireView().requireViewById<View>(R.id.myLocationComponentFloatingActionButton)
        assertFalse(button.isActivated)

        // The system's location dialog (the resolution the turn-on-GPS dialog starts) turns the GPS on and answers.
        DeviceShadows.gps(true)
        shadowOf(activity).callOnActivityResult(TurnOnGpsDialog.REQUEST_CHECK_SETTINGS, Activity.RESULT_OK, null)

        val mapState = activity.getViewModel<HomeMapState>()
        frames { button.isActivated && mapState.currentLocation().latitude in 35.757..35.758 }
        assertEquals(51.4097, mapState.currentLocation().longitude, 0.0001)
    }
}
