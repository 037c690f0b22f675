package app.favorite;

import java.util.List;

import taxi.tap30.PeykSmartLocation;

import xm.r0_2;

public interface FavoriteLocationsStore {
    r0_2<List<PeykSmartLocation>> favoriteList();

    /**
     * Receives the entire favorites list at once, not a single entry.
     */
    void updateFavoriteList(List<PeykSmartLocation> list);
}
