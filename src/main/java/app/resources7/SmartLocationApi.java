/*
 * Retrofit interface for location suggestions. It asks for origin, pickup and destination
 * suggestions by coordinates and posts feedback on suggestions. Each method takes a Continuation,
 * so callers invoke it as a Kotlin suspend function.
 */
package app.resources7;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import taxi.tap30.SuggestionFeedbackRequest;
import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.OldOriginSuggestion;
import taxi.tap30.api.OriginSuggestionDto;
import taxi.tap30.api.PickupSuggestionDto;

public interface SmartLocationApi {
   /**
    * This origin endpoint puts the coordinates in the URL path and returns OldOriginSuggestion.
    * suggestOrigin, at v2.1, sends them as query parameters and returns OriginSuggestionDto
    * instead.
    */
   @GET("v2/smartLocation/suggestOrigin/{lat}/{lng}")
   Object originSuggestion(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<OldOriginSuggestion>> continuation);

   /**
    * Needs the destination as well as the passenger's position, and sends all four values as query
    * parameters.
    */
   @GET("v2/smartLocation/suggestPickup")
   Object pickupSuggestion(@Query("passengerLatitude") double passengerLatitude, @Query("passengerLongitude") double passengerLongitude, @Query("destinationLatitude") double destinationLatitude, @Query("destinationLongitude") double destinationLongitude, Continuation<? super ApiResponse<PickupSuggestionDto>> continuation);

   @GET("v2/smartLocation/suggestDestination/{lat}/{lng}")
   Object suggestDestination(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<DestinationSuggestionResponse>> continuation);

   @GET("v2.1/smartLocation/suggestOrigin")
   Object suggestOrigin(@Query("passengerLatitude") double passengerLatitude, @Query("passengerLongitude") double passengerLongitude, Continuation<? super ApiResponse<OriginSuggestionDto>> continuation);

   /**
    * Typed Void, so the caller gets no response data, only completion or an exception.
    */
   @POST("v2/smartLocation/feedback")
   Object suggestionFeedback(@Body SuggestionFeedbackRequest request, Continuation<? super Void> continuation);
}
