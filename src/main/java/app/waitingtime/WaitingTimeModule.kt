/*
 * Builds a Koin module that creates a new waiting-time view model and update use case on each
 * injection.
 */
package app.waitingtime

import org.koin.core.module.Module
import org.koin.dsl.module
import ride.usecase.UpdateRideWaitingTimeUseCase

fun waitingTimeModule(): Module {
    return module {
        //ViewModel
        factory { WaitingTimeViewModel(get(), get(), get(), get()) }

        //UseCase
        factory { UpdateRideWaitingTimeUseCase(get(), get()) }
    }
}
