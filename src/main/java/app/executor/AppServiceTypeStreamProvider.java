/*
 * Returns a state flow that holds the current app service type, without suspending.
 */
package app.executor;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlinx.coroutines.flow.StateFlow;

public interface AppServiceTypeStreamProvider {
    StateFlow<AppServiceType> execute();
}
