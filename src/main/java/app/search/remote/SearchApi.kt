package app.search.remote

import retrofit2.http.Body
import retrofit2.http.POST
import search.model.ApproveSearchRequest
import search.model.SearchCityRequest
import search.model.SearchRequest
import search.model.SearchResultDto
import search.model.SelectSearchRequest
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto

/**
 * The address search API that [search.repository.SearchRepositoryImp] calls.
 */
interface SearchApi {
    @POST("v2.2/location/search")
    suspend fun search(@Body body: SearchRequest): ApiResponse<SearchResultDto>

    @POST("v2.2/location/search/select")
    suspend fun selectSearch(@Body body: SelectSearchRequest): ApiResponse<VoidDto>

    // Nullable, so the Result stays boxed both when the call returns at once and when it resumes (Retrofit hands it
    // boxed either way; a plain Result is read unboxed when returned at once). The adapter never gives null.
    @POST("v2.2/location/search/city")
    suspend fun searchCity(@Body body: SearchCityRequest): Result<ApiResponse<SearchCityResultDto>>?

    @POST("v2.2/location/search/approve")
    suspend fun approveSearch(@Body body: ApproveSearchRequest): ApiResponse<VoidDto>
}
