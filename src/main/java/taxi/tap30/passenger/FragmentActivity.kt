/*
 * Hosts one NavHostFragment whose navigation graph is picked from a serialized FragmentDestination
 * carried in the launching Intent. showFragment writes that destination under "frag_dest", and
 * onCreate reads it back, inflates a matching graph, sets its start destination and hands
 * arguments to it. A favorites pick is the one round trip: it is started for result with request
 * 2050, and onResultProvided returns the chosen location with result code 2049 and finishes. A
 * debug drawer helper is resolved lazily from the Koin default scope and attached at creation.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import bnpl2.BNPLScreenArgs
import app.callback.OnResultProvidedListener
import ride.cancellation.CancellationRideReasonInfoScreenArgs
import chat.di.VelbeTixArgs
import deeplink.FragmentDestination
import app.debug.drawer.DebugDrawer
import java.io.Serializable
import org.koin.android.ext.android.getDefaultScope
import app.bratenor.ui.BrateNorScreenArgs
import webview.WebViewScreenArgs
import app.bratenor.ui.TicketMainScreenArgs
import app.delivery.contact.RideSettingsScreenArgs
import statusbar.SystemBarTint
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tapsi.passengers.R
import androidx.navigation.NavController

class FragmentActivity : BaseActivity(), OnResultProvidedListener {
    /**
     * Resolved from Koin only on first access, which happens in onCreate; SYNCHRONIZED makes the
     * lookup run once even if read from several threads.
     */
    private val helperLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getDefaultScope().get<DebugDrawer>()
        }
    private val helper by helperLazy

    companion object {
        /**
         * onCreate reads "frag_dest" back with getSerializableExtra and casts it, so the key here
         * and there must stay identical.
         */
        fun showFragment(
            activity: Activity,
            fragmentDestination: FragmentDestination,
        ) {
            Intent(activity, FragmentActivity::class.java).run {
                putExtra("frag_dest", fragmentDestination)

                // Only FavoriteList is started for a result; the isSelectingFavorite flag is what
                // onResultProvided checks before sending a pick back to the caller.
                if (fragmentDestination is FragmentDestination.FavoriteList) {
                    putExtra("isSelectingFavorite", fragmentDestination.isSelectingFavorite)
                    activity.startActivityForResult(this, 2050)
                } else {
                    activity.startActivity(this)
                }
            }
        }
    }

    /**
     * Reuses the nav_menu graph for several destinations, changing only its start screen, e.g.
     * referral_screen or settings_screen, and passing no arguments.
     */
    private fun setMenuGraph(
        navController: NavController,
        navInflater: NavInflater,
        startId: Int,
    ) {
        val inflated = navInflater.inflate(R.navigation.nav_menu)
        // The start destination must be set before setGraph, because setGraph immediately
        // navigates to whatever start the graph holds.
        inflated.setStartDestination(startId)
        navController.setGraph(inflated, null)
    }

    /**
     * Same pattern for nav_ride; args defaults to null, so RideSafetyBottomSheet passes none while
     * BrateNor, CancellationReason and WebView pass their bundles to the start screen.
     */
    private fun setRideGraph(
        navController: NavController,
        navInflater: NavInflater,
        startId: Int,
        args: Bundle? = null,
    ) {
        // apply returns the same graph after changing its start, and also hands that graph to
        // setGraph.
        navInflater.inflate(R.navigation.nav_ride)
            .apply { setStartDestination(startId) }
            .also { navController.setGraph(it, args) }
    }

    /**
     * Always starts at ticketMainScreen with showBNPLFAQ false; only showMessages varies: true for
     * RideHistoryMessages, false for Faq, the unread flag for SupportFragment.
     */
    private fun setRideHistoryGraph(
        navController: NavController,
        navInflater: NavInflater,
        showMessages: Boolean,
    ) {
        navInflater.inflate(R.navigation.nav_ride_history)
            .apply { setStartDestination(R.id.ticketMainScreen) }
            .also {
                navController.setGraph(
                    it,
                    TicketMainScreenArgs(
                        showMessages = showMessages,
                        showBNPLFAQ = false,
                    ).toBundle(),
                )
            }
    }

    /**
     * Order matters: setContentView must run before findFragmentById, since the nav host fragment
     * comes from that layout, and the graph is set last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of helper triggers the lazy Koin lookup.
        helper.addToActivity(this)
        helper.showNotification(this)

        setContentView(R.layout.activity_fragment)

        // Builder chain begun by zero and ended by dawn, applying a dark status bar tint over a
        // white status bar color.
        SystemBarTint.zero(this)
            .darkStatusBarTint()
            .statusBarColor(android.R.color.white)
            .dawn()

        // Cast to a nullable type, so a layout without this id yields null and the !! below
        // throws.
        val navHostFragment =
            supportFragmentManager
                .findFragmentById(
                    R.id.fragmentactivity_navhost,
                ) as NavHostFragment?

        val navController = navHostFragment!!.navController

        // One inflater from the controller serves every branch below.
        val navInflater = navController.navInflater

        // The cast targets a non-null type, so an Intent without "frag_dest" throws here; each
        // branch otherwise chooses a graph, optionally a start screen, and an argument bundle.
        when (val fragmentDestination = intent.getSerializableExtra("frag_dest") as FragmentDestination) {
            is FragmentDestination.FavoriteList -> {
                // The favorite list lives in the ride request graph; its selection comes back
                // through onResultProvided.
                navInflater.inflate(R.navigation.ride_request_nav_graph)
                    .apply { setStartDestination(R.id.favorite_list_view) }
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.InRideEdit -> {
                // The ride to edit reaches the start screen through the generated
                // RideSettingsScreenArgs bundle.
                navInflater.inflate(R.navigation.in_ride_nav_graph)
                    .apply { setStartDestination(R.id.ride_edit_destination) }
                    .also {
                        navController.setGraph(
                            it,
                            RideSettingsScreenArgs(
                                ride = fragmentDestination.ride,
                            ).toBundle(),
                        )
                    }
            }
            is FragmentDestination.Safety -> {
                // No start override, so the safety graph opens on its own declared start screen.
                navInflater.inflate(R.navigation.safety_nav_graph)
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.ArticleDetail -> {
                // Same safety graph as above, but opened on the article detail screen.
                navInflater.inflate(R.navigation.safety_nav_graph)
                    .apply {
                        setStartDestination(R.id.articleDetailScreen)
                    }
                    .also {
                        navController.setGraph(
                            it,
                            Bundle().apply {
                                // The article is passed under the raw key "ARG_ARTICLE" rather
                                // than a generated args class.
                                putSerializable(
                                    "ARG_ARTICLE",
                                    fragmentDestination.article,
                                )
                            },
                        )
                    }
            }
            is FragmentDestination.MainMenu -> {
                // Main graph opened on the menu screen with no arguments.
                navInflater.inflate(R.navigation.main_nav_graph)
                    .apply { setStartDestination(R.id.menuScreen) }
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.Reward -> {
                // Reward graph opens on its declared start screen.
                navInflater.inflate(R.navigation.reward_nav_graph)
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.VelbeTix -> {
                // Chat screen inside the in-ride graph; note chatRoomId is renamed to roomId in
                // the arguments.
                navInflater.inflate(R.navigation.in_ride_nav_graph)
                    .apply { setStartDestination(R.id.velbeTixScreen) }
                    .also {
                        navController.setGraph(
                            it,
                            VelbeTixArgs(
                                rideId = fragmentDestination.rideId,
                                roomId = fragmentDestination.chatRoomId,
                                phoneNumber = fragmentDestination.phoneNumber,
                                title = fragmentDestination.title,
                                description = fragmentDestination.description,
                                plateNumber = fragmentDestination.plateNumber,
                                focusOnTypingEnabled = fragmentDestination.focusOnTypingEnabled,
                            ).toBundle(),
                        )
                    }
            }
            is FragmentDestination.ChangePayment -> {
                // Same in-ride graph, opened on payment change with no arguments.
                navInflater.inflate(R.navigation.in_ride_nav_graph)
                    .apply { setStartDestination(R.id.changePaymentScreen) }
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.Bnpl -> {
                // onBoardingShown is carried as seenOnBoarding so the screen knows whether
                // onboarding was seen.
                navInflater.inflate(R.navigation.bnpl_nav_graph)
                    .apply { setStartDestination(R.id.bnplScreen) }
                    .also {
                        navController.setGraph(
                            it,
                            BNPLScreenArgs(
                                seenOnBoarding = fragmentDestination.onBoardingShown,
                            ).toBundle(),
                        )
                    }
            }
            is FragmentDestination.BrateNor -> {
                // All five BrateNor fields are copied into the ride graph's start arguments.
                setRideGraph(
                    navController,
                    navInflater,
                    R.id.brateNorScreen,
                    BrateNorScreenArgs(
                        nearDriverCount = fragmentDestination.nearDriverCount,
                        urgent = fragmentDestination.urgent,
                        officialPrice = fragmentDestination.officialPrice,
                        cancelRideRequest = fragmentDestination.cancelRideRequest,
                        ride = fragmentDestination.ride,
                    ).toBundle(),
                )
            }
            is FragmentDestination.BrateNor -> {
                setRideGraph(
                    navController,
                    navInflater,
                    R.id.brateNorScreen,
                    BrateNorScreenArgs(
                        nearDriverCount = fragmentDestination.nearDriverCount,
                        urgent = fragmentDestination.urgent,
                        officialPrice = fragmentDestination.officialPrice,
                        cancelRideRequest = fragmentDestination.cancelRideRequest,
                        ride = fragmentDestination.ride,
                    ).toBundle(),
                )
            }
            // Matched without is, so this compares the destination by equality with a single
            // instance, not by type.
            FragmentDestination.DriverReferral -> {
                navInflater.inflate(R.navigation.driver_referral_nav_graph)
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.SafetyConfirmation -> {
                // Confirmation graph on its declared start, no arguments.
                navInflater.inflate(R.navigation.safety_confirmation_nav_graph)
                    .also { navController.setGraph(it, null) }
            }
            is FragmentDestination.Dismissed -> {
                // no op
            }
            is FragmentDestination.Rate -> {
                // The ride id goes under the raw key "rideId" in a plain Bundle.
                navInflater.inflate(R.navigation.rate_nav_graph)
                    .also {
                        navController.setGraph(
                            it,
                            Bundle().apply {
                                putString("rideId", fragmentDestination.rideId)
                            },
                        )
                    }
            }
            is FragmentDestination.Menu -> navController.setGraph(navInflater.inflate(R.navigation.nav_menu), null)
            is FragmentDestination.PassengerReferral -> {
                // Referral and Settings share nav_menu and differ only in start screen.
                setMenuGraph(navController, navInflater, R.id.referral_screen)
            }
            is FragmentDestination.Settings -> {
                // Settings screen as the start of the shared menu graph.
                setMenuGraph(navController, navInflater, R.id.settings_screen)
            }
            is FragmentDestination.CreditHistory -> setMenuGraph(
                navController,
                navInflater,
                R.id.credit_history,
            )
            is FragmentDestination.Announcement, is FragmentDestination.HomeDestination -> setMenuGraph(navController, navInflater, R.id.home_announcement)
            is FragmentDestination.FullPageDestination -> setMenuGraph(navController, navInflater, R.id.full_page_announcement)
            // The ride history lists the passenger's booking first, with its cancel action (a booking just submitted too).
            is FragmentDestination.RideHistory, is FragmentDestination.PrebookedRides, is FragmentDestination.PreRideDestination -> navController.setGraph(navInflater.inflate(R.navigation.nav_ride_history), null)
            is FragmentDestination.RideHistoryWithMessages -> setRideHistoryGraph(navController, navInflater, fragmentDestination.showMessages)
            // The menu's support entry and the FAQ link open the same support page, the first on the messages when
            // some are unread.
            is FragmentDestination.SupportFragment -> setRideHistoryGraph(navController, navInflater, fragmentDestination.hasUnreadCount)
            is FragmentDestination.Faq -> setRideHistoryGraph(navController, navInflater, false)
            is FragmentDestination.RideHistoryMessages -> {
                // Support page opened directly on the messages.
                setRideHistoryGraph(navController, navInflater, true)
            }
            is FragmentDestination.RideSafetyBottomSheet -> setRideGraph(navController, navInflater, R.id.rideSafetyBottomSheet)
            is FragmentDestination.CancellationReason -> {
                // The destination's cancellationReason value is passed as cancellationReasons,
                // with the ride id, to the reason screen.
                setRideGraph(
                    navController,
                    navInflater,
                    R.id.cancellationRideReason,
                    CancellationRideReasonInfoScreenArgs(
                        rideId = fragmentDestination.rideId,
                        cancellationReasons = fragmentDestination.cancellationReason,
                    ).toBundle(),
                )
            }
            is FragmentDestination.WebView -> {
                // The URL is the single positional argument of WebViewScreenArgs.
                setRideGraph(
                    navController,
                    navInflater,
                    R.id.webViewScreen,
                    WebViewScreenArgs(
                        fragmentDestination.url,
                    ).toBundle(),
                )
            }
            is FragmentDestination.Voucher -> {
                // The in-ride voucher row opens the ride preview's voucher page, with its code sheet.
                navInflater.inflate(R.navigation.ride_request_nav_graph)
                    .apply { setStartDestination(R.id.ride_preview_voucher) }
                    .also { navController.setGraph(it, null) }
            }
            // The other destinations (PrebookReminder, …) install no graph here.
            else -> Unit
        }
    }

    /**
     * Returns true only when it consumed the result: a FavoriteResultNto arriving while the
     * activity was launched for favorite selection; request is not inspected.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        // Any other result type falls through to the false return.
        when (result) {
            is FavoriteResultNto -> {
                // Only showFragment's FavoriteList path sets this extra, so other launches read
                // the default false.
                if (intent.getBooleanExtra("isSelectingFavorite", false)) {
                    // 2049 is the result code the caller's onActivityResult sees for the request
                    // 2050 made in showFragment.
                    setResult(
                        2049,
                        Intent().apply {
                            // The cast selects the Serializable putExtra overload and throws
                            // ClassCastException if the result is not Serializable.
                            putExtra("selectedLocation", result as Serializable)
                        },
                    )
                    // setResult must come before finish so the result is delivered when the
                    // activity closes.
                    finish()
                    return true
                }
            }
        }
        // False tells the caller the result was not handled here.
        return false
    }
}
