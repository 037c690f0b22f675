/*
 * Declares the Koin dependency graph for the ride request screens: map overlay containers,
 * nearby-location lookup, ride request submission, pickup suggestions and suggestion feedback.
 * Factory entries build a new object on every resolution, single entries keep one shared instance
 * for the whole application, and viewModel entries are kept per ViewModel owner. Entries that
 * destructure parameters must be resolved with parametersOf, with the values in the same order.
 * Retrofit services here are built from a Retrofit instance that this module resolves but does not
 * define, so another loaded module has to provide it.
 */
package riderequest

import androidx.fragment.app.Fragment
import app.resources7.HomeMapOverlayStateDefinition
import appconfig.AppConfigGateway
import appconfig.AppConfigGatewayImpl
import com.zalrerex.cartographer.LatLng
import app.map.nearby.NearbyPinTitleContainer
import ride.navigation.RideRequestNavigator
import nearby.InMemoryNearbyDataStore
import nearby.NearbyRepository
import app.map.CarLocationViewModel
import app.map.MapNearbyLocationsViewModel
import controller.NearbyController
import ride.map.nearby.NearbyApi
import ride.map.nearby.RemoteNearbyRepository
import ride.nearby.SearchMapNearbyImpl
import nearby.viewmodel.AbstractNearbyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pickup.PickupRideViewModel
import pickup.PickupSuggestionRepository
import pickup.PickupSuggestionSource
import pickup.PickupSuggestionStateViewModel
import app.pickup.PickupSuggestionViewModel
import retrofit2.Retrofit
import nearby.usecase.SearchMapNearby
import evvomex.DestinationBottomSheetViewModel
import evvomex.RideHolder
import evvomex.RideHolderImpl
import evvomex.RideRequestViewModel
import app.evvomex.EvvoMexNetworkSource
import app.evvomex.EvvoMexRepository
import feedback.FeedbackRepository
import feedback.FeedbackSender
import feedback.FeedbackViewModel
import feedback.RemoteFeedbackRepository
import taxi.tap30.api.EvvoMexApi
import taxi.tap30.api.SuggestionFeedbackAPI
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.ride.request.destination.HomeSafetyContainer
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.PickupSuggestionMapContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer

/**
 * Returns a fresh Module on each call. It has to be loaded together with the modules that supply
 * Retrofit, dispatcher providers and the other dependencies that get() resolves below.
 */
