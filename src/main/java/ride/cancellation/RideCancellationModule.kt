package ride.cancellation

import org.koin.dsl.module
import ride.usecase.CancelRideLogger

/**
 * A factory builds a new instance on every lookup. Each get() resolves by constructor parameter
 * type.
 */
fun createRideCancellationModule() = module {
    factory { CancelRideLogger(get()) }
    factory {
        RideCancellationReasonViewModel(
            get(),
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
}
