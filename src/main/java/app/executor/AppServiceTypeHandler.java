/*
 * Defines a callback that takes an app service type and acts on it, returning nothing.
 */
package app.executor;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface AppServiceTypeHandler {
    void execute(AppServiceType appServiceType);
}
