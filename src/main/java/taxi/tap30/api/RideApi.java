package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Result;
import kotlin.Unit;

import io.reactivex.Single;

public interface RideApi {
    @GET("v2.2/ride/{rideId}/cancelReasons")
    Object getCancellationReason(@Path("rideId") String rideId, Continuation<? super ApiResponse<RideCancellationDto>> continuation);

    @GET("v2/ride/{rideId}/driver/profile/picture")
    Object getDriverProfilePicture(@Path("rideId") String rideId, Continuation<? super ApiResponse<DriverProfilePictureResponseDto>> continuation);

    @POST("v2/rating/ride/{rideId}")
    Object rateRide(@Path("rideId") String rideId, @Body RateRideRequestDto rateRideRequestDto, Continuation<? super VoidDto> continuation);

    /**
     * Paged by limit and page query values, with a gateway value also sent.
     */
    @GET("v2.3/ride/history")
    Object getRideHistory(@Query("limit") int limit, @Query("page") int page, @Query("gateway") String gateway, Continuation<? super ApiResponse<RideHistoryListResponseDto>> continuation);

    @GET("v2.3/ride/history/{id}")
    Object getRideHistoryDetail(@Path("id") String id, Continuation<? super ApiResponse<RideHistoryDetailResponseDto>> continuation);

    @PATCH("v2.1/ride/{rideId}/urgent")
    Object dorreVan(@Path("rideId") String rideId, Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * The only call in this interface that returns Single rather than suspending.
     */
    @POST("v2.1/ride/preview")
    Single<ApiResponse<TorvaVexResponseDto>> torvaVex(@Body TorvaVexRequestDto torvaVexRequestDto);

    @GET("v2/rating/ride/{rideId}/config")
    Object getRatingQuestions(@Path("rideId") String rideId, Continuation<? super ApiResponse<RatingQuestionResponseDto>> continuation);

    /**
     * Both this call and getRideStatusV23 hit the same v2.3 path but parse different response
     * types.
     */
    @GET("v2.3/ride/{rideId}")
    Object getRideStatus(@Path("rideId") String rideId, Continuation<? super ApiResponse<RideStatusResponseDto>> continuation);

    @GET("v2.3/ride/{rideId}")
    Object getRideStatusV23(@Path("rideId") String rideId, Continuation<? super ApiResponse<RideStatusResponseV23Dto>> continuation);

    @GET("v2.1/ride/{rideId}/receipt")
    Object getRideReceiptDetail(@Path("rideId") String rideId, Continuation<? super ApiResponse<RideReceiptDto>> continuation);

    @GET("v2/ride/{rideId}/receipt")
    Object sendRideReceipt(@Path("rideId") String rideId, Continuation<? super VoidDto> continuation);

    @PATCH("v2.3/ride/{rideId}/waitingTime")
    Object updateRideWaitingTime(@Path("rideId") String rideId, @Body RideWaitingTimeRequestDto rideWaitingTimeRequestDto, Continuation<? super VoidDto> continuation);

    /**
     * Updates waiting time and destinations together. The call above changes only waiting time.
     */
    @PATCH("v2.3/ride/{rideId}/waitingTimeAndDestinations")
    Object updateRideSettings(@Path("rideId") String rideId, @Body UpdateRideSettingsRequestDto updateRideSettingsRequestDto, Continuation<? super ApiResponse<UpdateRideDestinationsResponseDto>> continuation);

    /**
     * The only call here whose response is wrapped in Result rather than returned as the plain
     * type.
     */
    @PATCH("v2.3/ride/{rideId}/driverProximity")
    Object sendDriverProximity_0E7RQCE(@Path("rideId") String rideId, @Body DriverProximityDto driverProximityDto, Continuation<? super Result<VoidDto>> continuation);

    /**
     * Cancels a pending request without a body, unlike cancelRide, which sends
     * CancelRideRequestDto.
     */
    @DELETE("v2.1/ride/request/{rideId}")
    Object cancelRideRequest(@Path("rideId") String rideId, Continuation<? super Unit> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "v2/ride/{rideId}")
    Object cancelRide(@Path("rideId") String rideId, @Body CancelRideRequestDto cancelRideRequestDto, Continuation<? super Unit> continuation);

    /**
     * Shares the waitingTimeAndDestinations prefix with updateRideSettings and adds /pricePreview.
     */
    @POST("v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview")
    Object getInRideOptionsPricePreview(@Path("rideId") String rideId, @Body InRideOptionsPricePreviewRequestDto inRideOptionsPricePreviewRequestDto, Continuation<? super ApiResponse<InRideOptionsPricePreviewDto>> continuation);

    @PATCH("v2.3/ride/{rideId}/payer")
    Object updatePayerSelectionRequest(@Path("rideId") String rideId, @Body UpdatePayerSelectionRequestDTO updatePayerSelectionRequestDTO, Continuation<? super Unit> continuation);
}
