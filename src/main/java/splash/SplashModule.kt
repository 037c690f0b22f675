package splash

import activitytracker.ActivityLifecycleTracker
import app.chat.usecase.UpdateChatMessagingConfig
import app.di3.CoreServiceLoadingViewModelDefinition
import app.domain.GetAppConfigUseCase
import app.di3.DeepLinkViewModelDefinition
import app.passenger.local.OptionalUpdateCache
import app.passenger.local.OptionalUpdateLocalStore
import app.passenger.local.OptionalUpdateRepository
import app.passenger.local.TacApi
import app.passenger.local.TacRepository
import app.passenger.local.RemoteTacRepository
import app.splash.AppOpenEventTracker
import app.splash.GetAppConfigUseCaseImpl
import app.splash.CloudMessagingTokenHandler
import app.splash.CoreServicesUpdater
import app.startup2.PlayServicesAvailabilityUseCase
import app.startup2.SplashViewModel
import app.update.UpdateViewModel
import app.usecase.SafetySendUserLocationUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.startup2.SocketStateHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.api.OptionalUpdateStore
import retrofit2.Retrofit
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/**
 * The start-up definitions: the splash screen's destination builder, the app-open event, the push token, the
 * terms-and-conditions state the splash screen waits on, the activity tracker, the pending deep link, the
 * core-services updater, the app config fetch (and the chat settings it sets), the optional update, the splash,
 * optional-update and core-service loading view models.
 */
fun splashModule(): Module = module {
    single { ActivityLifecycleTracker() }
    factory { SocketStateHolder(accountManager = get(), userRepository = get(), optionalUpdateStore = get()) }
    factory { AppOpenEventTracker(getUserIdUseCase = get()) }
    factory { CloudMessagingTokenHandler(persistentStorage = get()) }
    single { get<Retrofit>().create(TacApi::class.java) }
    // One instance: status changes reach every screen that collects them.
    single<TacRepository> { RemoteTacRepository(api = get()) }
    // One instance: the link the app was opened with waits there until a screen handles it.
    single(definition = DeepLinkViewModelDefinition.INSTANCE)
    // One instance: the splash, menu and settings screens read the same optional update and count.
    single<OptionalUpdateLocalStore> { OptionalUpdateCache(get()) }
    single<OptionalUpdateStore> { OptionalUpdateRepository(get()) }
    factory { PlayServicesAvailabilityUseCase(androidContext()) }
    // One instance: the chat settings the app config sets are kept there.
    single { UpdateChatMessagingConfig() }
    factory<GetAppConfigUseCase> { GetAppConfigUseCaseImpl(get(), get(), get(), get(), get(), get()) }
    factory { SafetySendUserLocationUseCase(androidContext(), get()) }
    factory {
        CoreServicesUpdater(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel {
        SplashViewModel(
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel(definition = CoreServiceLoadingViewModelDefinition.INSTANCE)
    viewModel { (optionalUpdate: OptionalUpdateInfo) -> UpdateViewModel(optionalUpdate, get()) }
}
