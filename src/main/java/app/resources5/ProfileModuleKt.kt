/*
 * Builds the Koin module that connects the profile, SSN authorization and settings view models to
 * their use cases, repositories and APIs. Each get() is resolved by the expected parameter type
 * only when the object is created, so bindings can appear in any order here. View models follow
 * their owner's lifecycle, factories build a new instance on every lookup, and singles build one
 * for the whole container.
 */
package app.resources5

import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.profile.ProfileSource
import app.profile.usecase.InMemoryProfileStreamUseCase
import app.profile.usecase.UpdateProfile
import app.profile.usecase.UpdateProfilePicture
import feature.profile.repository.ProfileApi
import feature.profile.repository.ProfileRepository
import feature.profile.repository.RemoteProfileRepository
import feature.profile.ssn.ShahkarErrorMapper
import feature.profile.ssn.SsnAuthorizationUseCase
import feature.profile.ssn.SsnAuthorizationView
import feature.profile.ssn.SsnAuthorizationViewModel
import app.credit.ProfitCreditHistoryRepository
import feature.profile.ssn.SsnAuthorizer
import app.resources7.UserVerificationApiDefinition
import taxi.tap30.passenger.domain.usecase.VerifySsnUseCase
import app.passenger.data.AppLocaleManager
import locale.usecase.ChangeLocaleUseCase
import locale.usecase.GetLocaleUseCase
import org.koin.android.ext.koin.androidContext
import passenger.api.LocaleStore
import settings2.SettingsViewModel

fun profileModule() = module {

    // The nine get() calls are matched to constructor parameters by type, and creation fails if
    // any type has no binding.
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UpdateProfilePicture(get(), get()) }

    // Bound to the ProfileSource interface, so consumers asking for that type get a new
    // InMemoryProfileStreamUseCase each time.
    factory<ProfileSource> { InMemoryProfileStreamUseCase(get(), get()) }
    factory { UpdateProfile(get(), get(), get(), get()) }

    // Single, so every consumer of ProfileRepository shares one RemoteProfileRepository instance.
    single<ProfileRepository> { RemoteProfileRepository(get()) }
    // Takes the Retrofit instance from the container and builds a new ProfileApi proxy on each
    // lookup.
    factory { get<Retrofit>().create(ProfileApi::class.java) }

    viewModel { SsnAuthorizationViewModel(get(), get(), get(), get()) }
    factory<SsnAuthorizer> { SsnAuthorizationView(get()) }
    factory<ProfitCreditHistoryRepository> { SsnAuthorizationUseCase(get(), get()) }
    factory { ShahkarErrorMapper(get(), get()) }
    factory { VerifySsnUseCase(get(), get()) }
    factory(definition = UserVerificationApiDefinition)

    // Settings: the language the app shows, kept in the locale preference.
    viewModel { SettingsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { ChangeLocaleUseCase(get()) }
    factory { GetLocaleUseCase(get()) }
    // androidContext() only works if Koin was started with an Android context.
    single<LocaleStore> { AppLocaleManager(androidContext()) }
}
