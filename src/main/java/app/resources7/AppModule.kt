package app.resources7

import activity.widget.ActivityWidgetEntry
import activity.widget2.ActivityWidgetCountdownCalculator
import activity.widget2.ActivityWidgetProgressCalculator
import activity.widget2.ActivityWidgetProgressStateHolder
import activity.widget2.ActivityWidgetProgressStateProvider
import activity.widget2.ActivityWidgetProgressStateStore
import activity.widget2.GetActivityWidgetUseCase
import activitywidget.viewmodel.ActivityWidgetViewModel
import announcement.AnnouncementSource
import announcement.GetOldAnnouncement
import announcement.AnnouncementViewModel
import app.bankactivity.BankActivityViewModel
import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeHandler
import app.executor.AppServiceTypeProvider
import app.executor.AppServiceTypeStreamProvider
import app.nearby.NearbyStickToRoadListener
import app.origin.GetOriginCarsUseCase
import app.origin.OriginCarsRepository
import app.prebook2.PrebookRideViewModel
import app.ride.request.AggregatedEvvoMexUseCase
import app.ride.request.GetBnplBlockerReminder
import app.ride.request.OriginBackEventUseCase
import app.ride.request.OriginMenuEventUseCase
import app.torvavex.TorvaVexFooterViewModel
import app.torvavex.TorvaVexHeaderViewModel
import app.torvavex.TorvaVexRouteViewModel
import app.torvavex.TorvaVexServicesViewModel
import ixdadex.TorvaVexViewModel
import app.torvavex.RideRequestViewModel
import app.torvavex.domain.GetTorvaVexUseCase
import app.torvavex.domain.TorvaVexStateMapper
import app.search.domain.SearchApprovedUseCase
import app.servicetype.ApplicationTypeSource
import app.superapp.SuperAppStarter
import app.superapp.UpdatePollingFrequencyUseCase
import delivery.cache.GetCachedContactUseCase
import delivery.cache.GetDeliveryServiceInfoUseCase
import delivery.receivers.AddReceiverUseCase
import delivery.receivers.ClearReceiversUseCase
import delivery.receivers.GetEditingIndexUseCase
import delivery.receivers.GetReceiverInfo
import delivery.receivers.GetReceiversUseCase
import delivery.receivers.ReceiversChangeNotifier
import delivery.receivers.RemoveReceiverUseCase
import delivery.receivers.SetEditingIndexUseCase
import delivery.receivers.UpdateReceiverUseCase
import delivery.receivers.ValidateReceiverUseCase
import peyk.sender.GetOriginSuggestionsUseCase
import delivery.sender.ReceiversViewModel
import delivery.sender.SenderInfoGenerator
import delivery.sender.SenderViewModel
import org.koin.core.module.Module
import torvevik.TorveVikRepository
import torvevik.TorveVikViewModel
import featureflags.FeatureFlags
import featureflags.FeatureFlagsProvider
import org.koin.core.qualifier.named
import home.alert.InAppAlertRepository
import home.banner.HomeBannerRepository
import home.destination.DestinationPickerViewModel
import home.destination.DestinationSuggestionUseCase
import home.mapcontrol.MapCameraViewModel
import map.MapController
import home.mapcontrol.MapMarkerViewModel
import home.service.HomeServiceRegistry
import home.tooltip.TooltipViewModel
import org.koin.dsl.bind
import nearby.container.NearbyContainer
import nearby.controller.NearbyController
import network.NetworkListener
import person.info.ClearCachedReceiverInfoUseCase
import person.info.GetSenderInfo
import person.info.ReceiverInfoCache
import person.info.ReceiverInfoDataStore
import person.info.ReceiverInfoProvider
import person.info.ReceiverInfoSource
import person.info.RideHistoryRepository
import person.info.RideInfoNotifier
import person.info.SaveContactInfoUseCase
import person.info.SaveReceiverInfoUseCase
import person.info.SaveSenderInfoUseCase
import person.info.UpdateCachedContactUseCase
import places.PlacesViewModel
import profile.ProfileRepository
import retrofit2.Retrofit
import reward2.RewardRepository
import ride.status.CurrentCoreServiceProvider
import ride.status.RideStatusRemoteDataSource
import ride.status.RideStatusRepository
import ride.status.RideStatusStore
import ride.status.RideStatusUpdater
import search.ui.SearchViewModel
import superapp.RecentDestinationSelectLogger
import superapp.SuperAppServiceSelectLogger
import superapp.TwoTapRideSelectLogger
import superapp.banner.AnnouncementSyncer
import superapp.banner.BannerClickLogger
import superapp.banner.BannerSeenLogger
import app.superapp.SuperAppInitRepository
import superapp.data.SuperAppRemoteDataSource
import superapp.home.SuperAppViewModel
import lormetro.ConfirmRewardUseCase
import lormetro.DiscountedBottomSheetUseCase
import lormetro.GetOriginLormeTroUseCase
import lormetro.GetTorvaVexLormeTroUseCase
import reward2.RewardRepository as RewardRepositoryContract
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.feature.home.CountdownViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * AppModule is a function of type Module.() -> Unit, so it can be passed wherever a module body is
 * expected. invoke gets the module as its receiver argument and registers every definition below
 * on it.
 */
