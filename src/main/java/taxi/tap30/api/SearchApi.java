/*
 * Address search and search ranking, each offered twice against the same path: once as an RxJava
 * Single and once as a suspend function.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

public interface SearchApi {
    /**
     * Same POST and body as rankSearch; only the call style differs.
     */
    @POST("v2/location/search/rank")
    Single<VoidDto> rankSearchResult(@Body RankSearchRequestDto rankSearchRequestDto);

    @POST("v2/location/search/rank")
    Object rankSearch(@Body RankSearchRequestDto rankSearchRequestDto, Continuation<? super VoidDto> continuation);

    @POST("v2.1/location/search")
    Single<ApiResponse<SearchResponseDto>> searchAddress(@Body SearchAddressRequestDto searchAddressRequestDto);

    @POST("v2.1/location/search")
    Object search(@Body SearchAddressRequestDto searchAddressRequestDto, Continuation<? super ApiResponse<SearchResponseDto>> continuation);
}
