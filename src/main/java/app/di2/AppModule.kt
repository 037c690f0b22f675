/*
 * Registers the app's Koin definitions: a coroutine dispatcher provider, a JSON-backed preference
 * store, view models and use cases, plus an API client built from a qualified Retrofit instance.
 * packAppModule then joins this module with the feature, network and variant modules into one
 * list. Many get() calls here resolve types that are not declared in appModule, such as the credit
 * and authentication repositories and Retrofit, so the list is meant to be loaded as a whole.
 */
package app.di2

import app.auth.di.packAuthenticationModule
import app.core.di.coreFrameworkModule
import app.flow.CoroutineDispatcherProvider
import app.home.di.homeModule
import app.network.error.JsonPrefStore
import app.network.error.PersistentStorage
import app.orders.di.orderListModule
import app.util.DispatcherProviders
import app.credit.history.CreditHistoryViewModel
import app.credit2.AppCreditViewModel
import app.authentication.GetUserUseCase
import app.navigation.EvraLorViewModel
import app.startup.ForceUpdateInfoMapper
import app.startup.IsUserAuthenticatedUseCase
import app.startup.EvraLorUseCase
import app.startup.EvraLorRepository
import app.startup.UpdateAuthStateUseCase
import credit.creditModule
import credit2.GetCreditTransactionsUseCase
import app.evralor.EvraLorApi
import app.evralor.EvraLorRepositoryOnline
import app.evralor.UserAuthenticationStateDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.packNetworkModule
import unnamed.variantSpecificModule

val appModule = module {
    single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }

    // Declared as single, so every consumer of PersistentStorage shares the one "auth" store and
    // sees the same persisted values.
    single<PersistentStorage> {
        JsonPrefStore(
            "auth",
            get(),
            androidContext()
        )
    }

    // ********************* View Models *********************

    factory {
        // A factory gives each injection a fresh view model, so screens never share view model
        // state.
        AppCreditViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }


    factory {
        CreditHistoryViewModel(
            get(),
            get(),
            get()
        )
    }

    single {
        GetCreditTransactionsUseCase(
            creditRepository = get()
        )
    }

    // The first definition parameter is passed in by the caller as a String.
    factory<EvraLorViewModel> { params ->
        EvraLorViewModel(
            params.get(0),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // UserAuthenticationStateDataStore is a single, so this use case and UpdateAuthStateUseCase
    // work on the same instance and an update is visible to the check.
    single { IsUserAuthenticatedUseCase(userAuthenticationStateDataStore = get()) }

    single { UserAuthenticationStateDataStore() }

    single { UpdateAuthStateUseCase(userAuthenticationStateDataStore = get()) }

    single { GetUserUseCase(authenticationRepository = get()) }

    // Bound to the EvraLorRepository interface, so consumers ask for the interface and receive the
    // online implementation.
    single<EvraLorRepository> { EvraLorRepositoryOnline(initAPI = get()) }

    single { EvraLorUseCase(evraLorRepository = get()) }

    // The Retrofit lookup must use the same "pack-retrofit" qualifier it was registered under, or
    // Koin resolves a different definition or none.
    single<EvraLorApi> {
        get<Retrofit>(qualifier = named("pack-retrofit")).create(EvraLorApi::class.java)
    }

    single { ForceUpdateInfoMapper(get()) }
}

fun packAppModule(): List<Module> {
    return appModule +
            packAuthenticationModule() +
            variantSpecificModule() +
            orderListModule() +
            coreFrameworkModule() +
            creditModule() +
            packNetworkModule() +
            homeModule()
}
