/*
 * A Retrofit interface declaring two payment calls. Each method takes a trailing Continuation and
 * returns Object, which is how a Kotlin suspend function looks from Java, so Kotlin callers
 * suspend until the ApiResponse arrives.
 */
package app.payment.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.PUT;

import retrofit2.http.Body;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.InitPaymentRequestDto;
import taxi.tap30.api.InitPaymentResponseDto;
import taxi.tap30.api.UpdatePaymentMethodRequestDto;
import taxi.tap30.api.UpdatePaymentMethodResponseDto;

public interface PaymentApi {

    @POST("v2/payment/online")
    Object initiatePayment(
            @Body InitPaymentRequestDto request,
            Continuation<? super ApiResponse<InitPaymentResponseDto>> continuation);

    /**
     * Retrofit substitutes the rideId argument, URL-encoded, into {rideId} and sends the request
     * object as the PUT body.
     */
    @PUT("v2.3/ride/{rideId}/payment")
    Object updatePaymentMethod(
            @Path("rideId") String rideId,
            @Body UpdatePaymentMethodRequestDto request,
            Continuation<? super ApiResponse<UpdatePaymentMethodResponseDto>> continuation);
}
