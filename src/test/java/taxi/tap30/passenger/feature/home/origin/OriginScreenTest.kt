/*
 * Drives the origin screen inside a Robolectric activity whose ride-request graph starts at the
 * origin page. Each test first calls openOriginScreen, which returns the nav host, the
 * OriginScreen fragment and the activity's HomeMapState. The tests then act on views or Compose
 * semantics nodes and check where the nav controller lands, which arguments it carries, or what
 * the Koin-provided sources hold. The permission tests read Robolectric's last recorded permission
 * request and feed a result back through the activity, so they depend on the screen having asked
 * when it opened.
 */
package taxi.tap30.passenger.feature.home.origin

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.executor.AppServiceTypeHandler
import app.gps.TurnOnGpsDialog
import app.location4.LocationSource
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.GetSenderInfo
import person.info.PersonInfoSource
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tap30.passenger.feature.home.ride.request.origin.PeykInfoBottomSheet
import taxi.tap30.passenger.search.ui.SearchScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.clickable
import testing.frames
import testing.nodes
import testing.rideRequestGraph
import testing.runUntil
import testing.settle
import testing.textOf
import testing.waitUntil
import testing.idleMain

/**
 * Picking the origin on the map: the map centre goes on to destination selection as the origin; the search box opens
 * the address search, and a place picked there is where the map goes (the search box names the place under the pin); for a delivery, the sender sheet opens at the
 * address under the pin first and the origin goes on once the sender is given; a location permission granted here reaches the app's location source (the super-app's smart
 * preview waits on it), and after a denial the my-location button asks again; the pin shows, and with no announcement no card stands over it; at the origin suggested where
 * the passenger stands, the pin's hint shows above its head; with the location off, the screen asks to turn the GPS on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OriginScreenTest {
    /**
     * Application context from the test runner; its Robolectric shadow grants location permissions
     * and reaches the LocationManager below.
     */
    private val context: Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()

    /**
     * Rule whose app supplies the Koin container, signIn and server used by the tests; it is built
     * with standInMap = true for the map this screen shows.
     */
    @get:Rule
    val app = StandInApp(standInMap = true)

    /**
     * Builds and sets up a ThemedActivity, mounts the ride-request graph at the origin
     * destination, and waits for the screen's view before handing back the three objects the tests
     * use.
     */
    private fun openOriginScreen(): Triple<NavHostFragment, OriginScreen, HomeMapState> {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // Destination selection stands in as an empty page: this test follows the origin screen only.
        val host = activity.rideRequestGraph(R.id.new_origin_selection_view, listOf(R.id.select_destination_view, R.id.select_new_destination_view))
        // HomeMapState is fetched with getViewModel on the activity, so the tests read the map
        // centre and move the camera through the activity-scoped instance.
        val mapState = activity.getViewModel<HomeMapState>()
        // The cast assumes the graph's start fragment is the host's primary navigation fragment
        // once setup returns; any other fragment there throws ClassCastException.
        val screen = host.childFragmentManager.primaryNavigationFragment as OriginScreen
        // Callers call requireView straight away, and requireView throws until the fragment's view
        // exists.
        waitUntil { screen.view != null }
        return Triple(host, screen, mapState)
    }

    @Test
    fun theMapCentreGoesOnAsTheOriginOfDestinationSelection() {
        val (host, screen, mapState) = openOriginScreen()

        // The centre is read before the tap, so the value compared is the one on the map when the
        // origin is chosen; toLocation gives it the type DestinationScreenParams.origin holds.
        val centre = mapState.currentLocation().toLocation()
        // The menu button shows its icon.
        assertNotNull(screen.requireView().requireViewById<android.widget.ImageView>(R.id.searchScreenMenuButton).drawable)

        screen.requireView().requireViewById<android.view.View>(R.id.selectOriginButton).performClick()

        // Leaving the origin destination shows that navigation took place; the page reached is
        // then the back stack's current entry.
        waitUntil { host.navController.currentDestination?.id != R.id.new_origin_selection_view }
        // Destination selection receives a DestinationScreenParams under the key params; each !!
        // fails the test if the entry or its arguments are missing.
        val params = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("params") as DestinationScreenParams
        assertEquals(centre, params.origin)
    }

    @Test
    fun aDeliveryOriginGoesOnOnceItsSenderIsGivenAtTheAddressUnderThePin() {
        app.signIn("09120000078")
        // The service type is switched to Delivery before the screen is built, so the select
        // button opens the sender sheet instead of going straight on.
        app.koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        val (host, screen, _) = openOriginScreen()
        val root = screen.requireView()
        // The cached sender draft comes from the use case registered under the GetCachedSender
        // qualifier; its value is expected to become a Contact with a place.
        val draft = app.koin.get<GetCachedPersonInfoUseCase>(named("GetCachedSender")).execute()
        // Waits until the draft holds a place, the address under the pin. The address is captured
        // here so it can be compared with the saved sender at the end.
        settle(root) { (draft.value as? PersonInfoSource.Contact)?.cachedPersonInfo?.place != null }
        val address = (draft.value as PersonInfoSource.Contact).cachedPersonInfo.place!!.address

        root.requireViewById<android.view.View>(R.id.selectOriginButton).performClick()
        // The sheet is looked for among the nav host's child fragments and counts only once
        // exactly one exists and its view is created.
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().singleOrNull()?.view != null }
        // The origin page is still the previous entry, so the sheet sits over it and does not
        // replace it.
        assertEquals(R.id.new_origin_selection_view, host.navController.previousBackStackEntry?.destination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().single().requireView()
        // Each field is found by its label text. The label node itself has no SetText action, so
        // the loop climbs parent nodes until one has it.
        for ((label, text) in listOf("Sender name" to "Sara", "Sender phone" to "09121234567")) {
            settle(sheet) { nodes(sheet).any { textOf(it) == label } }
            var field = nodes(sheet).first { textOf(it) == label }
            // The climb ends at the root; if no ancestor carries SetText, parent!! throws and the
            // test fails.
            while (field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent!!
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        // Submit is found by its text and pressed through its OnClick semantics action rather than
        // a view click.
        clickable(sheet, "Submit")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // After submission the app goes on to select_new_destination_view, not to the older
        // select_destination_view that the graph also stubs.
        waitUntil { host.navController.currentDestination?.id == R.id.select_new_destination_view }
        val sender = app.koin.get<GetSenderInfo>().execute().value?.personInfo
        // Name and address are compared as one pair. This checks that the typed name was joined to
        // the address cached before the sheet opened.
        assertEquals("Sara" to address, sender?.name to sender?.place?.address)
    }

    @Test
    fun aPlacePickedInTheSearchIsWhereTheMapGoes() {
        val (host, screen, _) = openOriginScreen()
        // Tapping the search box background opens SearchScreen as the host's primary navigation
        // fragment.
        screen.requireView().requireViewById<android.view.View>(R.id.searchScreenBoxBackground).performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? SearchScreen)?.view != null }
        val search = host.childFragmentManager.primaryNavigationFragment as SearchScreen

        search.requireView().requireViewById<EditText>(R.id.searchScreenInput).setText("milad")
        val list = search.requireView().requireViewById<RecyclerView>(R.id.searchRecyclerView)
        // The condition needs exactly one result row with the short address Milad Tower, so the
        // search for milad must yield a single match.
        runUntil { list.childCount == 1 && list.getChildAt(0).requireViewById<TextView>(R.id.SearchItemShortAddressTextView).text == "Milad Tower" }
        list.getChildAt(0).performClick()

        // Back on the origin page, its map is at the place, which the search box names.
        frames { (host.childFragmentManager.primaryNavigationFragment as? OriginScreen)?.view
            ?.findViewById<android.view.View>(R.id.searchScreenBoxBackground)?.contentDescription == "Milad Tower" }
    }

    @Test
    fun aLocationGrantedHereReachesTheLocationSourceTheSuperAppPreviewReads() {
        val (host, _, _) = openOriginScreen()
        // isGpsEnabledFlow is read from the LocationSource in Koin. It must start false, because
        // no permission has been granted yet.
        val gpsEnabled = app.koin.get<LocationSource>().isGpsEnabledFlow
        assertEquals(false, gpsEnabled.value)

        // The passenger's tap on the permission dialog, as the activity hands it on to the screen.
        val request = shadowOf(host.requireActivity()).lastRequestedPermission!!
        // Permissions are granted on the shadow before the result is delivered, so any later check
        // of the permission finds it granted.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The result array holds one PERMISSION_GRANTED for each permission requested, matching
        // the request's length.
        host.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Lets queued main-thread work run, so any update posted by the result handling arrives
        // before the assertion.
        idleMain()

        assertEquals(true, gpsEnabled.value)
    }

    @Test
    fun theMyLocationButtonAsksForTheLocationAgainAfterADenial() {
        val (host, screen, _) = openOriginScreen()
        val activity = host.requireActivity()
        // The request made when the screen opened is denied, and nothing is granted on the shadow.
        val asked = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleMain()

        screen.requireView().requireViewById<android.view.View>(R.id.myLocationComponentFloatingActionButton).performClick()
        idleMain()

        // assertNotSame compares identity. A different request object proves that a fresh request
        // was made, not only that the old one is still recorded.
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun atTheSuggestedOriginThePinsHintStandsAboveItsHead() {
        val (_, screen, mapState) = openOriginScreen()
        val vanak = LatLng(35.7575, 51.4097)
        // The camera is moved to the same point that the user location is then reported at. The
        // map centre and the passenger's position then coincide, which is the suggested-origin
        // case.
        mapState.applyOnMap { camera.move(CameraUpdateFactory.newLatLngZoom(vanak, 17f)) }
        screen.homeViewModel.userLocationUpdated(vanak)

        val pin = screen.requireView().requireViewById<android.view.View>(R.id.originPinImageView)
        // The hint and the head are both looked up inside the pin view, so the positions compared
        // below are relative to the same parent.
        val (hint, head) = pin.requireViewById<TextView>(R.id.pinText) to pin.requireViewById<android.view.View>(R.id.pin)
        frames { hint.isShown && hint.height > 0 }
        assertEquals(context.getString(R.string.origin_suggestion_your_location_hint), hint.text.toString())
        // The hint starts inside the pin and ends at or above the head's top. Centres are compared
        // doubled (left + right) to avoid halving, within one pixel. Example: hint 10..90 and head
        // 30..70 both give 100, which passes.
        assertTrue(hint.top >= 0 && hint.bottom <= head.top && Math.abs(hint.left + hint.right - head.left - head.right) <= 1)
    }

    @Test
    fun withNoAnnouncementNoCardStandsOverThePin() {
        val root = openOriginScreen().second.requireView() as android.view.ViewGroup
        val pin = root.requireViewById<android.view.View>(R.id.originPinImageView)
        // A width and height above one pixel rule out a pin that is collapsed but still marked
        // shown.
        assertTrue(pin.isShown && pin.width > 1 && pin.height > 1)
        // Only direct children of the root are checked. A shown child with positive elevation
        // whose bounds enclose the pin's bounds counts as a card over it.
        val over = (0 until root.childCount).map(root::getChildAt)
            .filter { it.isShown && it.elevation > 0 && it.left <= pin.left && it.right >= pin.right && it.top <= pin.top && it.bottom >= pin.bottom }
        // Resource entry names are compared so that a failure names the covering view. A covering
        // child with no id would make getResourceEntryName throw.
        assertEquals(emptyList<String>(), over.map { it.resources.getResourceEntryName(it.id) })
        // A passenger with no stars sees no empty loyalty banner.
        assertTrue(!root.requireViewById<android.view.View>(R.id.destinationLoyaltyBanner).isShown)
    }

    @Test
    fun withLocationOffTheScreenAsksToTurnTheGpsOnWithItsOwnDeclineText() {
        // Location is allowed and the GPS provider switched off before the screen opens, so at
        // start the screen finds location permitted but turned off.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        val (host, _, _) = openOriginScreen()

        // The GPS prompt is the nav graph's turn_on_gps_dialog destination, reached from the
        // origin page without any tap.
        waitUntil { host.navController.currentDestination?.id == R.id.turn_on_gps_dialog }
        idleMain()
        // The single TurnOnGpsDialog among the host's fragments is found, and its AlertDialog is
        // taken so its buttons can be read directly.
        val dialog = (host.childFragmentManager.fragments.single { it is TurnOnGpsDialog } as TurnOnGpsDialog).dialog as AlertDialog
        assertTrue(dialog.isShowing)
        val decline = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(context.getString(R.string.home_gps_negative_button_title), decline.text.toString())

        decline.performClick()
        idleMain()
        // Declining pops the dialog destination, which leaves the origin page current again.
        assertEquals(R.id.new_origin_selection_view, host.navController.currentDestination?.id)
    }
}