fun rideRequestModule() = module {
    // A factory, so each caller gets its own gateway wrapped around whatever get() resolves.
    factory<AppConfigGateway> {
        AppConfigGatewayImpl(get())
    }

    // This and each fragment-bound container below need the hosting Fragment passed through
    // parametersOf, and resolving them without it fails. Because they are factories, a new
    // instance is made per request, so two fragments never receive the same container.
    factory<NearbyController> { (fragment: Fragment) ->
        NearbyController(fragment)
    }

    viewModel {
        CarLocationViewModel(
            nearbyDataStore = get(),
            getCurrentCoreService = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory { (fragment: Fragment) ->
        SmoothCarMarkerContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        MapNeighborhoodContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        HomeSafetyContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        FavoriteMarkerMapContainer(fragment)
    }

    factory { (fragment: Fragment) ->
        OriginSuggestionMapContainer(fragment)
    }

    // Takes the fragment first, then the pin title container, matching the parametersOf order at the call
    // site.
    factory { (fragment: Fragment, mapPinState: NearbyPinTitleContainer) ->
        MapPinContainer(fragment, mapPinState)
    }

    factory { (fragment: Fragment, latLng: LatLng) ->
        PickupSuggestionMapContainer(fragment, latLng)
    }

    // Takes no parameters, so every resolution yields a separate container. For MapPinContainer to
    // share titles with other code, the caller has to pass it one instance explicitly.
    factory { NearbyPinTitleContainer() }

    // The home map's stick-to-road handler, built with the map state and the screen's pin titles.
    factory(definition = HomeMapOverlayStateDefinition)

    single<RequestRideNavigator> {
        RideRequestNavigator(
            deepLinkDataStore = get(),
            appRepository = get()
        )
    }

    // Two different NearbyRepository types are registered. One is this remote one from
    // ride.map.nearby, built on NearbyApi, and the other is the in-memory one from the nearby
    // package below. Both are singletons, so each keeps one instance for the app's lifetime.
    single<ride.map.nearby.NearbyRepository> {
        RemoteNearbyRepository(
            api = get()
        )
    }

    single<NearbyRepository> {
        InMemoryNearbyDataStore()
    }

    // Koin decides which repository fills each argument by the constructor's parameter types, not
    // by the argument names.
    factory<SearchMapNearby> {
        SearchMapNearbyImpl(
            nearbyRepository = get(),
            nearbyDataStore = get()
        )
    }

    // Unlike the EvvoMex and feedback APIs, this is a factory, so Retrofit creates a new NearbyApi
    // proxy on each resolution. RemoteNearbyRepository, being a single, resolves it only once.
    factory {
        val retrofit: Retrofit = get()
        retrofit.create(NearbyApi::class.java)
    }

    // Registered here under the abstract type and, in the next entry, under the concrete type.
    // Koin keys the two separately, so a screen asking for AbstractNearbyViewModel and one asking
    // for MapNearbyLocationsViewModel get different instances, even under the same owner.
    viewModel<AbstractNearbyViewModel> {
        MapNearbyLocationsViewModel(
            searchMapNearby = get(),
            getLocationsDistance = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        MapNearbyLocationsViewModel(
            searchMapNearby = get(),
            getLocationsDistance = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        PickupRideViewModel(
            locationSource = get(),
            getRideUseCase = get(),
            dispatcherProvider = get()
        )
    }

    viewModel {
        DestinationBottomSheetViewModel(
            getFavorites = get(),
            dispatcherProvider = get()
        )
    }

    //---------------EvvoMex---------------
    single<EvvoMexRepository> {
        EvvoMexNetworkSource(
            api = get(),
            getCurrentCoreService = get()
        )
    }

    single {
        get<Retrofit>().create(EvvoMexApi::class.java)
    }

    // The missing-ride-info error text has no default and must be supplied as a parameter when
    // the view model is requested.
    viewModel { (missingRideInfoError: String) ->
        RideRequestViewModel(
            createRideRequest = get(),
            rideHolder = get(),
            missingRideInfoError = missingRideInfoError,
            coroutineDispatcherProvider = get()
        )
    }

    // Only one RideHolder exists, so every RideRequestViewModel works with the same holder.
    single<RideHolder> { RideHolderImpl() }
    //---------------EvvoMex---------------
    //---------------Pickup Point---------------
    factory {
        // This entry and PickupSuggestionRepository take the same two dependencies, and both are
        // factories, so each request builds a fresh object.
        PickupSuggestionSource(
            locationSource = get(),
            suggestionService = get()
        )
    }


    factory {
        PickupSuggestionRepository(
            locationSource = get(),
            suggestionService = get()
        )
    }

    viewModel {
        PickupSuggestionStateViewModel(
            pickupSuggestionSource = get(),
            dispatcherProvider = get()
        )
    }

    // The LatLng given to parametersOf is passed to the view model as its destination. Resolving
    // without one fails.
    viewModel { (pickupLatLng: LatLng) ->
        PickupSuggestionViewModel(
            destination = pickupLatLng,
            getPickupSuggestions = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        FeedbackViewModel(
            sendFeedback = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // Single sender over a single repository, shared by every FeedbackViewModel.
    single {
        FeedbackSender(
            feedbackRepository = get()
        )
    }

    // This is a singleton repository over the SuggestionFeedbackAPI proxy, which is also a single,
    // so one Retrofit service backs all feedback sending.
    single<FeedbackRepository> {
        RemoteFeedbackRepository(
            api = get()
        )
    }

    single {
        get<Retrofit>().create(SuggestionFeedbackAPI::class.java)
    }

    //---------------Pickup Point---------------
}
