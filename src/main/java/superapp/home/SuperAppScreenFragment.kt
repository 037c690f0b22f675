package superapp.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import announcement.AnnouncementViewModel
import app.compose.state
import app.passenger.ride.RideNavigation
import app.qualetor.AggregatedEvvoMex
import app.resources7.AppViewModel
import app.resources7.LayoutIds
import app.state.Resource
import app.ui.binding2.SuperAppScreenBinding
import app.ui.theme.PassengerTheme
import app.update.Stabler
import deeplink.DeepLinkViewModel
import navigation.MenuDestination
import navigation.RouteNavigator
import superapp.banner.Banner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound

// The super app destination (super_app_view): hosts SuperAppPage on the super_app_screen layout.
class SuperAppScreen : BaseFragment() {
    override val layoutId = LayoutIds.super_app_screen

    private val viewBinding by viewBound(SuperAppScreenBinding::bind)
    private val superAppViewModel by viewModel<SuperAppViewModel>()
    private val announcementViewModel by sharedViewModel<AnnouncementViewModel>()
    private val appViewModel by sharedViewModel<AppViewModel>()
    private val rideNavigation: RideNavigation by inject()
    private val deepLinkViewModel: DeepLinkViewModel by inject()
    private val routeNavigator: RouteNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            PassengerTheme {
                val superAppState by superAppViewModel.state()
                val announcementState by announcementViewModel.state()
                @Suppress("UNCHECKED_CAST")
                SuperAppPage(
                    serviceGrid = superAppViewModel.getDynamicLayoutComponents(),
                    homePageData = announcementState.homePage as Resource<HomePageItem>,
                    onAnnouncementBannerClicked = { superAppViewModel.logAnnouncementEvent() },
                    onLoyaltyBannerClicked = { routeNavigator.navigate(requireActivity(), MenuDestination.LoyaltyHome) },
                    superAppTopBanner = announcementState.superAppTopBanner as Resource<Banner>,
                    superAppInsideBanners = announcementState.superAppBottomBanners as Resource<Stabler<List<Banner>>>,
                    onBannerClicked = announcementViewModel::sendBannerClickEvent,
                    onBannerLinkClicked = announcementViewModel::sendBannerClickEvent,
                    onBannerSeen = announcementViewModel::sendBannerViewEvent,
                    onServiceCardClick = { params ->
                        if (params.selectedService == AppServiceType.Pack) {
                            findNavController().navigate(SuperAppActions.openPack())
                        } else if (params.isCoreService) {
                            // The picked service is the app's service from here on (the ride home, its preview and history);
                            // only a core service: the ride home's view model finds none for another and opens the loading page.
                            appViewModel.selectService(params.selectedService)
                            findNavController().navigate(SuperAppActions.actionSuperAppToHome())
                        } else {
                            params.link?.let { findNavController().navigate(SuperAppActions.openWebView(superAppViewModel.getTokenizedUrl(it))) }
                        }
                    },
                    loadableAggregatedEvvoMex = superAppState.loadableEvvoMex,
                    addFavoriteClicked = {
                        superAppViewModel.logNoFavoriteSelectEvent()
                        routeNavigator.navigate(requireActivity(), MenuDestination.FavoriteMap)
                    },
                    onRecentItemClicked = { recent ->
                        superAppViewModel.logRecentDestinationEvent()
                        recent?.let { requestRide(null, it) }
                    },
                    onRideSuggestionClicked = { suggestion ->
                        superAppViewModel.logTwoTapRideEvent()
                        suggestion?.let { requestRide(it.origin, it.destination) }
                    },
                    onActivityWidgetCardClicked = { rideNavigation.openRide(requireActivity()) },
                    bannersVisible = announcementState.superAppBannerEnabled,
                )
            }
        }
    }

    /**
     * A ride to [destination] goes to the ride home as a ride request: the two-tap ride's (with its [origin]) opens its
     * preview, a recent destination's (no origin) the origin page holding it.
     */
    private fun requestRide(origin: AggregatedEvvoMex.SmartLocation?, destination: AggregatedEvvoMex.SmartLocation) {
        deepLinkViewModel.setDeepLink(
            DeepLinkDefinition.RideRequest(
                origin?.location?.toLatLng(), listOf(destination.location.toLatLng()), null, null, 0, false,
            )
        )
        openRideHome()
    }

    /** The ride home, with the ride as the app's service: it takes the ride request waiting for it. */
    private fun openRideHome() {
        appViewModel.selectService(AppServiceType.Cab)
        findNavController().navigate(SuperAppActions.actionSuperAppToHome())
    }

    /** A ride link opened from outside is for the ride home (MainActivity hands it only to that page), which opens its preview. */
    override fun onResume() {
        super.onResume()
        if (deepLinkViewModel.currentDeepLink() is DeepLinkDefinition.RideRequest) openRideHome()
    }

    override fun onStart() {
        super.onStart()
        superAppViewModel.viewStarted(
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
}
