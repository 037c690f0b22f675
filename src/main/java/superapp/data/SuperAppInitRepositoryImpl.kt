/*
 * Holds super-app startup data in memory. Static data and per-service core init settings sit in
 * state flows that callers observe, and the service grid is cached from the latest super-app init
 * call. fetchCoreServicesInit replaces the whole core map from the API, and updateCoreService
 * patches one entry. getRelatedServiceCategory reads whatever map is current, so it returns null
 * until a fetch or update has run.
 */
package superapp.data

import app.staticdata.GetStaticDataUseCase
import app.superapp.SuperAppInitRepository
import app.superapp.dto.toCoreServiceInit
import app.superapp.dto.toSuperApp
import app.superapp2.ServiceGrid
import app.superapp2.SuperAppInit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.StaticData

internal class SuperAppInitRepositoryImpl(private val api: SuperAppApi) : SuperAppInitRepository, GetStaticDataUseCase {
    private val staticData = MutableStateFlow<StaticData?>(null)

    private val coreServicesMap = MutableStateFlow<Map<AppServiceType, CoreServiceInit>>(mutableMapOf())
    private var serviceGrid: ServiceGrid? = null

    override fun execute() = staticData.asStateFlow()

    override fun setStaticData(data: StaticData) {
        staticData.value = data
    }

    override suspend fun fetchCoreServicesInit() {
        coreServicesMap.value = api.getCoreServicesInit().data.mapValues { (_, dto) ->
            dto.toCoreServiceInit()
        }
    }

    override fun getCoreServicesMap(): StateFlow<Map<AppServiceType, CoreServiceInit>?> =
        coreServicesMap.asStateFlow()

    /**
     * Returns the category type of the first core service whose services map holds the key, or
     * null when no service lists it.
     */
    override fun getRelatedServiceCategory(serviceKey: String): String? {
        return coreServicesMap.value.values.find { serviceKey in it.services.keys }
            ?.run { services[serviceKey]?.categoryType }
    }

    override fun getServiceGrid(): ServiceGrid? = serviceGrid

    override fun updateCoreService(
        appServiceType: AppServiceType,
        coreServiceInit: CoreServiceInit,
    ) {
        coreServicesMap.update { it + (appServiceType to coreServiceInit) }
    }

    /**
     * getServiceGrid returns null until this has completed once, and each call overwrites the
     * cached grid.
     */
    override suspend fun getSuperAppInit(enabled: Boolean): SuperAppInit {
        return api.getSuperAppInit(enabled.toInt()).data.toSuperApp()
            .also { serviceGrid = it.serviceGrid }
    }
}
