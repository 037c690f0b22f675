/*
 * Offers search and result ranking each twice, once as a suspending call and once as an RxJava
 * Single or Completable; search turns a query near given coordinates into suggestions.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.SearchSuggestion;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SearchApi2 {
    /**
     * Sends the query, coordinates and Place for ranking; the only result is completion.
     */
    Object rankSearch(String query, Coordinates coordinates, Place place, Continuation<? super Unit> continuation);

    Completable rankSearchResult(String query, Coordinates coordinates, Place place);

    Object search(String query, Coordinates coordinates, Continuation<? super List<SearchSuggestion>> continuation);

    Single<List<SearchSuggestion>> searchAddress(String query, Coordinates coordinates);
}
