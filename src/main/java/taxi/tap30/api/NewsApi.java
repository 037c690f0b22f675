package taxi.tap30.api;

import coroutines.Continuation;

import http.GET;

public interface NewsApi {
    /**
     * Suspending fetch of news, with the result delivered through the Continuation parameter.
     */
    @GET("v2/news")
    Object getNews(Continuation<? super ApiResponse<NewsResponseDto>> continuation);
}
