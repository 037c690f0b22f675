/*
 * Drives the splash screen from two SplashViewModel streams. A state stream switches between the
 * loading animation, a connection-error panel, a blocked-user panel, or navigation to terms
 * approval. A destination LiveData routes to auth, home, super-app or update screens, or opens an
 * in-progress ride. Both observers are registered once in onCreate. The error and blocked panels
 * share the same container views, and each sets the visibility of every container. Both panels
 * offer a button that ends in dialSupport.
 */
package taxi.tap30.passenger.feature.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics2.log
import databinding.SplashScreenBinding
import deeplink.DeepLinkViewModel
import intents.startActivityIfExists
import app.mylocation.MyLocationComponentViewModel
import navigator.AuthNavigator
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.HomeNavigation
import app.passenger.ride.RideNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.R
import splash.SplashDestination
import splash.SplashDirections
import splash.SplashEvents
import app.startup2.SplashViewModel
import app.callback.ViewCreatedCallback
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import statusbar.SystemBarTint
import taxi.tap30.api.NetworkError
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.tracing.Tracer
import app.ui.input.gone
import app.ui.input.invisible
import app.ui.input.visible

class SplashScreen : BaseFragment() {
    override val layoutId = R.layout.splash_screen

    private val settingsHolder by inject<RideNavigation>()
    private val performanceTracer by inject<Tracer>()
    private val authStore by inject<AuthNavigator>()
    /**
     * Used only for RideInProgress, which opens the ride through this navigator with the activity
     * instead of through the nav controller.
     */
    private val rideFinder by inject<BrateNorNavigator>()
    private val remoteConfig by inject<HomeNavigation>()
    private val splashViewModel by viewModel<SplashViewModel>()
    private val locationViewModel by viewModel<MyLocationComponentViewModel>()
    private val deepLinkStore by inject<DeepLinkViewModel>()
    private val viewBinding by viewBound(SplashScreenBinding::bind)

    /**
     * The OBP button in the error panel dials support and logs an analytics event; the
     * call-support button in the blocked panel dials without logging.
     */
    private fun onObpClick(view: View) {
        dialSupport()
        log(SplashEvents.splashOBPClickedEvent)
    }

    private fun onCallSupportClick(view: View?) {
        dialSupport()
    }

