package taxi.tap30.api;

import coroutines.Continuation;

import http.Body;
import http.POST;

import stdlib.Unit;

public interface SuggestionFeedbackAPI {
    /**
     * Posts to v2.1, while LocationApi.suggestionFeedback posts to the v2 path.
     */
    @POST("v2.1/smartLocation/feedback")
    Object sendSuggestionFeedback(@Body SuggestionFeedback suggestionFeedback, Continuation<? super Unit> continuation);
}
