/*
 * Merges the user-selected service type with the current ride's type, preferring the selection,
 * then the ride, then Cab. execute builds a StateFlow in the given scope, while getStatedInFlow
 * derives one through the app's own combine and map helpers without needing a scope.
 */
package app.servicetype

import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeProvider
import app.executor.AppServiceTypeStreamProvider
import app.flow.combine
import app.flow.map as mapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetApplicationServiceType constructor(
    private val getCurrentServiceUseCase: AppServiceExecutor,
    private val getSelectedServiceUseCase: AppServiceTypeStreamProvider,
) : AppServiceTypeProvider {

    /**
     * stateIn suspends until the combined flow emits its first value.
     */
    override suspend fun execute(scope: CoroutineScope): StateFlow<AppServiceType> {
        return kotlinx.coroutines.flow.combine(
            getSelectedServiceUseCase.execute(),
            getCurrentServiceUseCase.execute(),
        ) { selected, ride ->
            selected to ride
        }.map { (selected, ride) ->
            selected ?: ride ?: AppServiceType.Cab
        }.stateIn(scope)
    }

    /**
     * Example: with no selection and a Delivery ride the result is Delivery; with neither, Cab.
     */
    override fun getStatedInFlow(): StateFlow<AppServiceType> = getSelectedServiceUseCase.execute().combine(
            getCurrentServiceUseCase.execute(),
        ) { selected, ride ->
            selected to ride
        }.mapState { (selected, ride) ->
            selected ?: ride ?: AppServiceType.Cab
        }
}
