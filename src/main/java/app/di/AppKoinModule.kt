/*
 * Registers the ride, rating, ride-question, delivery-contact, wallet and driver-proximity
 * dependencies in one Koin module. A `single` definition keeps one instance for the life of the
 * container, and a `factory` builds a new instance on every resolve. Retrofit service interfaces
 * are created from a `Retrofit` instance that the container resolves. One `RideStateHolder` is
 * exposed under four interfaces, so all of them share the same ride state object. Some factories
 * take runtime values (a ride id, a map, a place and contact, a ride price), and callers must
 * supply these as parameters when they resolve them.
 */
package app.di

import ride.RideRatingGate
import ride.ClearRideRatingUseCase
import ride.SetRideRatingStatusUseCase
import ride.AnonymousCallTutorialGate
import ride.usecase.GetLastLocation
import ride.usecase.RideStatusStore
import ride.usecase.InRideOptionsPricePreviewRetryUseCase
import ride.usecase.GetInRideBadgesState
import ride.usecase.GetRatingQuestionsUseCase
import ride.usecase.NpsRateLogger
import ride.usecase.GetRideReceipt
import ride.usecase.GetTorvaVexServiceConfigUseCase
import ride.usecase.DeafnessNotifier
import ride.usecase.RideStateHolder
import ride.usecase.GetRideNotificationData
import ride.usecase.GetShowUpWaitingTimer
import ride.usecase.GetRideStatusOptionsUseCase
import ride.usecase.GetInRideRedesignBottomSheetHeightUseCase
import ride.usecase.GetInRideRedesignedPaymentStateUseCase
import ride.usecase.RideImageTarget
import ride.usecase.RateRideUseCase
import ride.usecase.InRideDeafDriverNotifier
import ride.usecase.RideVibrator
import app.delivery.contact.UpdateRideSetting
import app.delivery.contact.UpdatePayerUseCase
import app.delivery.contact.DeliveryContactFormViewModel
import app.delivery.contact.EditDestinationMapViewModel
import appstate.AppStateProvider
import appstate.AppStateProviderImpl
import app.executor.AppServiceExecutor
import app.servicetype.CurrentServiceTypeUseCase
import app.ride.tip.InRideTipViewModel
import app.ride.question.AcNotificationDataStore
import app.ride.question.RideCache
import app.ride.question.GetRideQuestionUseCase
import app.ride.question.GetRemoteRideQuestionUseCase
import app.ride.question.RideDataAccess
import app.ride.question.RideQuestionHandler
import app.ride.question.RideRepositoryImpl
import app.ride.question.RideQuestionViewModel
import app.ride.question.SubmitRideQuestionUseCase
import app.ride.question.RideQuestionStore
import app.ride.question.RideQuestionGateway
import ride.rate.RateViewModel
import ride.rate.RideReceiptViewModel
import ride.usecase.GetRideStatus
import ridestate.CacheGateway
import storage.ApplicationStorage
import ridestate.GetRideUseCase
import ridestate.GatewayStorage
import ridestate.PaymentSettingsApi
import app.resources.TimeAssistant
import app.resources.ContextProvider
import app.resources.ContextStringProvider
import app.ride.navigation.InRideNavigationViewModel
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import app.ride.routeconfig.GetRouteConfigUseCase
import app.ride.routeconfig.DriverInfoUiModelUseCase
import label.RideMapLabelStickiness
import home.HomeViewModelState
import app.bralavex.viewmodel.OnBoardingTaraViewModel
import app.bralavex.viewmodel.TaraPaymentViewModel
import app.bralavex.viewmodel.TaraSettingsViewModel
import app.bralavex.viewmodel.BralaVexRegistrationViewModel
import quatevik.viewmodel.InRideQuateVikReminderViewModel
import quatevik.viewmodel.CalendarClock
import tara.wallet.BralaVexApi
import tara.wallet.RemoteBralaVexRepository
import tara.wallet2.DeactivateTaraIpgUseCase
import tara.wallet2.GetTaraAccountsUseCase
import tara.wallet2.PurchaseTaraIpgUseCase
import tara.wallet2.RegisterBralaVexUseCase
import tara.wallet2.SendTaraOtpUseCase
import tara.wallet2.TaraErrorParser
import tara.wallet2.GetTaraTokenUseCase
import tara.wallet2.InvalidateTaraTokenUseCase
import tara.wallet2.RideRepository
import hintusecase.GetTaraIpgEducationHintUseCase
import tara.wallet2.GetTaraIpgEducationHints
import ride.bottomsheet.RideBottomSheetViewModel
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.ride.proximity2.DriverProximityChecker
import app.ride.proximity2.SendDriverProximityToServerUseCase
import app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService
import feedback.RideFeedbackProvider
import riderequest.RideRequestApi
import app.map.api.BaseMap
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Koin runs each definition lambda only when that type is first resolved, so the order of
 * declarations here does not matter; for example, the interface bindings that call
 * `get<RideStateHolder>()` appear above the `RideStateHolder` single itself.
 */
