/*
 * Declares a contract that exposes an optional app service type as observable state.
 */
package app.executor

import taxi.tap30.passenger.domain.entity.AppServiceType
import kotlinx.coroutines.flow.StateFlow

interface AppServiceExecutor {
    fun execute(refresh: Boolean = false): StateFlow<AppServiceType?>
}
