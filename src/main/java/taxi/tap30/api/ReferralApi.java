/*
 * Suspend endpoints for paged referred drivers, passenger referral info, and referring a driver by
 * phone number.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface ReferralApi {
    @GET("v2.1/referral/PDReferral/referredDrivers")
    Object getReferredUsers(@Query("page") int page, Continuation<? super ApiResponse<GetReferredUsersResponseDto>> continuation);

    @GET("v2.1/referral/PDReferral/passengerAppInfo")
    Object getPassengerReferralInfo(Continuation<? super ApiResponse<GetPassengerReferralInfoResponseDto>> continuation);

    /**
     * Uses the v2 path while the two reads use v2.1, and returns a bare VoidDto.
     */
    @PATCH("v2/referral/referByPhoneNumber")
    Object referDriver(@Body ReferDriverRequestDto referDriverRequestDto, Continuation<? super VoidDto> continuation);
}
