package superapp.home

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.executor.AppServiceTypeProvider
import app.location4.LocationSource
import app.origin.SelectOriginScreenArgs
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.passenger.ride.UserRepository
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import navigation.MenuDestination
import garnorel.TorvaVexScreenArgs
import destinationnav.DestinationPresenter
import hints.HintsDataStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import loyalty2.GetLoyalty
import passenger.server.AppConfigEndpoints
import passenger.server.LoyaltyEndpoints
import passenger.server.SearchEndpoints
import start.ShadowFusedLocationProviderClient
import start.ShadowGoogleApiAvailability
import start.ShadowLocationServices
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import taxi.tapsi.passengers.R
import testing.clickable
import testing.frames
import testing.locationAt
import testing.settle
import testing.StandInApp
import testing.ThemedActivity
import testing.startRideKoin
import testing.superAppHome
import torvavex.TorvaVexViewModel
import usecase.SuperAppInitUseCase
import payment.method.usecase.FetchRemotePaymentSetting

/**
 * The super-app home, in the app's main graph as the app shows it: its "Ride" card opens the ride home (where back goes
 * back within the ride home first; a ride link opened from outside goes on to its preview, kept with the service picked when the page turns), its "Delivery" card the ride home
 * for a parcel, also after the "Pack" card's pages; a recent destination opens the ride home holding it, and the
 * no-favourite section's button the favourite map; with the server's banners off, its stars banner the loyalty club.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperAppScreenTest {
    private val phone = "09121234567"
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun theRideCardOpensTheRideHome() = openCard("Ride") { _, _ ->
        // The ride home fetches the hints as it opens: the services' welcome pages the ride preview shows are among them.
        frames { app.koin.get<HintsDataStore>().getTorvaVexServicesWelcomeScreens().isNotEmpty() }
    }

    @Test
    fun backOnTheAddressSearchOfTheRideHomeReturnsToItsOriginPage() = openCard("Ride") { activity, host ->
        // The ride home's own graph, inside its page, once that page shows its origin page.
        frames { rideRequest(host)?.currentDestination?.id == R.id.new_origin_selection_view && activity.findViewById<View>(R.id.searchScreenBoxBackground) != null }
        val rideRequest = rideRequest(host)!!
        activity.requireViewById<View>(R.id.searchScreenBoxBackground).performClick()
        frames { rideRequest.currentDestination?.id == R.id.search_page }

        activity.onBackPressedDispatcher.onBackPressed()

        frames { rideRequest.currentDestination?.id == R.id.new_origin_selection_view }
        assertEquals(R.id.home_view, host.navController.currentDestination?.id)
    }

    @Test
    fun theTwoTapRideOpensTheRidePreviewOfTheSuggestedRide() {
        val (vanak, milad) = atVanakSquareAfterMiladTower()
        val (controller, host) = superAppHome(app, phone)
        val activity = controller.get()

        // The suggestion's order button: the first touchable node after its title (the page lays it out past the screen's edge).
        nodeAfter(activity, "Ride suggestion title") { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

        val request = previewTrip { rideRequest(host) }
        assertEquals(vanak, request.origin)
        assertEquals(listOf(milad), request.destinations)

        controller.closePage()
    }

    @Test
    fun aRecentDestinationOpensTheOriginPageHoldingIt() {
        val milad = atVanakSquareAfterMiladTower().second
        val (controller, host) = superAppHome(app, phone)
        val activity = controller.get()

        // Its row under the recent destinations' title.
        var row: SemanticsNode? = nodeAfter(activity, "Favorites title") { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Milad Tower" } == true }
        while (SemanticsActions.OnClick !in row!!.config) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!()

        assertEquals(listOf(milad), originDestinations { rideRequest(host) })
        controller.closePage()
    }

    @Test
    fun addingAFavouriteFromTheHomeOpensTheFavouriteMap() {
        // The passenger has a location and no favourite or recent place yet.
        app.koin.loadModules(listOf(module { single<LocationSource> { locationAt(Coordinates(35.7575, 51.4097)) } }), allowOverride = true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (controller, _) = superAppHome(app, phone)

        touchCard(controller.get(), "Add favorite title")

        val menu = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, menu.component?.className)
        assertTrue(menu.getSerializableExtra("menu_destination") is MenuDestination.FavoriteMap)
        controller.closePage()
    }

    @Test
    fun theStarsBannerOpensTheLoyaltyClub() {
        // The server shows no banners of its own: the home shows the club's stars, once the club was loaded.
        AppConfigEndpoints.settings(app.server).superAppMessageEnabled = false
        LoyaltyEndpoints.store(app.server).members[app.server.state.session.user(phone).id] = LoyaltyEndpoints.Member(0L).apply { points = 120 }
        val (controller, _) = superAppHome(app, phone)
        runBlocking { app.koin.get<GetLoyalty>().coroutine(Unit) }

        touchCard(controller.get(), context.getString(R.string.loyalty_banner_star_text))

        val menu = shadowOf(controller.get()).nextStartedActivity
        assertTrue(menu?.getSerializableExtra("menu_destination") is MenuDestination.LoyaltyHome)
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun theDeliveryCardAfterTheRideHomeAndThePackPagesOpensTheRideHomeForAParcel() {
        // The app's own activity, whose pages keep the ride home's view model after the ride home closes.
        val (controller, nav) = signedInSuperAppHome()
        val activity = controller.get()
        for ((card, page) in listOf("Ride" to R.id.home_view, "Pack" to R.id.pack_screen)) {
            touchCard(activity, card)
            frames { nav.currentDestination?.id == page }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.onBackPressedDispatcher.onBackPressed()
            frames { nav.currentDestination?.id == R.id.super_app_view }
        }

        // The ride home stays: the parcel service's start-up data is loaded, so no loading page opens over it (nor again
        // each time it pops back to the ride home).
        nav.addOnDestinationChangedListener { _, destination, _ -> check(destination.id != R.id.Loading_screen) { "the loading page opened" } }
        touchCard(activity, "Delivery")
        frames { rideRequest(activity)?.currentDestination?.id == R.id.new_origin_selection_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AppServiceType.Delivery, app.koin.get<AppServiceTypeProvider>().statedInFlow.value)
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun theRideHomeOpenedAgainTakesItsOriginWhereItsMapStands() {
        val (controller, nav) = signedInSuperAppHome()
        val activity = controller.get()
        touchCard(activity, "Ride")
        frames { rideRequest(activity)?.currentDestination?.id == R.id.new_origin_selection_view }
        // A ride's preview leaves the page's map state at its route; the ride over, the passenger opens the ride home again.
        val mapState = activity.getViewModel<HomeMapState>()
        mapState.applyOnMap { camera.move(CameraUpdateFactory.newLatLngZoom(LatLng(35.75, 51.45), 15f)) }
        frames { mapState.currentLocation().latitude == 35.75 }
        activity.onBackPressedDispatcher.onBackPressed()
        frames { nav.currentDestination?.id == R.id.super_app_view }
        touchCard(activity, "Ride")
        frames { rideRequest(activity)?.currentDestination?.id == R.id.new_origin_selection_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        var camera: LatLng? = null
        (home.childFragmentManager.findFragmentById(R.id.home_map) as MapFragment).onReady { camera = cameraPosition.target }
        assertEquals(camera, mapState.currentLocation())
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun aRideLinkOpenedFromOutsideOpensTheRidePreviewOfItsTrip() {
        // The link as DeepLinkActivity hands it to the app's main page.
        val controller = signedInMain(Intent(context, MainActivity::class.java).setData(Uri.parse("tapsi://ride?saddr=35.7,51.4&daddr=35.75,51.45")))
        val activity = controller.get()
        val request = previewTrip { rideRequest(activity) }
        assertEquals(Coordinates(35.7, 51.4), request.origin)
        assertEquals(listOf(Coordinates(35.75, 51.45)), request.destinations)
        // The passenger picks the last service; turned to landscape, the page is made again and keeps its preview (the link
        // is not opened a second time) and the service picked.
        val preview = activity.getViewModel<TorvaVexViewModel>()
        // The app's init and payment setting, as the splash loads them, then the preview's retry: its services come.
        runBlocking { app.koin.get<SuperAppInitUseCase>().execute(); app.koin.get<FetchRemotePaymentSetting>().execute() }
        preview.retryGettingTorvaVex()
        frames { preview.currentSelectedService != null }
        val picked = preview.torvaVex.value!!.data!!.torvaVexData.torvaVex.categories.last().services.last()
        preview.selectedTorvaVexService(picked)
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        frames { rideRequest(controller.get())?.currentDestination?.id == R.id.ride_preview_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(picked.key, controller.get().getViewModel<TorvaVexViewModel>().currentSelectedService?.key)
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun aRideLinkOpenedWhileTheAppRunsReachesItsOpenPage() {
        val (controller, nav) = signedInSuperAppHome()
        val activity = controller.get()

        // DeepLinkActivity hands the link to the main page; the system gives it to the open one where the manifest keeps one.
        val link = Intent(context, MainActivity::class.java).setData(Uri.parse("tapsi://ride?saddr=35.7,51.4&daddr=35.75,51.45"))
        val info = context.packageManager.getActivityInfo(ComponentName(context, MainActivity::class.java), 0)
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) controller.pause().newIntent(link).resume()
        else Robolectric.buildActivity(MainActivity::class.java, link).setup()

        assertEquals(Coordinates(35.7, 51.4), previewTrip { rideRequest(activity) }.origin)
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun aDestinationLinkOpensTheOriginPageHoldingItsDestination() {
        val controller = signedInMain(Intent(context, MainActivity::class.java).setData(Uri.parse("geo:35.75,51.45")))
        val activity = controller.get()
        // Confirming the origin then opens the preview to that destination (OriginSelectionNavigator).
        assertEquals(listOf(Coordinates(35.75, 51.45)), originDestinations { rideRequest(activity) })
        assertEquals(R.id.new_origin_selection_view, rideRequest(activity)!!.currentDestination?.id)

        // Back from the ride home lands on the super-app home, and the link opens the ride home no second time.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        activity.onBackPressedDispatcher.onBackPressed()
        frames { nav.currentDestination?.id == R.id.super_app_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.super_app_view, nav.currentDestination?.id)
        controller.closePage()
    }

    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
    fun anOriginLinkOpensTheDestinationPageFromItsOriginAndBackLeavesTheRideHome() {
        val controller = signedInMain(Intent(context, MainActivity::class.java).setData(Uri.parse("tapsi://ride?saddr=35.7,51.4")))
        val activity = controller.get()
        frames { rideRequest(activity)?.currentDestination?.id == R.id.select_new_destination_view }
        val params = DestinationPresenter.fromBundle(rideRequest(activity)!!.currentBackStackEntry!!.arguments!!).params!!
        assertEquals(Coordinates(35.7, 51.4), params.origin)
        // Back goes to the origin page, then to the super-app home, and the link opens the ride home no second time.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        activity.onBackPressedDispatcher.onBackPressed()
        frames { rideRequest(activity)?.currentDestination?.id == R.id.new_origin_selection_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.onBackPressedDispatcher.onBackPressed()
        frames { nav.currentDestination?.id == R.id.super_app_view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.super_app_view, nav.currentDestination?.id)
        controller.closePage()
    }

    /** The passenger stands at Vanak Square and went to Milad Tower before: the home suggests that ride. Both points. */
    private fun atVanakSquareAfterMiladTower(): Pair<Coordinates, Coordinates> {
        val (vanak, milad) = listOf("Vanak Square", "Milad Tower").map { t -> SearchEndpoints.places.single { it.title == t } }
        SearchEndpoints.choices(app.server).approved(app.server.state.session.user(phone)) += Triple(milad.id, milad.latitude, milad.longitude)
        app.koin.loadModules(listOf(module { single<LocationSource> { locationAt(Coordinates(vanak.latitude, vanak.longitude)) } }), allowOverride = true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Coordinates(vanak.latitude, vanak.longitude) to Coordinates(milad.latitude, milad.longitude)
    }

    /** The app's main activity for a signed-in, idle passenger, opened with [intent] (a link DeepLinkActivity hands on). */
    private fun signedInMain(intent: Intent = Intent(context, MainActivity::class.java)): ActivityController<MainActivity> {
        val user = app.signIn(phone)
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The ride home's own graph, inside its page in [host]. */
    private fun rideRequest(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
        ?.findFragmentById(R.id.home_nav_host_fragment) as? NavHostFragment)?.navController

    /** The first node after the one showing [title] that [match] takes (the page lays some past the screen's edge). */
    private fun nodeAfter(activity: android.app.Activity, title: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        frames {
            val nodes = nodes(activity.window.decorView)
            val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
            found = nodes.drop(at + 1).firstOrNull { at >= 0 && match(it) }
            found != null
        }
        return found!!
    }

    /** The app's main page, signed in, once it shows the super-app home; with the main graph's controller. */
    private fun signedInSuperAppHome(): Pair<ActivityController<MainActivity>, NavController> {
        val controller = signedInMain()
        val nav = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        frames { nav.currentDestination?.id == R.id.super_app_view }
        return controller to nav
    }

    /** The same in the main activity's graph. */
    private fun rideRequest(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.let { rideRequest(it) }

    /** Touches the card titled [title] on the super-app home; the ride home opens; [then] follows it there. */
    private fun openCard(title: String, then: (ThemedActivity, NavHostFragment) -> Unit = { _, _ -> }) {
        val (controller, host) = superAppHome(app, phone)
        val activity = controller.get()
        val nav = host.navController

        touchCard(activity, title)

        frames { nav.currentDestination?.id == R.id.home_view }
        then(activity, host)
        controller.closePage()
    }

    /** Ends the page: its endless animation must not leave Compose's frame dispatcher waiting on a frame that no later test sees. */
    private fun ActivityController<*>.closePage() {
        pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The trip of the ride preview, once the ride home's graph [rideRequest] shows it. */
    private fun previewTrip(rideRequest: () -> NavController?): TorvaVexRequestData {
        frames { rideRequest()?.currentDestination?.id == R.id.ride_preview_view }
        return TorvaVexScreenArgs.fromBundle(rideRequest()!!.currentBackStackEntry!!.arguments!!).param
    }

    /** The destinations the ride home's origin page holds, once its graph [rideRequest] shows it holding some. */
    private fun originDestinations(rideRequest: () -> NavController?): List<Coordinates> {
        frames { rideRequest()?.currentBackStackEntry?.arguments?.let { SelectOriginScreenArgs.fromBundle(it).params } != null }
        return SelectOriginScreenArgs.fromBundle(rideRequest()!!.currentBackStackEntry!!.arguments!!).params!!.destinations
    }

    /**
     * Touches what shows [title] once it is laid out with a size. Robolectric draws no frame, so each round lays the page
     * out as a frame would: a part shown after the first layout (the logo and stars once the app's config turns the
     * server's banners off) is measured only then.
     */
    private fun touchCard(activity: android.app.Activity, title: String) {
        var target: SemanticsNode? = null
        settle(activity.window.decorView) {
            target = clickable(activity.window.decorView, title)
            target.let { it != null && it.size.width > 0 && it.size.height > 0 }
        }
        target!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Every semantics node of the window, in the order the page lays them out. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