object AppModule : (Module.() -> Unit) {
    override fun invoke(module: Module) {
        module.apply {
            // Each factory builds a new instance every time it is resolved, so consumers never
            // share a factory-made object. Each single hands the same instance to every consumer.
            factory { OriginMenuEventUseCase(get()) }
            factory { OriginBackEventUseCase(get()) }
            factory { HeaderBannerViewModel(get()) }
            factory { ActivityWidgetViewModel(get(), get()) }
            factory { ActivityWidgetProgressStateHolder(get(), get()) }
            factory { ActivityWidgetProgressCalculator() }
            factory { ActivityWidgetCountdownCalculator() }
            // The same store instance is registered under its own type and under
            // ActivityWidgetProgressStateProvider, so a consumer of the provider reads the state
            // this store holds. Without the bind, the provider type has no definition. Declaring
            // it separately would create a second, unconnected instance.
            single { ActivityWidgetProgressStateStore(get()) } bind ActivityWidgetProgressStateProvider::class
            single { ActivityWidgetEntry(get()) }
            factory { GetActivityWidgetUseCase(get(), get(), get(), get()) }
            factory { FavoriteViewModel(get()) }
            // This qualifier string has to match the GetCachedReceiver definition below character
            // for character. A typo still compiles and fails only when this factory is resolved.
            factory { ReceiverInfoSource(get(named("GetCachedReceiver")), get()) }
            factory { ReceiversChangeNotifier(get()) }
            factory { RemoveReceiverUseCase(get()) }
            factory { GetReceiversUseCase(get()) }
            single { HomeServiceRegistry(get()) }
            single { ApplicationTypeSource(get()) }
            single { AppServiceExecutor(get(), get(), get()) }
            factory { AppServiceTypeStreamProvider(get(), get(), get()) }
            factory { AppServiceTypeHandler(get(), get()) }
            factory(definition = HomeFactory08)
            factory { AnnouncementSource(get()) }
            factory { GetOldAnnouncement(get()) }
            factory { SearchApprovedUseCase(get()) }
            factory(definition = HomeViewModelDefinition)
            factory { DestinationSuggestionUseCase(get()) }
            factory { GetOriginLormeTroUseCase(get()) }
            factory { ConfirmRewardUseCase(get()) }
            single { RewardRepository(get()) }
            factory { OriginLormeTroViewModel(get(), get()) }
            factory { TorvaVexLormeTroViewModel(get(), get()) }
            factory { GetTorvaVexUseCase(get()) }
            factory { TorvaVexStateMapper(get()) }
            factory(definition = HomeMapViewModelDefinition)
            factory { DiscountedBottomSheetUseCase(get()) }
            factory { GetTorvaVexLormeTroUseCase(get()) }
            factory { GetDeliveryServiceInfoUseCase(get()) }
            factory { UpdatePollingFrequencyUseCase(get()) }
            // Only the first argument is looked up by qualifier. The second is resolved by its
            // parameter type alone.
            factory { SenderViewModel(get(named("GetCachedSender")), get()) }
            // Both arguments use the receiver qualifiers. Each string must match one of the named
            // definitions below.
            factory { ReceiversViewModel(get(named("GetCachedReceiver")), get(named("UpdateCachedReceiver"))) }
            factory { AddReceiverUseCase(get()) }
            factory { SetEditingIndexUseCase(get()) }
            factory { GetEditingIndexUseCase(get()) }
            factory { UpdateReceiverUseCase(get()) }
            factory { GetReceiverInfo(get()) }
            factory { ValidateReceiverUseCase(get()) }
            factory { GetOriginSuggestionsUseCase(get(), get()) }
            factory { SenderInfoGenerator(get()) }
            // Sender and receiver variants of the same use cases, told apart by qualifier.
            factory(named("GetCachedSender")) { GetCachedContactUseCase(get()) }
            // These four definitions build only two types and differ only by qualifier. Every
            // consumer of either type needs the matching named(...) to pick the right variant.
            factory(named("GetCachedReceiver")) { GetCachedContactUseCase(get()) }
            factory(named("UpdateCachedSender")) { UpdateCachedContactUseCase(get()) }
            factory(named("UpdateCachedReceiver")) { UpdateCachedContactUseCase(get()) }
            single { ReceiverInfoDataStore(get()) }
            single { ReceiverInfoCache(get()) }
            single { ReceiverInfoProvider(get()) }
            single { RideHistoryRepository(get()) }
            factory { GetSenderInfo(get()) }
            factory { ClearCachedReceiverInfoUseCase(get()) }
            factory { RideInfoNotifier(get()) }
            factory { ClearReceiversUseCase(get()) }
            factory { SaveContactInfoUseCase(get()) }
            factory { SaveSenderInfoUseCase(get()) }
            factory { SaveReceiverInfoUseCase(get()) }
            factory { BannerSeenLogger(get()) }
            factory { SuperAppServiceSelectLogger(get()) }
            factory { GetBnplBlockerReminder(get()) }
            single { SuperAppInitRepository(get()) }
            single { SuperAppRemoteDataSource(get()) }
            single { HomeStateStore(get()) }
            // The explicit type argument registers this definition under LocationApi.
            // Retrofit.create builds the implementation from the interface's annotations. Because
            // this is a single, that happens once, on first resolution, and a Retrofit definition
            // must be resolvable at that point.
            single<LocationApi> { get<Retrofit>().create(LocationApi::class.java) }
            single { HomeLocationRepository(get()) }
            single { TorveVikRepository(get()) }
            factory { TorveVikViewModel(get(), get()) }
            factory { TorveVikContainer(get()) }
            single { AnnouncementSyncer(get(), get(), get()) }
            factory { SuperAppStarter(get()) }
            factory { PrebookRideViewModel(get(), get()) }
            factory { BannerClickLogger(get()) }
            factory { TwoTapRideSelectLogger(get()) }
            factory { RecentDestinationSelectLogger(get()) }
            single { FeatureFlags(get()) }
            single { FeatureFlagsProvider(get()) }
            single { InAppAlertRepository(get()) }
            factory { HomeBannerRepository(get()) }
            factory { BankActivityViewModel(get(), get(), get(), get(), get()) }
            factory { TorvaVexViewModel(get(), get()) }
            factory { HomeSearchViewModel(get()) }
            factory { PlacesViewModel(get(), get()) }
            factory { DestinationPickerViewModel(get()) }
            factory { AnnouncementViewModel(get(), get()) }
            factory { SuperAppViewModel(get(), get(), get()) }
            factory { TooltipViewModel(get()) }
            factory { CountdownViewModel(get()) }
            factory { ProfileRepository(get()) }
            factory { NearbyContainer(get()) }
            factory { NearbyController(get()) }
            factory { NearbyStickToRoadListener(get()) }
            factory { RideRequestViewModel(get(), get()) }
            factory { TorvaVexServicesViewModel(get()) }
            factory { TorvaVexHeaderViewModel(get()) }
            factory { TorvaVexFooterViewModel(get()) }
            factory { TorvaVexRouteViewModel(get()) }
            factory { MapCameraViewModel(get()) }
            factory { MapMarkerViewModel(get()) }
            factory { SearchViewModel(get()) }
            factory { AggregatedEvvoMexUseCase(get()) }
            single { RideStatusRemoteDataSource(get()) }
            single { MapController(get()) }
            single { OriginCarsRepository(get()) }
            factory { GetOriginCarsUseCase(get()) }
            single { CurrentCoreServiceProvider(get()) }
            single { RideStatusUpdater(get()) }
            single { RideStatusRepository(get()) }
            single { RideStatusStore(get()) }
            single { NetworkListener(get()) }
        }
    }
}
