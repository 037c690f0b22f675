package app.bratenor

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.urgent.IsUrgentEnableUseCase

internal fun brateNorModule() = module {

    factory { CancelRide(get(), get()) }

    factory { DeepLinkFactory(get()) }

    factory { DorreVanTooltipStore() }

    viewModel { BrateNorTooltipViewModel(get(), get(), get()) }

    factory { IsUrgentEnableUseCase(get()) }

    // nearDriverCount and rideServiceKey are passed in when the view model is requested. They must
    // stay the 14th and 15th arguments to match the constructor order.
    viewModel { (nearDriverCount: Int, rideServiceKey: String) ->
        BrateNorViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            nearDriverCount,
            rideServiceKey,
            get(),
            get(),
            get(),
            get(),
        )
    }
}
