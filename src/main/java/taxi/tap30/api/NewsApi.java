/*
 * Suspend endpoint that fetches news items as a NewsResponseDto.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface NewsApi {
    @GET("v2/news")
    Object getNews(Continuation<? super ApiResponse<NewsResponseDto>> continuation);
}
