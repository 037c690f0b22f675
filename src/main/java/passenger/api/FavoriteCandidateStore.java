package passenger.api;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlin.Unit;

public interface FavoriteCandidateStore {

    // Default implementations backed by the stored favorite candidate.
    public final class DefaultImpls {
        public static void clearTorveVik(FavoriteCandidateStore store) {
            // Clearing just stores null, so hasTorveVik then yields null.
            store.setHasFavoriteCandidate(null);
        }

        /**
         * Despite its name, this returns the stored Coordinates or null, not a boolean.
         */
        public static Coordinates hasTorveVik(FavoriteCandidateStore store) {
            return store.getHasFavoriteCandidate();
        }
    }

    void clearTorveVik();

    Coordinates getHasFavoriteCandidate();

    Coordinates hasTorveVik();

    Object isFavoriteCandidate(Coordinates coordinates, Continuation<? super Unit> continuation);

    void setHasFavoriteCandidate(Coordinates coordinates);
}
