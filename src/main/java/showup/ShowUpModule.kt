/*
 * Wires show-up dependencies into Koin: the socket service, state holder and event bus are
 * singletons, while the interactor, request sender and view model are created anew on each lookup,
 * with each get() resolving an argument by type.
 */
package showup

import app.feedback.showup.ShowUpViewModel
import app.feedback.showup.usecase.ShowUpInteractor
import org.koin.dsl.module
import ride.showup.ShowUpSocketMicroService
import showup.interactor.RideEventBus
import showup.interactor.RideRequestSender
import showup.remote.ShowUpRemoteSource
import showup.state.ShowUpStateHolder

fun showUpModule() = module {
    single {
        ShowUpSocketMicroService(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Bound under the ShowUpRemoteSource type, so every lookup of that type shares one
    // ShowUpStateHolder.
    single<ShowUpRemoteSource> {
        ShowUpStateHolder()
    }

    single {
        RideEventBus(
            get(),
            get()
        )
    }
    factory {
        ShowUpInteractor(
            get(),
            get()
        )
    }
    factory {
        RideRequestSender(
            get()
        )
    }

    factory {
        ShowUpViewModel(
            get()
        )
    }
}
