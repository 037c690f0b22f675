package app.superapp;

import java.util.Map;

import app.superapp2.ServiceGrid;
import app.superapp2.SuperAppInit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.CoreServiceInit;
import taxi.tap30.passenger.domain.entity.StaticData;

/**
 * The super-app start data: the init payload (widgets, service grid, static data) and the init
 * data of each core service. Kotlin callers read getCoreServicesMap() as coreServicesMap.
 */
public interface SuperAppInitRepository {
    void setStaticData(StaticData data);

    Object fetchCoreServicesInit(Continuation<? super Unit> continuation);

    StateFlow<Map<AppServiceType, CoreServiceInit>> getCoreServicesMap();

    String getRelatedServiceCategory(String serviceKey);

    ServiceGrid getServiceGrid();

    void updateCoreService(AppServiceType appServiceType, CoreServiceInit coreServiceInit);

    Object getSuperAppInit(boolean enabled, Continuation<? super SuperAppInit> continuation);
}