    /**
     * The blocked panel keeps the error container visible for its title and description, hides the
     * OBP container, and replaces any earlier click listener on the call-support button.
     */
    private fun showUserBlocked(userBlockType: NetworkError.UserBlockType) {
        viewBinding.apply {
            splashBlockContainer.visible()
            splashErrorContainer.visible()
            splashTAPSITitle.invisible()
            splashOBPContainer.gone()
            splashLottie.pauseAnimation()
            // Setting progress to 0 after pausing rewinds the Lottie animation to its first frame
            // instead of leaving it mid-frame.
            splashLottie.progress = 0f
            splashErrorTitle.text = getString(R.string.splash_blockeduser)
            splashErrorDescription.text = userBlockType.message
            splashCallSupportButton.text = getString(R.string.call_support)

            splashCallSupportButton.setOnClickListener {
                onCallSupportClick(it)
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Retrying is expected to emit Loading again, and that branch hides the panels that
        // showError or showUserBlocked opened.
        splashViewModel.retry()
        log(SplashEvents.splashConnectionErrorRetryEvent)
    }

    private fun setupObservers() {
        // The location refresh is started before either observer is attached.
        locationViewModel.updateMyLocation()

        subscribe(splashViewModel) { splashState ->
            when (val data = splashState.splashState) {
                is Success -> {
                    // The trace is stopped on every outer Success, whatever the inner state,
                    // including Error and UserBlocked.
                    performanceTracer.stopTrace("start_app_completely")

                    // The inner Ready and Loading states change nothing here; forward navigation
                    // for a ready app arrives through destinationLiveData instead.
                    when (val state = data.data) {
                        is SplashViewModel.SplashState.Ready -> {
                        }

                        is SplashViewModel.SplashState.Loading -> {
                        }

                        is SplashViewModel.SplashState.UserBlocked -> {
                            showUserBlocked(state.userBlockType)
                        }

                        is SplashViewModel.SplashState.Error -> {
                            // A null message falls back to the generic connection-error text, and
                            // the title keeps showError's default.
                            showError(
                                message = state.message
                                    ?: getString(R.string.splash_connection_error)
                            )
                        }

                        is SplashViewModel.SplashState.NeedsTacApprove -> {
                            // The terms-approval screen receives the url, text and version carried
                            // by the state.
                            val info = state.info
                            findNavController()
                                .navigate(
                                    SplashDirections.actionSplashToTac(
                                        url = info.url,
                                        text = info.text,
                                        version = info.version
                                    )
                                )
                        }
                    }
                }

                is Fail -> {
                    // The failure's title is placed in the description slot; the headline stays
                    // the default internet-connection error. A null title falls back to the
                    // generic message.
                    showError(
                        message = data.title ?: getString(R.string.splash_connection_error)
                    )
                }

                is Loading -> {
                    // This branch undoes both error layouts: it restarts the animation, hides the
                    // error, OBP and block containers, and shows the title again.
                    viewBinding.splashLottie.playAnimation()
                    viewBinding.splashErrorContainer.gone()
                    viewBinding.splashOBPContainer.gone()
                    viewBinding.splashBlockContainer.gone()
                    viewBinding.splashTAPSITitle.visible()
                }

                is IdleState -> Unit
            }
        }

        // Null values are ignored. LoginRequired and RegisterRequired take the same auth action,
        // SuperAppReady and SuperAppFallback take the same super-app action, and HomeReady and
        // DeepLinkHome both go home.
        val readyObserver = Observer<SplashDestination?> { state ->
            if (state != null) {
                when (state) {
                    is SplashDestination.LoginRequired ->
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_auth
                            )

                    is SplashDestination.RegisterRequired ->
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_auth
                            )

                    is SplashDestination.HomeReady ->
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_home
                            )

                    is SplashDestination.SuperAppReady -> {
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_super_app
                            )
                    }

                    is SplashDestination.RideInProgress ->
                        rideFinder.openBrateNor(
                            requireActivity(),
                            state.ride
                        )

                    is SplashDestination.SuperAppFallback -> {
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_super_app
                            )
                    }

                    is SplashDestination.DeepLinkHome -> {
                        // The prebooked-ride deep link is stored before navigating, so it is
                        // already set when the home destination is reached.
                        deepLinkStore.setDeepLink(DeepLinkDefinition.PrebookedBrateNor)
                        findNavController()
                            .navigate(
                                R.id.action_splash_to_home
                            )
                    }

                    is SplashDestination.GooglePlayUpdate -> {
                        // The Play update case reuses the error panel with its own title and
                        // message, so the retry and OBP buttons appear and the error-view event is
                        // logged as well.
                        showError(
                            title = getString(R.string.google_play_update_title),
                            message = getString(R.string.google_play_update_message)
                        )
                    }

                    is SplashDestination.OptionalUpdate -> findNavController()
                        .navigate(
                            SplashDirections.actionSplashToOptionalUpdate(
                                state.optionalUpdateInfo
                            )
                        )

                    is SplashDestination.ForceUpdate -> findNavController()
                        .navigate(
                            SplashDirections.actionSplashToForceUpdate(
                                state.forceUpdateInfo
                            )
                        )
                }
            }
        }

        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner, so this
        // observer stays attached while the view is destroyed and recreated, until the fragment is
        // destroyed.
        splashViewModel.destinationLiveData.observe(this, readyObserver)
    }

    private val startupHelper by inject<ViewCreatedCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate registers the observers once per fragment instance, not once
        // per view creation.
        setupObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startupHelper.onViewCreated(this)

        // The status bar is made transparent and translucent with dark icons, so the splash
        // content shows behind it.
        SystemBarTint.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
    }

    override val applyTopMargin: Boolean
        get() = false

    private fun dialSupport() {
        // With no attached context, nothing happens. ACTION_DIAL opens the dialer with the support
        // number filled in; it does not place the call.
        context?.let { context ->
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${getString(R.string.OBP_phone_number)}")
            )

            context.startActivityIfExists(intent)
        }
    }

    /**
     * With no arguments, the panel shows the internet-connection title and the generic splash
     * message. Every call logs connectionErrorViewEvent once.
     */
    private fun showError(
        title: String = getString(R.string.errorparser_internetconnectionerror),
        message: String = getString(R.string.splash_connection_error)
    ) {
        viewBinding.apply {
            splashBlockContainer.gone()
            splashOBPContainer.visible()
            splashTAPSITitle.gone()
            splashErrorContainer.visible()
            splashErrorTitle.text = title
            splashErrorDescription.text = message
            splashLottie.pauseAnimation()
            splashLottie.progress = 0f

            // Listeners are set again on each call, replacing the previous ones, so repeated
            // errors do not stack handlers.
            splashRetryButton.setOnClickListener {
                onRetryClick(it)
            }
            splashOBPButton.setOnClickListener {
                onObpClick(it)
            }
        }

        log(SplashEvents.connectionErrorViewEvent)
    }
}
