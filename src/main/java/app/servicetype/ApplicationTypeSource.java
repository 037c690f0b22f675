package app.servicetype;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import xm.r0_2;

/**
 * Gives read access to the current application type and a way to replace it.
 */
public interface ApplicationTypeSource {
    r0_2<AppServiceType> getApplicationType();

    void setApplicationType(AppServiceType value);
}
