/*
 * Suspend endpoint that posts suggestion feedback to the v2.1 path and yields Unit rather than a
 * DTO.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

public interface SuggestionFeedbackAPI {
    @POST("v2.1/smartLocation/feedback")
    Object sendSuggestionFeedback(@Body SuggestionFeedback suggestionFeedback, Continuation<? super Unit> continuation);
}
