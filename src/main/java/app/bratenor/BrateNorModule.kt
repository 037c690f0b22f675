package app.bratenor

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ox.BrateNorUseCase

internal fun brateNorModule() = module {

    factory { CancelRide(get(), get()) }

    factory { DeepLinkFactory(get()) }

    factory { DorreVanTooltipStore() }

    viewModel { BrateNorTooltipViewModel(get(), get(), get()) }

    // rideId and rideServiceKey are passed in when the view model is requested. They must stay the
    // 14th and 15th arguments to match the constructor order.
    viewModel { (rideId: Int, rideServiceKey: String) ->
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
            rideId,
            rideServiceKey,
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory {
        BrateNorUseCase(
            get(),
            get(),
        )
    }
}
