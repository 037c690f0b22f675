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
 * Every binding here is a lazy singleton: built on first request, then shared. Declaration order
 * does not matter, since each get() is resolved only when its factory runs.
 */
fun packAuthenticationModule() = module {
    this.single {
        // The application context keeps this process-wide instance from holding on to an Activity.
        AccountManager.get(
            androidApplication()
        )
    }
    this.single<AccountManager2> {
        // AuthConfig comes from the DeviceInfoRepositoryImpl binding below. The two singletons
        // therefore share the same PersistentStorage-backed instance.
        AccountAuthenticator(
            accountManager = get(),
            config = get(),
            context = androidApplication(),
        )
    }
    this.single {
        // This needs a Retrofit bound under the "pack-retrofit" qualifier. Without it, resolution
        // fails when AuthApi is first requested.
        get<Retrofit>(
            named("pack-retrofit"),
        ).create(AuthApi::class.java)
    }
    this.single<AuthRemoteSource> {
        AuthenticationRepositoryImpl(
            api = get(),
            accountManager2 = get(),
        )
    }
    this.single<AuthSession> {
        UserSessionStore(
            storage = get(),
        )
    }
    this.single<AuthStatusRepository> {
        AuthStatusRepositoryImpl()
    }
    this.single<AuthConfig> {
        DeviceInfoRepositoryImpl(
            context = androidApplication(),
            versionCode = get<Int>(
                named(
                    "version-code",
                ),
            ),
            storage = get<PersistentStorage>(),
        )
    }
    this.single<AddAccountUseCase> {
        AddAccountUseCase(
            authenticationRepository = get(),
        )
    }
    this.single<LogoutUseCase> {
        IsUserLoggedInChecker(
            accountManager2 = get(),
            authSession = get(),
        )
    }
    this.single<UpdateAuthenticationStatus> {
        UpdateAuthenticationStatus(
            isUserLoggedInUseCase = get(),
            authStatusRepository = get(),
        )
    }
    this.single<SaveUser> {
        SaveUserAndUpdateAuthStatus(
            authSession = get(),
            updateAuthenticationStatusUseCase = get(),
        )
    }
    this.single {
        RegisterViewModel(
            authUseCases = get(),
            saveUserUseCase = get(),
            errorParser = get(),
            dispatcherProvider = get<CoroutineDispatcherProvider>(),
        )
    }
    this.single<AuthUseCases> {
        UpdateUser(userUpdater = get())
    }
    this.single<GetUser> {
        UserProvider(
            authSession = get(),
        )
    }

    this.single<SessionCacheUseCase> {
        UserRepositoryAdapter(authSession = get())
    }
    this.single<AuthenticateByPassengerToken> {
        AuthenticateByPassengerToken(
            addAccountUseCase = get(),
            authRemoteSource = get(),
        )
    }
}
