/*
 * Suspending create, list, update and remove calls for a user's favorite smart locations, plus a
 * logout hook; removal goes by integer id, while updates take a dedicated UpdateSmartLocation.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.SmartLocation;
import taxi.tap30.UpdateSmartLocation;

import kotlin.Unit;

public interface FavoriteLocationApi {
    Object addFavoriteLocation(SmartLocation smartLocation, Continuation<? super SmartLocation> continuation);

    Object getFavoriteLocations(Continuation<? super List<SmartLocation>> continuation);

    Object removeFavoriteLocation(int locationId, Continuation<? super Unit> continuation);

    Object updateFavorite(UpdateSmartLocation updateSmartLocation, Continuation<? super Unit> continuation);

    void userLoggedOut();
}
