/*
 * Routes the app's menu entries. It reads a MenuDestination from the launch intent and logs an
 * analytics event for most cases. Then it either hands off to another screen and finishes at once,
 * or hosts the chosen screen itself. Hosted screens come from inflating a navigation graph,
 * overriding its start destination and setting it on the NavController, or from Compose content.
 * isNavGraphDestination is checked first because it decides whether the layout and the lateinit
 * navController exist at all. Results from a child started under the same request code as show are
 * passed back to the caller before this activity closes.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.navigation.fragment.NavHostFragment
import analytics2.log
import analytics.selectMenuCreditEvent
import analytics.selectMenuDriverReferralEvent
import analytics.selectMenuFavoriteListEvent
import analytics.selectMenuGiftEvent
import analytics.selectMenuInboxEvent
import analytics.selectMenuPassengerReferralEvent
import analytics.selectMenuProfileEvent
import analytics.selectMenuRideHistoryEvent
import analytics.selectMenuSafetyEvent
import analytics.selectMenuSupportEvent
import bnpl2.BNPLScreenArgs
import deeplink.FragmentDestination
import navigation.MenuDestination
import feature.inbox.ui.InboxMessageDetailsScreenArgs
import app.loyalty.nav.LoyaltyHomeArgs
import ticket.messagedetails.TicketMessageDetailsScreenArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.passenger.ride.ChatNavigator
import app.passenger.ride.Navigator2
import statusbar.zero
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.feature.loyalty.ui.controller.LoyaltyDeepLink
import taxi.tapsi.passengers.R
import androidx.navigation.NavController

class MenuActivity : BaseActivity(), RewardNavigator {

    private val menuViewModel: RideSafetyViewModel by viewModel()
    private val navigator: ChatNavigator by inject()
    private val creditNavigator: Navigator2 by inject()
    /**
     * This is set only in onCreate when isNavGraphDestination is true. Every navigate helper and
     * openReward reads it, so reaching them from a destination that skipped set-up throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only reacts to a child started with request code 2050, the same code show uses. Any
        // other request code leaves the activity running.
        if (requestCode == 2050) {
            // Result code 2049 is passed on with its data to whoever started this activity. Any
            // other result is dropped, but the activity finishes in both cases.
            if (resultCode == 2049) {
                setResult(2049, data)
            }
            finish()
        }
    }

    companion object {
        /**
         * Starts the menu for a result under request code 2050, with the destination as a
         * Serializable extra. REORDER_TO_FRONT brings an existing MenuActivity in the task forward
         * instead of stacking a new one.
         */
        fun show(activity: Activity, menuDestination: MenuDestination) {
            Intent(activity, MenuActivity::class.java).apply {
                putExtra("menu_destination", menuDestination)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }.also {
                activity.startActivityForResult(it, 2050)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required, because a missing extra or a value of another type makes this
        // cast throw.
        val destination = intent.getSerializableExtra("menu_destination") as MenuDestination

        // Destinations that only hand off and finish skip the layout, the status bar styling and
        // the NavController lookup.
        if (isNavGraphDestination(destination)) {
            setContentView(R.layout.activity_menu)
            zero(this)
                .darkStatusBarTint()
                .statusBarColor(android.R.color.white)
                .dawn()

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController
        }

        menuViewModel.observe(this) {}

        // Each branch either hands off and calls finish, leaving no UI here, or keeps the activity
        // open on a navigation graph or Compose screen.
        when (destination) {
            is MenuDestination.Credit -> {
                log(selectMenuCreditEvent)
                creditNavigator.openCredit(this, false, true)
                finish()
            }
            is MenuDestination.UriDestination -> {
                log(selectMenuCreditEvent)
                // Resolves Navigator2 from Koin directly rather than through the creditNavigator
                // field, then opens credit with the same arguments as the Credit branch.
                KoinJavaComponent.inject<Navigator2>(Navigator2::class.java).value
                    .openCredit(this, false, true)
                finish()
            }
            is MenuDestination.Gift, is MenuDestination.Reward -> {
                log(selectMenuGiftEvent)
                navigateToGraph(R.id.reward_nav_graph)
            }
            is MenuDestination.RideHistory -> {
                log(selectMenuRideHistoryEvent)
                navigator.showFragment(
                    activity = this,
                    fragmentDestination = FragmentDestination.RideHistory
                )
                finish()
            }
            is MenuDestination.Safety -> {
                log(selectMenuSafetyEvent)
                // Which graph opens depends on the view model's safety version at this moment.
                navigateToSafety()
            }
            is MenuDestination.Faq -> {
                FragmentActivity.showFragment(this, FragmentDestination.Faq)
                finish()
            }
            is MenuDestination.SupportWithUnread -> {
                log(selectMenuSupportEvent)
                FragmentActivity.showFragment(
                    this,
                    FragmentDestination.SupportFragment(destination.hasUnreadCount)
                )
                finish()
            }
            is MenuDestination.Support -> {
                FragmentActivity.showFragment(this, FragmentDestination.SupportFragment(false))
                finish()
            }
            is MenuDestination.Profile -> {
                log(selectMenuProfileEvent)
                navigateToGraph(R.id.profile_nav_graph)
            }
            is MenuDestination.Inbox -> {
                log(selectMenuInboxEvent)
                navigateToGraph(R.id.inbox_nav_graph)
            }
            is MenuDestination.InboxDetails -> {
                // Starts the inbox graph directly on the detail screen, with the message id
                // bundled as its start arguments.
                navigateToDestination(
                    destinationId = R.id.inboxDetailsScreen,
                    bundle = InboxMessageDetailsScreenArgs(destination.id).toBundle(),
                    graphId = R.navigation.inbox_nav_graph
                )
            }
            is MenuDestination.Ticket -> {
                // Opens the ride history graph straight on the ticket detail screen for
                // destination.ticketId.
                navigateToDestination(
                    destinationId = R.id.ticketMessageListDetails,
                    bundle = TicketMessageDetailsScreenArgs(destination.ticketId).toBundle(),
                    graphId = R.navigation.nav_ride_history
                )
            }
            is MenuDestination.PassengerReferral -> {
                log(selectMenuPassengerReferralEvent)
                FragmentActivity.showFragment(this, FragmentDestination.PassengerReferral)
                finish()
            }
            is MenuDestination.Settings -> {
                FragmentActivity.showFragment(this, FragmentDestination.Settings)
                finish()
            }
            is MenuDestination.DriverReferral -> {
                log(selectMenuDriverReferralEvent)
                navigateToGraph(R.id.driver_referral_nav_graph)
            }
            is MenuDestination.LoyaltyHome -> {
                // All five loyalty branches open the same nested graph. Only the MenuDestination
                // passed to getLoyaltyDeepLinkData differs, so the start arguments are the one
                // thing that varies.
                navigateToGraph(
                    destinationId = R.id.loyalty_nav_graph,
                    bundle = LoyaltyHomeArgs(LoyaltyDeepLink.getLoyaltyDeepLinkData(MenuDestination.LoyaltyHome)).toBundle(),
                )
            }
            is MenuDestination.LoyaltyStarsHelp -> {
                navigateToGraph(
                    destinationId = R.id.loyalty_nav_graph,
                    bundle = LoyaltyHomeArgs(LoyaltyDeepLink.getLoyaltyDeepLinkData(MenuDestination.LoyaltyStarsHelp)).toBundle(),
                )
            }
            is MenuDestination.LoyaltyStore -> {
                navigateToGraph(
                    destinationId = R.id.loyalty_nav_graph,
                    bundle = LoyaltyHomeArgs(LoyaltyDeepLink.getLoyaltyDeepLinkData(MenuDestination.LoyaltyStore)).toBundle(),
                )
            }
            is MenuDestination.LoyaltyTierBenefits -> {
                navigateToGraph(
                    destinationId = R.id.loyalty_nav_graph,
                    bundle = LoyaltyHomeArgs(LoyaltyDeepLink.getLoyaltyDeepLinkData(MenuDestination.LoyaltyTierBenefits)).toBundle(),
                )
            }
            is MenuDestination.LoyaltyPurchaseList -> {
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    bundle = LoyaltyHomeArgs(LoyaltyDeepLink.getLoyaltyDeepLinkData(MenuDestination.LoyaltyPurchaseList)).toBundle(),
                )
            }
            is MenuDestination.FavoriteList -> {
                // Lets the window resize around the soft keyboard while the favorite screens are
                // shown.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                log(selectMenuFavoriteListEvent)
                navigateToRideRequestStart(R.id.favoriteScreen)
            }
            is MenuDestination.FavoriteMap -> {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                log(selectMenuFavoriteListEvent)
                navigateToDestination(R.id.favorite_map_screen, null, R.navigation.favorite_nav_graph)
            }
            is MenuDestination.Bnpl -> {
                navigateToDestination(
                    destinationId = R.id.bnplScreen,
                    bundle = BNPLScreenArgs(seenOnBoarding = true).toBundle(),
                    graphId = R.navigation.bnpl_nav_graph
                )
            }
            is MenuDestination.ComposeScreen -> {
                // Compose content replaces the inflated layout. ComposeScreen is not in the
                // hand-off list, so activity_menu was set first and is now overwritten.
                setContent {
                    destination.screen()
                }
            }

        }
    }

    private fun navigateToSafety() {
        // The value is read once here. Any value other than V1 or V2, including null, navigates
        // nowhere and leaves the empty nav host showing.
        when (menuViewModel.safetyVersion.value) {
            RideSafetyViewModel.SafetyVersion.V1 -> navigateToGraph(R.id.article_nav_graph)
            RideSafetyViewModel.SafetyVersion.V2 -> navigateToGraph(R.id.safety_v2_nav_graph)
            else -> {}
        }
    }

    /**
     * Defaults to the application graph, so destinationId is usually a nested graph id used as the
     * start. For example, Profile starts application_nav_graph at profile_nav_graph.
     */
    private fun navigateToGraph(
        destinationId: Int,
        bundle: Bundle? = null,
        graphId: Int = R.navigation.application_nav_graph
    ) {
        navigateToDestination(destinationId, bundle, graphId)
    }

    /**
     * Inflates a fresh graph and replaces the controller's graph. The back stack restarts at
     * destinationId, and bundle becomes the start destination's arguments.
     */
    private fun navigateToDestination(destinationId: Int, bundle: Bundle?, graphId: Int) {
        val navGraph = navController.navInflater.inflate(graphId)
        navGraph.setStartDestination(destinationId)
        navController.setGraph(navGraph, bundle)
    }

    private fun navigateToRideRequestStart(startDestinationId: Int) {
        // Works the same as navigateToDestination on the ride request graph, but with no start
        // arguments.
        navController.navInflater.inflate(R.navigation.ride_request_nav_graph).apply {
            setStartDestination(startDestinationId)
            navController.setGraph(this, null)
        }
    }

    /**
     * Must list every onCreate branch that finishes without navigating. A branch listed here must
     * never touch navController, and a branch missing from this list still gets the layout before
     * it finishes.
     */
    private fun isNavGraphDestination(destination: MenuDestination) = when (destination) {
        is MenuDestination.Credit,
        is MenuDestination.RideHistory,
        is MenuDestination.Faq,
        is MenuDestination.SupportWithUnread,
        is MenuDestination.PassengerReferral,
        is MenuDestination.Settings,
        is MenuDestination.UriDestination,
            -> false

        else -> true
    }

    /**
     * Navigates by action id on the current graph. It needs navController, so it only works while
     * a nav-graph destination is being hosted.
     */
    override fun openReward() {
        navController.navigate(R.id.openReward)
    }
}
