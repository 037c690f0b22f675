package passenger.api;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import vi.Completable;
import vi.Single;

public interface ServiceCategoryStore {
    Single<AvailableServiceCategoriesData> getAvailableServices(Coordinates coordinates);

    /**
     * First-impression flags are keyed by a string and pair with saveFirstImpression.
     */
    Single<Boolean> loadFirstImpression(String key);

    Completable saveFirstImpression(String key);
}
