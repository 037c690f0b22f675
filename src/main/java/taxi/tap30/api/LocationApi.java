/*
 * Retrofit endpoints for nearby drivers, origin and destination suggestions and details, smart
 * location management, suggestion feedback and favorite checks. Some calls return an RxJava
 * Single, while others are suspend functions that take a Continuation and return Object.
 * Coordinates sent as path segments are doubles that Retrofit turns into strings.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

import app.resources7.DestinationSuggestionResponse;
import taxi.tap30.SuggestionFeedbackRequest;

public interface LocationApi {
    @POST("v2/location/drivers")
    Single<ApiResponse<NearDriversResponseDto>> nearDrivers(@Body NearDriverRequestDto nearDriverRequestDto);

    /**
     * categoryType fills a path segment, which Retrofit URL-encodes by default.
     */
    @POST("v2.1/location/drivers/category/{categoryType}")
    Single<ApiResponse<NearDriverPerCategoryResponseDto>> nearDriversPerCategoryType(@Path("categoryType") String categoryType, @Body NearDriverPerCategoryRequestDto nearDriverPerCategoryRequestDto);

    /**
     * Example: lat 35.7 and lng 51.4 produce v2/smartLocation/suggestDestination/35.7/51.4.
     */
    @GET("v2/smartLocation/suggestDestination/{lat}/{lng}")
    Single<ApiResponse<DestinationSuggestionResponse>> suggestDestination(@Path("lat") double lat, @Path("lng") double lng);

    @GET("v2/smartLocation/suggestOrigin/{lat}/{lng}")
    Object originSuggestion(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<OldOriginSuggestion>> continuation);

    /**
     * Same POST as FavoriteApi.addFavorite, exposed as a Single.
     */
    @POST("v2/smartLocation")
    Single<ApiResponse<AddSmartLocationResponseDto>> addSmartLocation(@Body AddSmartLocationRequestDto addSmartLocationRequestDto);

    /**
     * Returns a bare VoidDto rather than an ApiResponse.
     */
    @DELETE("v2/smartLocation/{id}")
    Single<VoidDto> removeSmartLocation(@Path("id") int id);

    /**
     * Posts to the v2 feedback path, while SuggestionFeedbackAPI posts to v2.1.
     */
    @POST("v2/smartLocation/feedback")
    Object suggestionFeedback(@Body SuggestionFeedbackRequest suggestionFeedbackRequest, Continuation<? super VoidDto> continuation);

    @POST("v2/location/origin")
    Single<ApiResponse<OriginInfoResponseDto>> originInfo(@Body OriginInfoRequestDto originInfoRequestDto);

    @POST("v2/location/destination")
    Object destinationInfo(@Body DestinationInfoRequestDto destinationInfoRequestDto, Continuation<? super ApiResponse<DestinationInfoResponseDto>> continuation);

    @GET("v2/smartLocation/isFavoriteCandidate/{lat}/{lng}")
    Object isFavoriteCandidate(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<IsFavoriteCandidateResponseDto>> continuation);
}
