/*
 * Implements the Koin module-declaration function that registers the auth feature's bindings on
 * the given Module. Each get() resolves a constructor argument by type only when the instance is
 * requested, so declaration order does not matter. Singles are shared, factories give a new
 * instance per lookup, and viewModel entries follow ViewModel lifecycles.
 */
package app.auth

import analytics3.RegistrationApi
import analytics3.ScopeRegistration
import analytics3.RemoteRegistrationRepository
import app.appcontext.AppContextHolder
import auth.AuthViewModel
import auth.AuthViewModelFactory
import auth.ConfirmationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.registration.CompleteRegistrationUseCase
import app.registration.ConfirmCodeTracker
import app.registration.GetOtpOptionsUseCase
import app.registration.LoginUseCase
import app.registration.OtpOptionDataStore
import app.registration.SetOtpOptionsUseCase
import retrofit2.Retrofit
import app.confirmation.ConfirmUserUseCase
import app.signup.SignUpUseCase

object AuthModuleDefinitions : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // Built from the graph's Retrofit instance, which another module must register.
        module.single<RegistrationApi> { get<Retrofit>().create(RegistrationApi::class.java) }

        module.factory { SignUpUseCase(get(), get()) }

        module.factory { ConfirmUserUseCase(get(), get()) }

        // Bound to the ScopeRegistration type, so lookups must request that type.
        module.single<ScopeRegistration> { RemoteRegistrationRepository(get(), get(), get()) }

        module.single { AppContextHolder(get()) }

        module.factory { CompleteRegistrationUseCase(get()) }

        module.viewModel { AuthViewModel(get(), get(), get(), get(), get(), get()) }

        // Factory, so each consumer gets its own tracker with no shared state.
        module.factory { ConfirmCodeTracker() }

        module.viewModel { ConfirmationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

        module.factory { AuthViewModelFactory(get(), get(), get(), get(), get(), get()) }

        module.single { LoginUseCase(get()) }

        // Single, so every lookup of this store shares one instance.
        module.single { OtpOptionDataStore() }

        module.single { SetOtpOptionsUseCase(get()) }

        module.single { GetOtpOptionsUseCase(get()) }
    }
}
