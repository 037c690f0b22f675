package app.resources7

import activity.widget2.SetActivityWidgetLastProgressedStateUseCase
import app.staticdata.GetStaticDataUseCase
import mapdata.RequestMapDataStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import superapp.data.SuperAppInitRepositoryImpl

/**
 * AppModule is a function of type Module.() -> Unit, so it can be passed wherever a module body is
 * expected. invoke gets the module as its receiver argument and registers every definition below
 * on it.
 */
object AppModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.apply {
            // Each factory builds a new instance every time it is resolved, so consumers never
            // share a factory-made object. Each single hands the same instance to every consumer.
            factory(definition = ActivityWidgetProgressCalculatorDefinition)
            factory(definition = ActivityWidgetCountdownCalculatorDefinition)
            single(definition = ApplicationTypeSourceDefinition)
            factory(definition = AppServiceTypeStreamProviderDefinition)
            factory(definition = AppServiceTypeHandlerDefinition)
            factory(definition = AppServiceTypeProviderDefinition)
            factory(definition = AnnouncementSourceDefinition)
            factory(definition = GetOldAnnouncementDefinition)
            factory(definition = SearchApprovedUseCaseDefinition)
            factory(definition = HomeViewModelDefinition)
            factory(definition = GetOriginSuggestionsDefinition)
            factory(definition = ConfirmRewardUseCaseDefinition)
            factory(definition = GetTorvaVexUseCaseDefinition)
            factory(definition = HomeMapViewModelDefinition)
            factory(definition = UpdatePollingFrequencyUseCaseDefinition)
            factory(definition = UpdateRidePollingFrequencyMicroServiceDefinition)
            factory(definition = BannerSeenLoggerDefinition)
            factory(definition = SuperAppServiceSelectLoggerDefinition)
            factory(definition = AnnouncementBannerSelectLoggerDefinition)
            factory(definition = NoFavoriteSelectLoggerDefinition)
            factory(definition = SuperAppUrlBuilderDefinition)
            // Both interfaces resolve to the one SuperAppInitRepositoryImpl instance.
            single(definition = SuperAppInitRepositoryImplDefinition)
            single(definition = SuperAppInitRepositoryDefinition)
            single<GetStaticDataUseCase> { get<SuperAppInitRepositoryImpl>() }
            single(definition = CoreServicesInitUseCaseDefinition)
            // One store of the home map's camera target: the map controller writes it, ride suggestions follow it.
            single { RequestMapDataStore() }
            factory(definition = MapControllerDefinition)
            single(definition = CurrentCoreServiceProviderDefinition)
            single(definition = ServiceCategoriesUseCaseDefinition)
            // The delivery's sender, receivers and picked contacts, kept in memory.
            single(definition = RideHistoryApiDefinition)
            single(definition = PeykReceiverInfoRepositoryDefinition)
            single(definition = SenderInfoDataStoreDefinition)
            single(definition = ReceiverInfoDataStoreDefinition)
            factory(definition = ClearInfoActionDefinition)
            factory(definition = RemoveAllReceiversUseCaseDefinition)
            factory(definition = ClearAllInfoActionDefinition)
            factory(definition = ResetSenderActionDefinition)
            factory(definition = ClearCachedReceiverInfoUseCaseDefinition)
            factory(definition = ClearSenderAndReceiverActionDefinition)
            factory(definition = RemoveReceiverUseCaseDefinition)
            factory(definition = GetReceiverInfoDefinition)
            factory(definition = AddReceiverUseCaseDefinition)
            factory(definition = EditReceiverUseCaseDefinition)
            factory(definition = EditReceiverStateUseCaseDefinition)
            factory(definition = GetSenderInfoDefinition)
            factory(definition = SetPeykStateActionDefinition)
            // The picked sender and receiver share one type each for reading and replacing them;
            // the view models ask for them by these names.
            factory(named("GetCachedSender"), definition = GetCachedSenderDefinition)
            factory(named("GetCachedReceiver"), definition = GetCachedReceiverDefinition)
            factory(named("UpdateCachedSender"), definition = UpdateCachedSenderDefinition)
            factory(named("UpdateCachedReceiver"), definition = UpdateCachedReceiverDefinition)
            // The delivery's sender and receiver forms, and the receiver they edit.
            factory(definition = PeykSenderViewModelDefinition)
            factory(definition = PeykReceiversViewModelDefinition)
            // The delivery request flow: the sender and receiver steps of the ride preview and destination screens.
            factory(definition = PeykRequestFlowViewModelDefinition)
            // The ride preview's discount offer (TorvaVexScreen asks for it).
            factory(definition = TorvaVexLormeTroViewModelDefinition)
            // Its RewardRepository (the surprise discount store) and the reward-confirm API.
            single(definition = RewardRepositoryDefinition)
            factory(definition = RewardApiDefinition)
            factory(definition = GetIndexedReceiverUseCaseDefinition)
            // The picked sender and receiver a favourite chosen on the map replaces.
            factory(definition = CachedSenderViewModelDefinition)
            factory(definition = CachedReceiverViewModelDefinition)
            // The activity widget's progress start, kept in persistent storage.
            single(definition = ActivityWidgetRepositoryDefinition)
            factory(definition = ActivityWidgetProgressStateHolderDefinition)
            // The last shown progress: one in-memory store the widget's view model reads and writes.
            single(definition = GetActivityWidgetLastProgressedStateUseCaseDefinition) bind SetActivityWidgetLastProgressedStateUseCase::class
            factory(definition = GetActivityWidgetUseCaseDefinition)
            factory(definition = ActivityWidgetViewModelDefinition)
            // The prebook finding-driver screens share it.
            factory(definition = PrebookRideViewModelDefinition)
            factory(definition = SuperAppApiDefinition)
            single(definition = AnnouncementApiDefinition)
            single(definition = SmartLocationApiDefinition)
            single(definition = HomeLocationApiDefinition)
            single(definition = OriginCarsApiDefinition)
            single(definition = OriginCarsRepositoryDefinition)
            factory(definition = ReceiverViewModelDefinition)
            factory(definition = TorveVikContainerFactoryDefinition)
            single(definition = AnnouncementSyncerDefinition)
            factory(definition = RecentDestinationSelectLoggerDefinition)
            // The alert repository is one instance, also handed out as InAppAlertSource and
            // FeatureFlags.
            single(definition = InAppAlertRepositoryDefinition)
            single(definition = InAppAlertSourceDefinition)
            single(definition = AlertFeatureFlagsDefinition)
            single(definition = CoroutineScopeProviderDefinition)
            factory(definition = AlertViewModelDefinition)
            factory(definition = BankActivityViewModelDefinition)
            factory(definition = AnnouncementViewModelDefinition)
            factory(definition = CountdownViewModelDefinition)
            factory(definition = OriginMenuEventUseCaseDefinition)
            factory(definition = OriginBackEventUseCaseDefinition)
            factory(definition = OriginSelectViewModelDefinition)
            factory(definition = ViewModelSevenDependencies)
            factory(definition = GetOriginLormeTroUseCaseDefinition)
            factory(definition = DiscountedBottomSheetUseCaseDefinition)
            factory(definition = GetTorvaVexLormeTroUseCaseDefinition)
            factory(definition = TwoTapRideSelectLoggerDefinition)
            factory(definition = IntercityCitySearchClickLoggerDefinition)
            factory(definition = BannerClickLoggerDefinition)
            factory(definition = PlacesViewModelDefinition)
            single(definition = ConsumeTorveVikDefinition)
            factory(definition = AggregatedEvvoMexUseCaseDefinition)
            factory(definition = MainScreenViewModelDefinition)
            factory(definition = OriginLormeTroViewModelDefinition)
            factory(definition = TorvaVexStateMapperDefinition)
            factory(definition = TorvaVexViewModelDefinition)
            factory(definition = NearbyContainerFactoryDefinition)
            factory(definition = NearbyStickToRoadListenerDefinition)
            factory(definition = SuperAppInitUseCaseDefinition)
        }
    }
}
