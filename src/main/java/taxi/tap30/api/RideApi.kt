/*
 * Retrofit endpoints for a ride: cancel reasons, driver picture, rating, history, status, receipt,
 * waiting time and destination edits, price preview, driver proximity, payer and cancellation.
 * Most calls suspend and read an ApiResponse; some read a bare VoidDto and a few return nothing.
 */
package taxi.tap30.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RideApi {
    @GET("v2.2/ride/{rideId}/cancelReasons")
    suspend fun getCancellationReason(@Path("rideId") rideId: String): ApiResponse<RideCancellationDto>

    @GET("v2/ride/{rideId}/driver/profile/picture")
    suspend fun getDriverProfilePicture(@Path("rideId") rideId: String): ApiResponse<DriverProfilePictureResponseDto>

    @POST("v2/rating/ride/{rideId}")
    suspend fun rateRide(@Path("rideId") rideId: String, @Body rateRideRequestDto: RateRideRequestDto): VoidDto

    /**
     * Retrofit drops a null gateway from the query; size goes out as limit, so size 10 and page 2
     * give v2.3/ride/history?limit=10&page=2.
     */
    @GET("v2.3/ride/history")
    suspend fun getRideHistory(@Query("limit") size: Int, @Query("page") page: Int, @Query("gateway") gateway: String?): ApiResponse<RideHistoryListResponseDto>

    @GET("v2.3/ride/history/{id}")
    suspend fun getRideHistoryDetail(@Path("id") id: String): ApiResponse<RideHistoryDetailResponseDto>

    @PATCH("v2.1/ride/{rideId}/urgent")
    suspend fun dorreVan(@Path("rideId") rideId: String): ApiResponse<VoidDto>

    /**
     * The only call here that does not suspend: it returns a Single, which runs the request only
     * when subscribed.
     */
    @POST("v2.1/ride/preview")
    fun torvaVex(@Body torvaVexRequestDto: TorvaVexRequestDto): Single<ApiResponse<TorvaVexResponseDto>>

    @GET("v2/rating/ride/{rideId}/config")
    suspend fun getRatingQuestions(@Path("rideId") rideId: String): ApiResponse<RatingQuestionResponseDto>

    @GET("v2.3/ride/{rideId}")
    suspend fun getRideStatus(@Path("rideId") rideId: String): ApiResponse<RideStatusResponseDto>

    /**
     * Same path as getRideStatus; this one also reads rideExtraInfo, activeSafety and activeTip,
     * while getRideStatus reads only ride from the same body.
     */
    @GET("v2.3/ride/{rideId}")
    suspend fun getRideStatusV23(@Path("rideId") rideId: String): ApiResponse<RideStatusResponseV23Dto>

    @GET("v2.1/ride/{rideId}/receipt")
    suspend fun getRideReceiptDetail(@Path("rideId") rideId: String): ApiResponse<RideReceiptDto>

    /**
     * A GET on the v2 receipt path read as VoidDto, unlike getRideReceiptDetail, which reads the
     * v2.1 path as RideReceiptDto.
     */
    @GET("v2/ride/{rideId}/receipt")
    suspend fun sendRideReceipt(@Path("rideId") rideId: String): VoidDto

    @PATCH("v2.3/ride/{rideId}/waitingTime")
    suspend fun updateRideWaitingTime(@Path("rideId") rideId: String, @Body rideWaitingTimeRequestDto: RideWaitingTimeRequestDto): VoidDto

    @PATCH("v2.3/ride/{rideId}/waitingTimeAndDestinations")
    suspend fun updateRideSettings(@Path("rideId") rideId: String, @Body updateRideDestinationsDto: UpdateRideSettingsRequestDto): ApiResponse<UpdateRideDestinationsResponseDto>

    /**
     * The only call here whose response is wrapped in Result rather than returned as the plain
     * type. Nullable, as SearchApi.searchCity explains.
     */
    @PATCH("v2.3/ride/{rideId}/driverProximity")
    suspend fun sendDriverProximity(@Path("rideId") rideId: String, @Body driverProximityDto: DriverProximityDto): Result<ApiResponse<VoidDto>>?

    @DELETE("v2.1/ride/request/{rideId}")
    suspend fun cancelRideRequest(@Path("rideId") rideId: String)

    @HTTP(hasBody = true, method = "DELETE", path = "v2/ride/{rideId}")
    suspend fun cancelRide(@Path("rideId") rideId: String, @Body cancelRideRequestDto: CancelRideRequestDto)

    /**
     * Posts to the updateRideSettings path plus /pricePreview and reads passengerShare and
     * ttlSeconds.
     */
    @POST("v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview")
    suspend fun getInRideOptionsPricePreview(@Path("rideId") rideId: String, @Body inRideOptionsPricePreviewDto: InRideOptionsPricePreviewRequestDto): ApiResponse<InRideOptionsPricePreviewDto>

    @PATCH("v2.3/ride/{rideId}/payer")
    suspend fun updatePayerSelectionRequest(@Path("rideId") rideId: String, @Body updatePayerSelectionRequestDTO: UpdatePayerSelectionRequestDTO)
}
