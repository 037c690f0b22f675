/*
 * Declares location suggestion lookups as Kotlin suspend functions seen from Java: each takes a
 * trailing Continuation typed with its result and returns Object. The origin and pickup lookups
 * take LatLng points and yield lists of SuggestedLocation. The old-origin and destination lookups
 * take raw latitude and longitude doubles and yield a single object.
 */
package suggestion;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.OldOriginSuggestion;
import taxi.tap30.SmartLocation;
import taxi.tap30.SuggestedLocation;
import taxi.tap30.SuggestionFeedbackRequest;

public interface SuggestionService {

    Object getOriginSuggestions(final LatLng originLatLng,
                                Continuation<? super List<SuggestedLocation>> $completion
    );


    Object getPickupSuggestions(final LatLng originLatLng,
                                final LatLng destinationLatLng,
                                Continuation<? super List<SuggestedLocation>> $completion
    );

    /**
     * Sends a SuggestionFeedbackRequest and resumes with Unit, so no data comes back to the
     * caller.
     */
    Object sendFeedbackSuggestion(final SuggestionFeedbackRequest feedbackRequest,
                                  Continuation<? super Unit> $completion
    );

    Object getOldOriginSuggestion(double lat,
                                  double lng,
                                  Continuation<? super OldOriginSuggestion> $completion
    );


    Object getDestinationSuggestion(double lat,
                                    double lng,
                                    Continuation<? super SmartLocation> $completion
    );

}
