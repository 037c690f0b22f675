package taxi.tap30.api;

import http.Body;
import http.POST;

import reactive.Single;

public interface ServiceCategoriesApi {
    /**
     * Sent as POST so the request details travel in the body.
     */
    @POST("v2/serviceCategory/availableTypes")
    Single<ApiResponse<AvailableServiceCategoriesResponseDto>> getAvailableServiceCategories(@Body AvailableServiceCategoriesRequestDto body);
}
