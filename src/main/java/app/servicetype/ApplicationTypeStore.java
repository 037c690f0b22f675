/*
 * Keeps the app service type in one mutable state flow, exposed to observers as a StateFlow and
 * updated by the setter.
 */
package app.servicetype;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApplicationTypeStore implements ApplicationTypeSource {
    public static final int $stable = 8;
    /**
     * Starts null, so collectors must handle a missing type; setting an equal value emits nothing.
     */
    public MutableStateFlow<AppServiceType> applicationTypeFlow = StateFlowKt.MutableStateFlow(null);

    @Override
    public StateFlow<AppServiceType> getApplicationType() {
        return this.applicationTypeFlow;
    }

    @Override
    public void setApplicationType(AppServiceType value) {
        this.applicationTypeFlow.setValue(value);
    }
}
