/*
 * Builds a Koin module that wires authentication: the platform AccountManager, AuthConstants, an
 * account authenticator, the Retrofit-made AuthApi, and the repositories, session store, view
 * model and use cases built on them. Each entry is a single, so Koin builds it once, on first
 * request, and returns that same instance to every later get(). Constructor arguments are filled
 * by type through get(), so an entry resolves only if some loaded module defines the type its
 * parameter asks for; otherwise Koin throws when the entry is first requested.
 */
package app.auth.di

import android.accounts.AccountManager
import app.authentication.AccountManager2
import app.authentication.AddAccountUseCase
import app.authentication.AuthConfig
import app.authentication.AuthSession
import app.authentication.AuthenticateByPassengerToken
import app.authentication.IsUserLoggedInChecker
import app.authentication.SaveUserAndUpdateAuthStatus
import app.authentication.UpdateAuthenticationStatus
import app.authentication.UpdateUser
import app.authentication.UserProvider
import app.network.error.PersistentStorage
import app.flow.CoroutineDispatcherProvider
import app.plate.model.AuthConstants
import app.plate.model.AuthUseCases
import app.plate.model.GetUser
import app.plate.model.LogoutUseCase
import app.plate.model.SaveUser
import app.plate.model.SessionCacheUseCase
import app.register.RegisterViewModel
import authentication.data.AccountAuthenticator
import authentication.data.AuthApi
import authentication.data.AuthRemoteSource
import authentication.data.AuthStatusRepository
import authentication.data.AuthStatusRepositoryImpl
import authentication.data.AuthenticationRepositoryImpl
import authentication.data.DeviceInfoRepositoryImpl
import authentication.data.UserRepositoryAdapter
import authentication.data.UserSessionStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The app must register its Application with Koin's androidContext at startup, because several
 * definitions here call androidApplication(), which throws without it.
 */
fun packAuthenticationModule() = module {
    this.single {
        // Uses the application context, so this one AccountManager instance is not tied to any
        // activity's lifetime.
        AccountManager.get(
            androidApplication()
        )
    }
    this.single { AuthConstants() }
    this.single<AccountManager2> {
        // AuthConstants gives the token type the session token is kept under.
        AccountAuthenticator(
            accountManager = get(),
            authConstants = get(),
            context = androidApplication(),
        )
    }
    // Looks up only the Retrofit registered under the "pack-retrofit" qualifier, so an unqualified
    // Retrofit definition does not match. AuthApi is generated from it once and then reused.
    this.single {
        get<Retrofit>(
            named("pack-retrofit"),
        ).create(AuthApi::class.java)
    }
    this.single<AuthRemoteSource> {
        AuthenticationRepositoryImpl(
            authenticationAPI = get(),
            accountManager = get(),
        )
    }
    this.single<AuthSession> {
        UserSessionStore(
            persistentStorage = get(),
        )
    }
    this.single<AuthStatusRepository> {
        AuthStatusRepositoryImpl()
    }
    // The Int is fetched by the "version-code" qualifier, which tells it apart from any other Int
    // definition, and is passed on as slotIndex.
    this.single<AuthConfig> {
        DeviceInfoRepositoryImpl(
            context = androidApplication(),
            slotIndex = get<Int>(
                named(
                    "version-code",
                ),
            ),
            persistentStorage = get<PersistentStorage>(),
        )
    }
    this.single<AddAccountUseCase> {
        AddAccountUseCase(
            authenticationRepository = get(),
        )
    }
    this.single<LogoutUseCase> {
        IsUserLoggedInChecker(
            accountManager = get(),
            userRepository = get(),
        )
    }
    this.single<UpdateAuthenticationStatus> {
        UpdateAuthenticationStatus(
            isUserAuthenticated = get(),
            authenticationStatusDataStore = get(),
        )
    }
    // Gets the UpdateAuthenticationStatus single above, so saving a user and updating the auth
    // status share that one instance.
    this.single<SaveUser> {
        SaveUserAndUpdateAuthStatus(
            userRepository = get(),
            updateAuthenticationStatus = get(),
        )
    }
    // Declared as a single, so every consumer receives the same RegisterViewModel along with its
    // injected parser and dispatcher provider.
    this.single {
        RegisterViewModel(
            registerUser = get(),
            saveUserImpl = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(),
        )
    }
    this.single<AuthUseCases> {
        UpdateUser(authenticationRepository = get())
    }
    this.single<GetUser> {
        UserProvider(
            userRepository = get(),
        )
    }

    this.single<SessionCacheUseCase> {
        UserRepositoryAdapter(userRepository = get())
    }
    // Uses the AddAccountUseCase single defined earlier. Order inside the module does not matter,
    // because every get() runs only when this entry is first requested.
    this.single<AuthenticateByPassengerToken> {
        AuthenticateByPassengerToken(
            addAccountUseCase = get(),
            authenticationRepository = get(),
        )
    }
}
