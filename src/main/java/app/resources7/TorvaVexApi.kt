package app.resources7

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

interface TorvaVexApi {
    /**
     * Both versions post the same request body. Only v2.4 returns TorvaVexDto; v2.2 returns the
     * legacy shape.
     */
    @POST("v2.2/ride/preview")
    suspend fun getLegacyTorvaVex(@Body request: TorvaVexRequest): ApiResponse<LegacyTorvaVexDto>

    @POST("v2.4/ride/preview")
    suspend fun getTorvaVex(@Body request: TorvaVexRequest): ApiResponse<TorvaVexDto>
}
