/*
 * Fetches the service categories available at given coordinates, and loads or saves a per-key
 * first-impression flag, all as RxJava types.
 */
package passenger.api;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ServiceCategoryStore {
    Single<AvailableServiceCategoriesData> getAvailableServices(Coordinates coordinates);

    Single<Boolean> loadFirstImpression(String key);

    Completable saveFirstImpression(String key);
}
