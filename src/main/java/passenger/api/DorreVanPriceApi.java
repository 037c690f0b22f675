package passenger.api;

import taxi.tap30.passenger.domain.entity.DorreVanPrice;

import kotlin.coroutines.Continuation;

public interface DorreVanPriceApi {
    /**
     * Urgent price is keyed by ride id and delivered through the continuation.
     */
    Object getUrgentPriceForRide_W0SeKiU(String rideId, Continuation<? super DorreVanPrice> continuation);
}
