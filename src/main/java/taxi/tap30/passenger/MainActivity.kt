/*
 * Hosts the passenger app's navigation container and side drawer, and carries the user between the
 * auth, splash, home, super-app, ride, rating and tip screens. onCreate stores any launch deep
 * link, builds the navigation graph, and then subscribes to the view models. The graph's start
 * page comes from the launch extras or, failing those, from the logged-in view model's auth
 * destination. Deep links wait in deepLinkViewModel and are dispatched only once the user status
 * is loaded and past init; each loyalty state emission retries them. The companion's
 * lastUserStatus is shared by every instance, and a change to Starting restarts the whole process.
 */
package taxi.tap30.passenger

import analytics2.log
import analytics.onPushNotificationClickedEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import announcement.AnnouncementViewModel
import app.bankactivity.BankActivityViewModel
import com.jakewharton.processphoenix.ProcessPhoenix
import app.credit.di.CreditViewModel
import app.ui.binding3.MainActivityBinding
import deeplink.DeepLinkViewModel
import deeplink.FragmentDestination
import navigation.MenuDestination
import app.ride.navigation2.RideDirections
import app.view.ViewModifier
import app.di4.MenuViewModel
import app.di4.NotificationViewModel
import app.favorite3.FavoriteViewModel
import app.ride.navigation2.RideNavigationDirections
import app.ride.tip.TipScreenHost
import ride.safety.InRideScreenViewModel
import ride.safety.SecurityCheckViewModel
import app.gps.TurnOnGpsDialog
import app.mylocation.MyLocationComponentViewModel
import mylocation.MyLocationButtonViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import app.menu3.MenuHost
import app.passenger.ride.ChatNavigator
import app.passenger.ride.FaqViewModel
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.HomeNavigation
import app.passenger.ride.Navigator
import app.passenger.ride.Navigator2
import app.passenger.ride.RideNavigation
import app.passenger.ride.changeGraphDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.debug.drawer.DebugDrawer
import app.resources5.ProfileViewModel
import app.state.IdleState
import app.state.Resource
import result2.ResultViewModel
import navigation.RouteNavigator
import security.makeIntentionalANR
import auth.LoggedInViewModel
import statusbar.zero
import taxi.tap30.BrateNorEvent
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.usecase.AuthNavigationDestination
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.domain.entity.InRideScreenType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tapsi.passengers.R
import theme.ThemeChangeHandler

/**
 * Fragments reach navigation through the host interfaces implemented here: menu open, close and
 * lock, theme change, rating, ride, home and tip screens.
 */
