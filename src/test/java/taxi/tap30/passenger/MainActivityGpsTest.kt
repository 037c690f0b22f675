package taxi.tap30.passenger

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.gps.TurnOnGpsDialog
import app.location4.LocationSource
import app.pack.error.LocationProvider
import app.passenger.ride.UserRepository
import app.update.Loaded
import auth.user.UserStatusStore2
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.runBlocking
import mylocation.MyLocationButtonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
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
import superapp.home.SuperAppScreen
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.find
import testing.frames
import testing.grantDeclared
import testing.nodes
import testing.settle
import testing.startRideKoin
import testing.waitUntil

/**
 * A page opened with the GPS off (the ride home, the parcel origin page); the passenger turns it on from the system's location dialog the page asked
 * for. The parcel origin page's my-location button locates the passenger.
 */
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
        grantDeclared(app.context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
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
        val button = screen.requireView().requireViewById<ImageView>(R.id.myLocationComponentFloatingActionButton)
        assertFalse(button.isActivated)
        val offIcon = button.drawable.current

        // The system's location dialog (the resolution the turn-on-GPS dialog starts) turns the GPS on and answers.
        DeviceShadows.gps(true)
        shadowOf(activity).callOnActivityResult(TurnOnGpsDialog.REQUEST_CHECK_SETTINGS, Activity.RESULT_OK, null)

        val mapState = activity.getViewModel<HomeMapState>()
        frames { button.isActivated && mapState.currentLocation().latitude in 35.757..35.758 }
        assertNotSame(offIcon, button.drawable.current) // lit, the button shows its other icon
        assertEquals(51.4097, mapState.currentLocation().longitude, 0.0001)
    }

    @Test
    fun gpsTurnedOnFromTheLocationDialogLightsTheParcelOriginPagesMyLocationButton() {
        val activity = openParcelOriginPage("09120000252", gpsOn = false)
        // The page's my-location button is drawn from this flag: off, it is greyed out.
        val gps = app.koin.get<LocationProvider>().isGpsEnabledFlow()
        assertFalse(gps.value)

        // The system's location dialog (the resolution the page's my-location button starts) turns the GPS on and answers.
        DeviceShadows.gps(true)
        shadowOf(activity).callOnActivityResult(TurnOnGpsDialog.REQUEST_CHECK_SETTINGS, Activity.RESULT_OK, null)

        assertTrue(gps.value)
    }

    /** The parcel part keeps its own last location apart from the one the ride part stored as the app started. */
    @Test
    fun theParcelOriginPagesMyLocationButtonLocatesThePassengerAfterTheRidePartStoredAFix() {
        val activity = openParcelOriginPage("09120000253", gpsOn = true)
        val root = activity.window.decorView

        // The button is the page's one clickable icon with an empty description; the page moves its map to the location the button loads.
        nodes(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.hasBlankIcon() }.config[SemanticsActions.OnClick].action!!()
        val button = app.koin.get<MyLocationButtonViewModel>()
        frames { button.currentState.currentLocation is Loaded }
        assertEquals(LatLng(35.7575, 51.4097), button.currentState.currentLocation.data)
    }

    /** Signs a passenger in, starts the app at the super-app home (the ride part storing the passenger's fix when the GPS is on) and opens the parcel origin page. */
    private fun openParcelOriginPage(phone: String, gpsOn: Boolean): MainActivity {
        val user = app.signIn(phone)
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceShadows.gps(gpsOn)
        DeviceShadows.locateAt(35.7575, 51.4097)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { activity.supportFragmentManager.find(SuperAppScreen::class.java) != null }
        if (gpsOn) frames { app.koin.get<LocationSource>().lastFetchedLocation() != null }
        settle(root) { clickable(root, "Pack") != null }
        click(root, "Pack")
        settle(root) { clickable(root, "Set order") != null }
        click(root, "Set order")
        settle(root) { clickable(root, "Enter origin address") != null }
        click(root, "Enter origin address")
        settle(root) { clickable(root, "Confirm origin") != null }
        return activity
    }

    private fun SemanticsNode.hasBlankIcon(): Boolean =
        config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") || children.any { it.hasBlankIcon() }

    private fun click(root: View, label: String) = clickable(root, label)!!.config[SemanticsActions.OnClick].action!!()
}
