package nearby;

import java.util.List;

import nearby.repository.NearbyDriver;
import nearby.repository.NearbyPlace;
import nearby.repository.NearbyResponseDto;
import nearby.repository.NearbyVenue;

import kotlinx.coroutines.flow.Flow;

/**
 * nearbyUpdated takes the whole response; drivers, place and venue are each read back separately,
 * wrapped in Flow.
 */
public interface NearbyRepository {

    void nearbyUpdated(NearbyResponseDto response);

    Flow<List<NearbyDriver>> nearbyDrivers();

    Flow<NearbyPlace> nearbyPlace();

    Flow<NearbyVenue> nearbyVenue();
}
