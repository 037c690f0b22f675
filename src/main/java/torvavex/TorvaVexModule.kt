/*
 * Registers the ride preview's Koin definitions. Koin resolves each get() by the requested type
 * when the instance is built, not in declaration order. single definitions give every holder one
 * shared instance, so the pause flag, the preview params, the selected-service repository, the
 * refresher and the navigation are shared state. factory definitions build a new object on every
 * get(). Two classes named TorvaVexViewModel are registered, one from garnorel and one from this
 * package, and Koin keeps them apart by class.
 */
package torvavex

import app.di3.GsonSingletonDefinition
import app.garrevel.TorvaVexNavigation
import app.garrevel.TorvaVexNavigationImpl
import appstate.AppStateProvider
import flow.action.GatewayErrorLogger
import flow.action.PeykTorvaVexCancelLogger
import flow.action.PeykTorvaVexHomeLogger
import flow.action.RideRequestEventLoggerUseCase
import flow.action.GetSelectedServiceTorvaVex
import flow.action.GetTorvaVex
import flow.action.GetTorvaVexParams
import flow.action.ResultExecutor
import flow.action.ResultQueryAction
import flow.action.SetSelectedServiceTorvaVex
import flow.action.SetTorvaVexParamUseCase
import flow.action.ShahkarErrorDialogDismissLoggerUseCase
import flow.action.ShahkarLoggerUseCase
import flow.action.TorvaVexErrorParser
import flow.action.TorvaVexEventLogger
import flow.action.TorvaVexSelectedServiceEventLogger
import garnorel.RemoteTorvaVexRepository
import garnorel.TorvaVexMapper
import garnorel.TorvaVexRefresher
import garnorel.TorvaVexRepository
import garnorel.TorvaVexRetry
import garnorel.TorvaVexSheetViewModel
import app.torvavex.RideRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import taxi.tap30.passenger.feature.home.newridepreview.PeykRideConfirmationViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.RidePreviewParamsDataStore
import repository.RidePreviewParamsRepository
import repository.SelectedServiceRidePreviewRepository

/** The ride preview: its pause state, the preview request chain, its steps and the view model. */
fun torvaVexModule(): Module = module {
    // The view model's torvaVexScreenPaused writes into this one instance, so every holder of
    // TorvaVexPausable sees the same pause state.
    single<TorvaVexPausable> { TorvaVexPauseStore() }
    // A single, so every caller shares one repository instance.
    single<TorvaVexRepository> { RemoteTorvaVexRepository(get()) }
    // A new mapper is built on each request.
    factory { TorvaVexMapper(get(), get(), get()) }
    // The server error parser TorvaVexErrorParser reads; nothing registered it.
    single(definition = GsonSingletonDefinition)
    factory { TorvaVexErrorParser(get()) }
    factory { TorvaVexEventLogger(get()) }
    factory { GetTorvaVex(get(), get(), get(), get(), get()) }
    // One instance, so whatever reads and writes RidePreviewParamsRepository through get() sees
    // the same params.
    single<RidePreviewParamsRepository> { RidePreviewParamsDataStore() }
    factory { GetTorvaVexParams(get()) }
    factory { SetTorvaVexParamUseCase(get()) }
    // Registered under its own class as one shared instance.
    single { SelectedServiceRidePreviewRepository() }
    // Registered under ResultExecutor only, which is the type of the view model's
    // setSelectedServiceTorvaVex parameter. A get() asking for SetSelectedServiceTorvaVex itself
    // would not match this definition.
    factory<ResultExecutor> { SetSelectedServiceTorvaVex(get()) }
    // Same as above: this definition is found only by asking for ResultQueryAction.
    factory<ResultQueryAction> { GetSelectedServiceTorvaVex(get()) }
    factory { TorvaVexSelectedServiceEventLogger(get()) }
    factory { ShahkarLoggerUseCase(get()) }
    factory { ShahkarErrorDialogDismissLoggerUseCase(get()) }
    factory { GatewayErrorLogger(get()) }
    // The AppStateProvider's state is read once, when this single is first built. The view model's
    // torvaVexRetry is this same object, so ticker intervals and refreshes all go to one shared
    // refresher.
    single<TorvaVexRefresher> { TorvaVexRetry(get<AppStateProvider>().state, get()) }
    // One navigation instance is shared by everyone who asks for TorvaVexNavigation.
    single<TorvaVexNavigation> { TorvaVexNavigationImpl(get(), get(), get()) }
    // The service sheet's expanded state, shared by the preview screen and its service list.
    viewModel { TorvaVexSheetViewModel(get()) }
    // Sends the ride request of the preview's selected service, and logs it.
    factory { RideRequestEventLoggerUseCase(get()) }
    // Each of the seven get() calls is resolved by the constructor parameter type in its position.
    viewModel { RideRequestViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // The parcel (peyk) ride's confirmation page the preview opens for a delivery service.
    viewModel { PeykRideConfirmationViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // The sheet moving a cab-mode passenger who picks a parcel service over to delivery: it logs its two buttons.
    factory { PeykTorvaVexHomeLogger(get()) }
    // A factory like the home logger above it, so each screen gets its own logger.
    factory { PeykTorvaVexCancelLogger(get()) }
    // Fully qualified because this package declares its own TorvaVexViewModel, which is registered
    // next.
    viewModel { garnorel.TorvaVexViewModel(get(), get(), get()) }
    // Named arguments tie each get() to a parameter. Every parameter type must have a definition
    // in some loaded module, or building the view model fails.
    viewModel {
        TorvaVexViewModel(
            torvaVexSelectedServiceEventLoggerUseCase = get(),
            getTorvaVex = get(),
            errorParser = get(),
            torvaVexConfigDataStore = get(),
            hintsDataStore = get(),
            appRepository = get(),
            coroutineDispatcherProvider = get(),
            torvaVexRetry = get(),
            rewardRepository = get(),
            rewardDataStore = get(),
            surgeDataStore = get(),
            appConfigDataStore = get(),
            setSelectedServiceTorvaVex = get(),
            torvaVexScreenState = get(),
            getSenderInfo = get(),
            getReceiverInfo = get(),
            getTorvaVexParamsUseCase = get(),
            setTorvaVexParamUseCase = get(),
            getApplicationServiceType = get(),
            lormeTroRepository = get(),
            shahkarLoggerUseCase = get(),
            shahkarErrorDialogDismissLoggerUseCase = get(),
            gatewayErrorButtonsLoggerUseCase = get()
        )
    }
}
