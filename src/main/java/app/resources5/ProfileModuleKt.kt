package app.resources5

import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import app.profile.ProfileSource
import app.profile.usecase.InMemoryProfileStreamUseCase
import app.profile.usecase.UpdateProfile
import app.profile.usecase.UpdateProfilePicture
import feature.profile.repository.ProfileApi
import feature.profile.repository.ProfileRepository
import feature.profile.repository.ProfileRepositoryImpl
import feature.profile.ssn.ShahkarErrorMapper
import feature.profile.ssn.SsnAuthorizationUseCase
import feature.profile.ssn.SsnAuthorizationView
import feature.profile.ssn.SsnAuthorizationViewModel
import ssn.ProfitCreditHistoryRepository
import ssn.SsnAuthorizer

fun profileModule() = module {

    viewModelOf(::ProfileViewModel)
    factoryOf(::UpdateProfilePicture)

    // Registered as a factory, so each injection of ProfileSource builds a new instance.
    factory<ProfileSource> { InMemoryProfileStreamUseCase(get(), get()) }
    factoryOf(::UpdateProfile)

    // Single, so every consumer of ProfileRepository shares one ProfileRepositoryImpl instance.
    single<ProfileRepository> { ProfileRepositoryImpl(get()) }
    // Builds a new ProfileApi on each resolution and needs a Retrofit binding in the graph.
    factory { get<Retrofit>().create(ProfileApi::class.java) }

    viewModelOf(::SsnAuthorizationViewModel)
    factory<SsnAuthorizer> { SsnAuthorizationView(get()) }
    factory<ProfitCreditHistoryRepository> { SsnAuthorizationUseCase(get(), get()) }
    factoryOf(::ShahkarErrorMapper)
}
