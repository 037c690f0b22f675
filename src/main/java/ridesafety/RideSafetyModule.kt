package ridesafety

import feature.ride.safety.RideSafetyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The in-ride safety sheet's view model: SOS data, the ride, the passenger's phone number and profile. */
fun createRideSafetyModule(): Module = module {
    viewModel {
        RideSafetyViewModel(
            phoneNumberDataStore = get(),
            sosDataSore = get(),
            getRideUseCase = get(),
            profileDataStore = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