val AppKoinModule = module {
    // As a single, `Retrofit.create` runs once and every consumer shares the one generated service
    // proxy.
    single { get<Retrofit>().create(RideRequestApi::class.java) }
    // Only the `RideRequestRepository` type is bound, so resolving the concrete remote class by
    // its own type finds nothing here.
    single<RideRequestRepository> { RemoteRideRequestRepository(get(), get()) }
    factory { GetLastLocation(get()) }
    factory { UpdateRideSetting(get(), get()) }
    single<AppStateProvider> { AppStateProviderImpl() }
    factory { RideStatusStore(get()) }
    // The provider's `state` is read each time this factory runs. Because `AppStateProvider` is a
    // single, every new use case gets its state from the same provider object.
    factory { InRideOptionsPricePreviewRetryUseCase(get<AppStateProvider>().state) }
    factory { UpdatePayerUseCase(get()) }
    factory { ServiceCategoryAdapter() }
    factory { GetTorvaVexServiceConfigUseCase(get()) }
    factory { GetInRideBadgesState(get(), get()) }
    // One rating use case is shared by everything that resolves it, even by factories that are
    // rebuilt on each request.
    single { RateRideUseCase(get(), get()) }
    factory { GetRatingQuestionsUseCase(get()) }
    factory { NpsRateLogger(get()) }
    // Resolving this needs `parametersOf(rideId)`. The `RideId` is passed first, and the fourteen
    // remaining arguments are resolved by type. Resolving it without the parameter fails.
    factory { (rideId: RideId) ->
        RateViewModel(rideId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The use case is reachable only as `AppServiceExecutor`. A request for
    // `CurrentServiceTypeUseCase` by its own type is not satisfied by this definition.
    factory<AppServiceExecutor> { CurrentServiceTypeUseCase(get(), get(), get()) }
    factory { SetRideRatingStatusUseCase(get()) }
    factory { ClearRideRatingUseCase(get()) }
    factory { RideRatingGate(get(), get()) }
    factory { HomeViewModelState(get(), get(), get()) }
    // It has no dependencies, and one instance is shared across the container.
    single { TimeAssistant() }
    single { get<Retrofit>().create(RideDataAccess::class.java) }
    single { RideRepositoryImpl(get()) }
    single { GetRideQuestionUseCase(get(), get(), get()) }
    single { GetRemoteRideQuestionUseCase(get()) }
    single { RideCache(get(), get(), get()) }
    // It has no constructor dependencies. Every resolver of `RideQuestionStore` receives the same
    // object, so anything held in it is visible to all of them.
    single { RideQuestionStore() }
    single { SubmitRideQuestionUseCase(get(), get()) }
    factory { RideFeedbackProvider(get(), get(), get(), get(), get(), get()) }
    // Each request builds a fresh view model, but any singles among its seven arguments are the
    // shared instances.
    factory { RideQuestionViewModel(get(), get(), get(), get(), get(), get(), get()) }
    single { RideQuestionGateway() }
    factory { InRideTipViewModel(get(), get(), get(), get(), get()) }
    factory { InRideQuateVikReminderViewModel(get(), get(), get(), get(), get(), get()) }
    factory { RideVibrator(get()) }
    factory {
        DeafnessNotifier(get())
    }
    factory { InRideDeafDriverNotifier(get()) }
    // As a single, the handler and the scope it launches in live as long as the container; what it
    // collects is not tied to any screen.
    single { RideQuestionHandler(get(), get()) }
    factory { AnonymousCallTutorialGate(get()) }
    factory { CalendarClock(get()) }
    // One shared instance, built without dependencies.
    single { AcNotificationDataStore() }
    factory { GetRideReceipt(get(), get()) }
    factory { RideReceiptViewModel(get(), get(), get()) }
    // The caller passes the `BaseMap` as a parameter, so each label-stickiness object is tied to
    // the map it was resolved with.
    factory { (map: BaseMap) -> RideMapLabelStickiness(map) }
    factory { ApplicationStorage(get()) }
    // None of these four bindings constructs anything. Each returns the `RideStateHolder` single,
    // so a holder of `PaymentSettingsApi`, `GetRideUseCase`, `GatewayStorage` or `CacheGateway` is
    // talking to the same object.
    single<PaymentSettingsApi> { get<RideStateHolder>() }
    single<GetRideUseCase> { get<RideStateHolder>() }
    single<GatewayStorage> { get<RideStateHolder>() }
    single<CacheGateway> { get<RideStateHolder>() }
    // Each consumer gets its own GetRideStatus. Anything that has to be shared between them must
    // come from a single such as GatewayStorage or CacheGateway.
    factory { GetRideStatus(get(), get(), get(), get(), get(), get()) }
    // This is the one instance behind the four interface bindings. Resolving `RideStateHolder`
    // directly also returns that same object.
    single { RideStateHolder(get()) }
    factory { InRideNavigationViewModel(get(), get(), get()) }
    // The parameters are matched in order: place first, then a contact that may be null. Only the
    // third argument comes from the container.
    factory { (place: Place, contact: DeliveryContact?) -> DeliveryContactFormViewModel(place, contact, get()) }
    factory { EditDestinationMapViewModel(get(), get()) }
    factory { OnBoardingTaraViewModel(get(), get(), get()) }
    // Unlike the Retrofit services declared as singles, this is a factory, so `Retrofit.create`
    // runs again on every resolve of `BralaVexApi`.
    factory { get<Retrofit>().create(BralaVexApi::class.java) }
    factory<GetTaraIpgEducationHintUseCase> { GetTaraIpgEducationHints(get(), get()) }
    // `get<RideRepository>()` resolves to this remote repository. `RideRepositoryImpl` is
    // registered only under its own class, not under this interface.
    single<RideRepository> { RemoteBralaVexRepository(get()) }
    factory { RegisterBralaVexUseCase(get()) }
    factory { BralaVexRegistrationViewModel(get(), get(), get(), get(), get()) }
    factory { GetTaraTokenUseCase(get()) }
    factory { InvalidateTaraTokenUseCase(get()) }
    factory { GetTaraAccountsUseCase(get(), get()) }
    factory { SendTaraOtpUseCase(get(), get()) }
    factory { PurchaseTaraIpgUseCase(get(), get()) }
    factory { DeactivateTaraIpgUseCase(get(), get()) }
    factory { TaraErrorParser(get()) }
    // Callers pass the ride price as a `Long` parameter, and it becomes the first constructor
    // argument.
    factory { (ridePrice: Long) ->
        TaraPaymentViewModel(ridePrice, get(), get(), get(), get(), get(), get(), get())
    }
    factory { TaraSettingsViewModel(get(), get(), get()) }
    factory { RidePassengerDriverDistanceNotifierMicroService(get(), get(), get(), get(), get()) }
    // It uses named arguments, each resolved by its parameter type. As a single, one checker
    // serves the whole container.
    single {
        DriverProximityChecker(
            getRideUseCase = get(),
            userLocationDataStore = get(),
            getLocationsDistance = get(),
            appConfigDataStore = get(),
        )
    }
    single { GetProximityAvailabilityUseCase(get(), get()) }
    single {
        SendDriverProximityToServerUseCase(
            rideRepository = get(),
        )
    }
    // A new bottom-sheet view model is built per request from seven resolved dependencies.
    factory { RideBottomSheetViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { GetRideBottomSheetContentUseCase(get()) }
    factory { GetRouteConfigUseCase(get()) }
    factory { DriverInfoUiModelUseCase(get()) }
    factory { GetInRideRedesignedPaymentStateUseCase(get(), get()) }
    factory { GetInRideRedesignBottomSheetHeightUseCase(get()) }
    // `ContextStringProvider` is reachable only through `ContextProvider`, and a new one is built
    // each time.
    factory<ContextProvider> { ContextStringProvider(get()) }
    factory { GetRideStatusOptionsUseCase(get(), get(), get()) }
    single { RideImageTarget() }
    // As a single, one notification-data instance is shared by every consumer that resolves it.
    single { GetRideNotificationData(get(), get()) }
    // A new timer is built on every resolve, and each named argument is filled by type from the
    // container.
    factory {
        GetShowUpWaitingTimer(
            timeAssistant = get(),
            getRideNotificationData = get(),
        )
    }
}