class MainActivity : BaseActivity(), MenuHost, ThemeChangeHandler, BrateNorNavigator,
    RideNavigation, HomeNavigation, TipScreenHost {

    val permissionHelper: DebugDrawer by inject()
    val mainViewModel: LoggedInViewModel by viewModel()
    val menuAnalytics: NotificationViewModel by viewModel()
    val destinationNavigator: FaqViewModel by viewModel()
    val loyaltyViewModel: LoyaltyViewModel by viewModel()
    val securityViewModel: SecurityCheckViewModel by viewModel()
    val deepLinkViewModel: DeepLinkViewModel by inject()
    val drawerHelper: ViewModifier by inject()
    val sideEffectHandler: ProfileViewModel by inject()
    /**
     * appRestarter is used twice below: it builds the tip dialog, and it restarts the app when the
     * theme changes.
     */
    val appRestarter: Navigator2 by inject()

    // The in-ride page's tip row opens its sheet over this activity.
    override val tipActivity: androidx.fragment.app.FragmentActivity get() = this

    /**
     * The sheet comes from appRestarter.getTipDialog, which is given the ride id and the optional
     * tip text unchanged.
     */
    override fun createTipScreen(rideId: RideId, tipInfo: String?): BaseBottomSheetDialogFragment =
        appRestarter.getTipDialog(rideId, tipInfo)
    val superAppNavigator: RouteNavigator by inject()
    val fragmentNavigator: ChatNavigator by inject()
    val favoriteResultHandler: ResultViewModel by viewModel()
    val serviceViewModel: BankActivityViewModel by viewModel()
    val themeViewModel: CreditViewModel by viewModel()
    val rideStatusViewModel: InRideScreenViewModel by viewModel()
    private val componentViewModel: MyLocationComponentViewModel by viewModel()
    private val myLocationButtonViewModel: MyLocationButtonViewModel by inject()
    val serviceLoadingViewModel: AnnouncementViewModel by viewModel()
    val menuViewModel: MenuViewModel by viewModel()

    /**
     * The intent builders here set the launch extras that setupNavGraph reads to pick the start
     * graph. lastUserStatus is static, so it outlives a recreated activity within the same
     * process.
     */
    companion object {
        fun getRideRequestIntent(
            activity: Activity,
            deepLinkDefinition: DeepLinkDefinition,
            goToRideRequest: Boolean = true
        ): Intent {
            // A true goToRideRequest makes setupNavGraph start at home_nav_graph; the default here
            // is true.
            return DeepLinkDefinition.putDeepLink(Intent(activity, MainActivity::class.java), deepLinkDefinition)
                .putExtra("goToRideRequest", goToRideRequest)
        }

        // Same as getRideRequestIntent except that goToRideRequest defaults to false, so
        // setupNavGraph falls back to goToHomePage or the auth-based start.
        fun getHomeIntentForBackground(
            context: Context,
            deepLinkDefinition: DeepLinkDefinition,
            goToRideRequest: Boolean = false
        ): Intent {
            return DeepLinkDefinition.putDeepLink(Intent(context, MainActivity::class.java), deepLinkDefinition)
                .putExtra("goToRideRequest", goToRideRequest)
        }

        // Only goToHomePage is put on the intent; when it is true, setupNavGraph starts at
        // super_app_nav_graph.
        fun startHome(
            activity: Activity, intent: Bundle?, goToHomePage: Boolean = false
        ) {
            val homeIntent = Intent(activity, MainActivity::class.java)
                .putExtra("goToHomePage", goToHomePage)
            activity.startActivity(homeIntent)
        }

        // Last known user status; a change to Starting restarts the process
        @JvmField
        var lastUserStatus: Resource<UserStatus> = IdleState
    }

    /**
     * Inflated in onCreate; the drawer methods check isInitialized so that a call arriving before
     * inflation does nothing instead of throwing.
     */
    lateinit var mainActivityBinding: MainActivityBinding

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
    }

    /**
     * Every state the security view model emits is checked, and an active alert calls
     * makeIntentionalANR; nothing else here reacts to the alert.
     */
    fun observeSecurityAlerts() {
        subscribe(securityViewModel) {
            if (it.activeSecurityAlert) {
                makeIntentionalANR()
            }
        }
    }

    /**
     * The graph destination is changed first, then the optional link is stored for later dispatch,
     * and both branches end on the ride-request screen.
     */
    fun handleDeepLink(deepLinkDefinition: DeepLinkDefinition?) {
        navController.changeGraphDestination()
        if (deepLinkDefinition != null) {
            deepLinkViewModel.setDeepLink(deepLinkDefinition)
            openRideRequestScreen()
        } else {
            openRideRequestScreen()
        }
    }

    /**
     * Dispatch waits for a loaded user status that is past init; until then nothing is navigated
     * and processPendingDeepLink can try again later.
     */
    fun navigateIfInitialized(deepLinkDefinition: DeepLinkDefinition) {
        // A null data means the status has not loaded yet, so the method returns early.
        val userStatus = mainViewModel.currentState.userStatus.data ?: return
        if (userStatus.isPastInit) {
            dispatchDeepLink(deepLinkDefinition)
        }
    }

    /**
     * Reads the link held by deepLinkViewModel and hands it to navigateIfInitialized; if no link
     * is held, nothing happens.
     */
    fun processPendingDeepLink() {
        deepLinkViewModel.currentDeepLink()?.let(::navigateIfInitialized)
    }

    /**
     * Sends each deep-link kind to its own navigator: ride requests to the nested Navigator
     * fragment, chat to fragmentNavigator, and Navigation links to superAppNavigator. Unknown and
     * any other kind are ignored.
     */
    fun dispatchDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        when (deepLinkDefinition) {
            is DeepLinkDefinition.RideRequest -> {
                // The ride-request navigator is the primary child of the primary navigation
                // fragment; if either is missing or is not a Navigator, the link is skipped
                // without error.
                val primaryFragment = supportFragmentManager.primaryNavigationFragment ?: return
                val fragmentBackStack = primaryFragment.childFragmentManager
                val navigator = fragmentBackStack.primaryNavigationFragment as? Navigator
                    ?: return

                // Example: origin null gives no navigation; origin set with zero destinations
                // opens destination selection; origin set with two destinations opens the TorvaVex
                // view carrying both.
                if (deepLinkDefinition.origin == null || deepLinkDefinition.destinations.isEmpty()) {
                    if (deepLinkDefinition.origin != null) {
                        navigator.navigate(
                            RideNavigationDirections.actionGlobalDestinationSelectionView(
                                null,
                                null,
                                null,
                                toDestinationScreenParams(deepLinkDefinition)
                            )
                        )
                    }
                } else {
                    // This branch is reached only with a non-null origin and at least one
                    // destination, which is what buildTorvaVexRequest's origin!! relies on.
                    navigator.navigate(
                        RideNavigationDirections.actionToTorvaVexView(buildTorvaVexRequest(deepLinkDefinition))
                    )
                }
            }

            is DeepLinkDefinition.VelbeTix -> {
                // All of the link's driver and chat fields are passed on to the chat destination
                // unchanged.
                fragmentNavigator.showFragment(
                    this,
                    FragmentDestination.VelbeTix(
                        deepLinkDefinition.rideId,
                        deepLinkDefinition.chatRoomId,
                        deepLinkDefinition.driverPhoneNumber,
                        deepLinkDefinition.driverName,
                        deepLinkDefinition.driverCarModel,
                        deepLinkDefinition.driverPlate
                    )
                )
                // Only the chat and the menu-navigation branches mark the link
                // as handled here.
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }

            DeepLinkDefinition.Unknown -> Unit
            is DeepLinkDefinition.Navigation -> {
                // The link's destination is handed to superAppNavigator, and the link is then
                // marked handled.
                superAppNavigator.navigate(this, deepLinkDefinition.deepLinkDestination.destination)
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }

            else -> Unit
        }
    }

    /**
     * Precondition: origin must be non-null, or the !! throws; dispatchDeepLink calls this only
     * inside its origin != null branch. Every destination is converted to a location, and order is
     * kept.
     */
    fun toDestinationScreenParams(request: DeepLinkDefinition.RideRequest): DestinationScreenParams {
        return DestinationScreenParams(
            origin = request.origin!!.toLocation(),
            destinations = request.destinations.map { it.toLocation() },
            waitingTime = request.waitingTime,
            hasReturn = request.hasReturn
        )
    }

    /**
     * Also requires a non-null origin. A null serviceKey stays null; any other value is wrapped in
     * TorvaVexServiceKey.
     */
    fun buildTorvaVexRequest(request: DeepLinkDefinition.RideRequest): TorvaVexRequestData {
        return TorvaVexRequestData(
            origin = request.origin!!.toLocation(),
            destinations = request.destinations.map { it.toLocation() },
            serviceKey = request.serviceKey?.let(::TorvaVexServiceKey),
            waitingTime = request.waitingTime,
            hasReturn = request.hasReturn
        )
    }

    /**
     * Called on each loyalty state emission, so a link held back while the status was loading gets
     * another chance.
     */
    fun retryDeepLink() {
        processPendingDeepLink()
    }

    /**
     * Start-destination precedence: goToRideRequest, then goToHomePage, then the auth destination.
     * Example: an intent with both extras true starts at home_nav_graph, and only the
     * goToRideRequest extra is removed.
     */
    fun setupNavGraph() {
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        val intent = intent
        when {
            intent?.getBooleanExtra("goToRideRequest", false) == true -> {
                graph.setStartDestination(R.id.home_nav_graph)
                // Remove the extra to avoid going to this destination again later on
                intent.removeExtra("goToRideRequest")
            }

            intent?.getBooleanExtra("goToHomePage", false) == true -> {
                graph.setStartDestination(R.id.super_app_nav_graph)
                // Remove the extra to avoid going to this destination again later on
                intent.removeExtra("goToHomePage")
            }

            else -> {
                // The when covers both AuthNavigationDestination values, AUTH leading to the auth
                // graph and SPLASH to the splash graph.
                val startDestination =
                    when (mainViewModel.currentState.authNavigationDestination) {
                        AuthNavigationDestination.AUTH -> R.id.auth_nav_graph
                        AuthNavigationDestination.SPLASH -> R.id.splash_nav_graph
                    }

                graph.setStartDestination(startDestination)
            }
        }

        // Setting the graph navigates to its start destination, with no start arguments.
        navController.setGraph(graph, null)
    }

    fun observeViewModels() {

        subscribe(mainViewModel) {

        }

        // Each loyalty state emission retries the pending deep link.
        subscribe(loyaltyViewModel) {
            retryDeepLink()
        }

        // A non-null tier upgrade opens MenuActivity at the Menu destination; a null value is
        // ignored.
        loyaltyViewModel.tierUpgradeLiveData.observe(
            this,
            Observer<LoyaltyHome?> { loyaltyHome ->
                if (loyaltyHome != null) {
                    MenuActivity.show(
                        this@MainActivity,
                        MenuDestination.Menu
                    )
                }
            }
        )

        subscribe(destinationNavigator) {

        }

        subscribe(sideEffectHandler) {
        }

        subscribe(themeViewModel) {
        }
    }

    /**
     * The nav host is looked up on every access; the cast throws if no NavHostFragment has that
     * id.
     */
    val navController: NavController
        get() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onBackPressed() {
        // An open drawer is closed first, and the back press goes on to super only when no drawer is open.
        if (::mainActivityBinding.isInitialized && mainActivityBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
            closeMenu()
        else
            super.onBackPressed()
    }

    /**
     * The request code and the result code are checked independently, so one result can satisfy
     * both checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location settings dialog answered (the home's and the parcel origin page's ask with this code): their
        // my-location components read the GPS again.
        if (requestCode == TurnOnGpsDialog.REQUEST_CHECK_SETTINGS) {
            componentViewModel.onGpsStatusChanged()
            myLocationButtonViewModel.onGpsStatusChanged()
        }
        // Result of picking a favorite location
        if (resultCode == 2049) {
            (data?.getSerializableExtra("selectedLocation") as? FavoriteResultNto)?.let {
                // The as? cast makes a missing or differently typed selectedLocation extra do
                // nothing; otherwise the location is handed over under FavoriteSelectionRequest.
                favoriteResultHandler.onResultProvided(FavoriteSelectionRequest, it)
            }
        }
    }

    /**
     * Setup order: lifecycle callback, status bar, content view, view-model subscriptions, link
     * storage, graph, user-status watch, then pending-link dispatch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A page made again (a turn, a dark-mode or language change) makes its pages again before the graph below is
        // set: the graph is set as the first of them is made, so one that reads its graph's view model then finds it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f.parentFragment?.id == R.id.nav_host_fragment && navController.currentBackStackEntry == null) setupNavGraph()
            }
        }, true)
        super.onCreate(savedInstanceState)
        // The status bar is made transparent and translucent with dark tint before the content
        // view is set.
        zero(this)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        mainActivityBinding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding.root)
        subscribe(menuViewModel) {

        }
        // The push-click event is logged once, and the extra is removed so that a recreation with
        // the same intent does not log it again.
        if (intent.extras?.getBoolean(FavoriteViewModel.onPushNotifClickedKey) == true) {
            onPushNotificationClickedEvent.log()
            intent.removeExtra(FavoriteViewModel.onPushNotifClickedKey)
        }

        // drawerHelper is applied to the drawer before any listener below is added.
        drawerHelper.modify(mainActivityBinding.drawerLayout)

        // Seeding lastUserStatus with the current status means the subscription below reacts only
        // to a later change.
        lastUserStatus = mainViewModel.currentState.userStatus
        observeViewModels()
        observeSecurityAlerts()

        // The deep link from the launch intent is stored before the graph is built, once: a page
        // made again (a configuration change) keeps the pages the link opened. It is dispatched
        // only by processPendingDeepLink further down, after the status subscription exists.
        if (savedInstanceState == null) deepLinkViewModel.setDeepLinkByIntent(intent)

        // Skipped when the fragment pre-create callback or restored state has already set a graph.
        if (navController.currentBackStackEntry == null) setupNavGraph()

        // Example: a status change to Starting launches a fresh MainActivity with CLEAR_TASK and
        // NEW_TASK through ProcessPhoenix.triggerRebirth, which restarts the process. A change to
        // any other status is only recorded, and an equal status does nothing.
        subscribe(mainViewModel) { currentState ->
            if (lastUserStatus != currentState.userStatus) {
                lastUserStatus = currentState.userStatus
                if (lastUserStatus.data == UserStatus.Starting) {
                    Intent(this@MainActivity, MainActivity::class.java)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        .also {
                            ProcessPhoenix.triggerRebirth(this@MainActivity, it)
                        }
                }
            }
        }

        permissionHelper.addToActivity(this)
        permissionHelper.showNotification(this)
        // Runs after the graph is set and the status subscription exists, so a stored launch link
        // can find its navigator.
        processPendingDeepLink()

        subscribe(componentViewModel) {}
        // The my-location component is told it was created, after its state subscription is in
        // place.
        componentViewModel.componentCreated(true)

        if (::mainActivityBinding.isInitialized) {
            // Each time the drawer finishes opening, menuAnalytics.menuOpened is reported.
            mainActivityBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {}

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {
                    menuAnalytics.menuOpened()
                }

                override fun onDrawerClosed(drawerView: View) {}
            })
        }

        subscribe(serviceLoadingViewModel) { }
    }

    /**
     * A new intent's deep link is stored and then dispatched at once, if the user status allows
     * it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The also block runs only when setDeepLinkByIntent returns a link; setIntent(null) then
        // leaves setupNavGraph's intent checks to see null.
        intent?.let { deepLinkViewModel.setDeepLinkByIntent(it) }?.also { deepLinkDefinition ->
            setIntent(null)
            navigateIfInitialized(deepLinkDefinition)
        }
    }

    /**
     * The menu opens as a fragment destination through fragmentNavigator, not by sliding the
     * drawer.
     */
    override fun openMenu() {
        fragmentNavigator.showFragment(
            this@MainActivity,
            FragmentDestination.Menu
        )
    }

    fun openSuperApp() {
        navController.navigate(RideDirections.actionOpenSuperApp())
    }

    fun openHomePage() {
        openSuperApp()
    }

    /**
     * Used by handleDeepLink after it changes the graph destination.
     */
    fun openRideRequestScreen() {
        navController.navigate(RideDirections.actionOpenHomeNew())
    }

    fun openBlockServicePage() {
		navController.navigate(
            RideDirections.actionOpenBlockFragment()
        )
    }

    fun openCoreServiceLoadingPage() {
        navController.navigate(
            RideDirections.openCoreServiceLoadingScreen()
        )
    }

    /**
     * The in-ride screen version comes from rideStatusViewModel at call time; the navigation uses
     * the controller returned by changeGraphDestination.
     */
    override fun openRide(activity: Activity) {
        val navController = navController.changeGraphDestination()
        // The when covers both InRideScreenType values: Legacy opens the New in-ride action, and
        // Redesigned opens the redesigned one.
        val direction: NavDirections = when (rideStatusViewModel.currentScreenType) {
            InRideScreenType.Legacy -> {
                RideDirections.actionOpenInRideScreenNew()
            }

            InRideScreenType.Redesigned -> {
                RideDirections.actionOpenInRideScreenRedesigned()
            }
        }
        navController.navigate(direction)
    }

    override fun openBrateNor(
        activity: Activity,
        ride: Ride,
        waitingTime: Int,
        brateNorType: BrateNorEvent
    ) {
        // Each flag is true only for its own event. Example: Cancel passes (waitingTime, false,
        // false, true, ride), and a value other than these three passes all three as false.
        val navDirections = RideDirections.actionOpenBrateNor(
            waitingTime,
            brateNorType == BrateNorEvent.Urgent,
            brateNorType == BrateNorEvent.OfficialPrice,
            brateNorType == BrateNorEvent.Cancel,
            ride
        )
        navController.navigate(navDirections)
    }

    override fun goToHome(activity: Activity) {
        // The rating graph and everything above it are popped, inclusive, leaving whatever lay
        // beneath; if the graph is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.rate_nav_graph, true)
    }

    override fun rideToRideRequest(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        handleDeepLink(deepLinkDefinition)
    }

    override fun findingToRideRequest(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        handleDeepLink(deepLinkDefinition)
    }

    /**
     * A theme change restarts the app through appRestarter instead of recreating only this
     * activity.
     */
    override fun handleThemeChange() {
        appRestarter.restartApp(this)
    }

    /**
     * The rating destination is shown on the given activity and takes the ride's raw id.
     */
    override fun openRate(activity: Activity, rideId: RideId) {
        FragmentActivity.showFragment(
            activity,
            FragmentDestination.Rate(rideId.id)
        )
    }

    /**
     * Locked closed means the drawer cannot be swiped open; the call does nothing before the
     * binding exists.
     */
    override fun lockMenu() {
        if (::mainActivityBinding.isInitialized)
            mainActivityBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.START
            )
    }

    /**
     * Restores swiping on the start-edge drawer, again only once the binding exists.
     */
    override fun unlockMenu() {
        if (::mainActivityBinding.isInitialized)
            mainActivityBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED,
                GravityCompat.START
            )
    }

    /**
     * The drawer's close is started, then a one-shot listener waits for it to finish before
     * running onClosed.
     */
    override fun closeMenu(onClosed: (() -> Unit)?) {
        if (::mainActivityBinding.isInitialized) {
            val drawerLayout = mainActivityBinding.drawerLayout
            drawerLayout.closeDrawer(GravityCompat.START)
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {}

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {}

                override fun onDrawerClosed(drawerView: View) {
                    onClosed?.invoke()
                    // The listener removes itself after its first close, so repeated closeMenu
                    // calls do not pile up callbacks.
                    drawerLayout.removeDrawerListener(this)
                }
            })
        }
    }
}
