/*
 * Location services behind RxJava types plus one suspending call: adding and removing smart
 * locations, finding nearby drivers overall or per service category, resolving coordinates to
 * origin or destination Places, and suggesting origins and destinations with feedback on
 * suggestions. Some calls take Coordinates, others raw latitude and longitude doubles.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.OldOriginSuggestion;
import taxi.tap30.SmartLocation;
import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult;
import taxi.tap30.passenger.domain.entity.NearDriver;
import taxi.tap30.passenger.domain.entity.Optional;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.SuggestionFeedbackRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SmartLocationApi {
    Single<SmartLocation> addSmartLocation(SmartLocation smartLocation);

    Single<List<NearDriver>> findNearDrivers(Coordinates coordinates);

    Single<List<NearDriver>> findNearDriversPerServiceCategory(Coordinates coordinates, String serviceCategoryKey, List<Coordinates> destinations);

    Object getDestinationInfo(Coordinates coordinates, Continuation<? super Place> continuation);

    /**
     * getDestinationInfo above is the suspending form; this one gives the same kind of Place as a
     * Single.
     */
    Single<Place> getDestinationInfoLegacy(Coordinates coordinates);

    Single<Place> getOriginInfo(Coordinates coordinates);

    Single<IsFavoriteCandidateResult> isFavoriteCandidate(double latitude, double longitude);

    Single<OldOriginSuggestion> originSuggestion(double latitude, double longitude);

    Completable removeSmartLocation(int smartLocationId);

    /**
     * Optional lets the Single carry the no-suggestion case, since an RxJava Single cannot emit
     * null.
     */
    Single<Optional<SmartLocation>> suggestDestination(double latitude, double longitude);

    Completable suggestionFeedback(SuggestionFeedbackRequest smartLocationFeedback);
}
