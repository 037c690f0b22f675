package app.servicetype;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import xm.d0_2;
import xm.r0_2;
import xm.t0_2;

public final class ApplicationTypeStore implements ApplicationTypeSource {
    public static final int $stable = 8;
    /**
     * Starts as null until setApplicationType runs. The getter returns this same object, so
     * holders see later changes.
     */
    public d0_2<AppServiceType> applicationTypeFlow = t0_2.MutableStateFlow(null);

    @Override
    public r0_2<AppServiceType> getApplicationType() {
        return this.applicationTypeFlow;
    }

    @Override
    public void setApplicationType(AppServiceType value) {
        this.applicationTypeFlow.setValue(value);
    }
}
