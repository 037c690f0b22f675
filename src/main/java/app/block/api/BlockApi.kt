package app.block.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.BlockStateResponseDto
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.api.BlockPaymentResponseDto

/**
 * The passenger's block: its state, and a bank payment to clear the debt.
 */
interface BlockApi {
    @POST("v2/passenger/block/payment")
    suspend fun blockPaymentInfo(@Body source: BlockPaymentSource): ApiResponse<BlockPaymentResponseDto>

    @GET("v2/passenger/block")
    suspend fun getBlockState(): ApiResponse<BlockStateResponseDto>
}
