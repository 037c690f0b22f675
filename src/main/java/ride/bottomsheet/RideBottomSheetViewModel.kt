/*
 * Builds the in-ride bottom sheet's UI state from six use-case flows. On create, each flow is
 * collected in its own coroutine with its upstream on the background dispatcher. Every emission is
 * folded into the single State by copying only that flow's field. The flows update independently,
 * so one flow's emissions never wait on another's, and each field keeps its default until its flow
 * first emits.
 */
package ride.bottomsheet

import app.di.RideStatusOptions
import app.flow.CoroutineDispatcherProvider
import app.nav.config.RouteConfig
import app.payment5.GalrotixPaymentRowConfig
import app.ride.routeconfig.DriverInfoUiModelUseCase
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import app.ride.routeconfig.GetRouteConfigUseCase
import app.viewmodel.BaseStatefulViewModel
import driver.ui.DriverInfoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ride.usecase.GetInRideRedesignBottomSheetHeightUseCase
import ride.usecase.GetInRideRedesignedPaymentStateUseCase
import ride.usecase.GetRideStatusOptionsUseCase

/**
 * State of the redesigned in-ride bottom sheet: which sections it shows and the data each one draws,
 * each kept current from its use case.
 */
class RideBottomSheetViewModel(
    private val getRideBottomSheetContentUseCase: GetRideBottomSheetContentUseCase,
    private val getRouteConfigUseCase: GetRouteConfigUseCase,
    private val getBottomSheetHeightUseCase: GetInRideRedesignBottomSheetHeightUseCase,
    private val getPaymentStateUseCase: GetInRideRedesignedPaymentStateUseCase,
    private val driverInfoUiModelUseCase: DriverInfoUiModelUseCase,
    private val getRideStatusOptionsUseCase: GetRideStatusOptionsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<RideBottomSheetViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * The defaults mean not loaded yet: empty lists, zero peek height and null models.
     */
    data class State(
        val itemsList: List<RideUiSpecs> = emptyList(),
        val bottomSheetPeekHeight: Int = 0,
        val routes: List<RouteConfig> = emptyList(),
        val driverInfoUiModel: DriverInfoUiModel? = null,
        val paymentRowConfig: GalrotixPaymentRowConfig? = null,
        val rideStatusOptions: RideStatusOptions? = null,
    )

    override fun onCreate() {
        getRideBottomSheetContentUseCase.execute().collectInto { copy(itemsList = it) }
        getBottomSheetHeightUseCase.execute().collectInto { copy(bottomSheetPeekHeight = it) }
        getRouteConfigUseCase.execute().collectInto { copy(routes = it) }
        driverInfoUiModelUseCase.execute().collectInto { copy(driverInfoUiModel = it) }
        getPaymentStateUseCase.execute().collectInto { copy(paymentRowConfig = it) }
        getRideStatusOptionsUseCase.execute().collectInto { copy(rideStatusOptions = it) }
    }

    /**
     * The reducer receives the current State and the emitted value and returns the new State,
     * which is passed to applyState.
     */
    private fun <T> Flow<T>.collectInto(reducer: State.(T) -> State) {
        launch {
            // flowOn moves only the upstream work to the background dispatcher; collect and
            // applyState run in the coroutine launched above.
            flowOn(bgDispatcher()).collect { value -> applyState { reducer(value) } }
        }
    }
}
