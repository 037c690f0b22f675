/*
 * Exposes the current app service type as an observable state flow, plus a setter.
 */
package app.servicetype;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlinx.coroutines.flow.StateFlow;

public interface ApplicationTypeSource {
    StateFlow<AppServiceType> getApplicationType();

    void setApplicationType(AppServiceType value);
}
