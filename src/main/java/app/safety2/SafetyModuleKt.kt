/*
 * Declares the Koin module that wires the safety screens, where each get() is resolved by the type
 * the constructor expects.
 */
package app.safety2

import app.safety.DefaultRideScheduler
import app.safety.GetActiveSafetyUseCase
import app.safety.RideScheduler
import safety.RemoteSafetyRepository
import safety.SafetyApi
import safety.SafetyRepository
import app.usecase.BottomSheetRelatedBinding
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun createSafetyModule(): Module = module {
    // Requires a Retrofit instance registered in another module.
    single<SafetyApi> { get<Retrofit>().create(SafetyApi::class.java) }
    single<SafetyRepository> { RemoteSafetyRepository(get()) }
    viewModel { SafetySettingViewModel(get(), get(), get()) }
    // A factory returns a new SafetyConfig2 on every injection.
    factory { SafetyConfig2() }
    single<RideScheduler> { DefaultRideScheduler() }
    factory { GetActiveSafetyUseCase(get()) }
    viewModel { SafetyDetailViewModel(get(), get(), get(), get(), get()) }
    viewModel { SafetyScreenViewModel(get(), get(), get()) }
    // androidContext() fails unless Koin was started with an Android context.
    single<BottomSheetRelatedBinding> { AndroidSafetyStore(get(), androidContext()) }
}
