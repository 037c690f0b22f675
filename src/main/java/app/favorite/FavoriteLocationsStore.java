/*
 * Exposes the favorite locations as a StateFlow of lists, and updateFavoriteList passes in a new
 * list.
 */
package app.favorite;

import java.util.List;

import taxi.tap30.PeykSmartLocation;

import kotlinx.coroutines.flow.StateFlow;

public interface FavoriteLocationsStore {
    StateFlow<List<PeykSmartLocation>> favoriteList();

    void updateFavoriteList(List<PeykSmartLocation> list);
}
