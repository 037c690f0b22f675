/*
 * Builds the Koin module for ride cancellation, registering the cancel logger, the warning
 * definitions and the reason view model.
 */
package ride.cancellation

import app.di3.CancelRideWarningBottomSheetLoggerDefinition
import app.di3.LogCancellationWarningButtonDefinition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ride.usecase.CancelRideLogger

fun createRideCancellationModule() = module {
    factory { CancelRideLogger(get()) }
    // The after-arrival warning's logger and its use case; nothing registered their definitions.
    viewModel(definition = CancelRideWarningBottomSheetLoggerDefinition.INSTANCE)
    factory(definition = LogCancellationWarningButtonDefinition.INSTANCE)
    // As a factory, each lookup builds a new view model; its nine arguments are resolved from the
    // Koin graph, and resolution fails if one has no definition.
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
