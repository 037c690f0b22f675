package superapp.data

import app.superapp.dto.CoreServiceInitDto
import app.superapp.dto.SuperAppInitDto
import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * The super-app start calls: the init payload (the home's widgets, service grid and static data)
 * and the init data of each core service.
 */
interface SuperAppApi {
    @GET("v2.1/superapp/init")
    suspend fun getSuperAppInit(@Query("enabled") enabled: Int): ApiResponse<SuperAppInitDto>

    @GET("v2.1/superapp/coreServices")
    suspend fun getCoreServicesInit(): ApiResponse<Map<AppServiceType, CoreServiceInitDto>>
}

internal fun Boolean.toInt(): Int = if (this) 1 else 0
