package nearby;

import java.util.List;

import nearby.repository.NearbyDriver;
import nearby.repository.NearbyPlace;
import nearby.repository.NearbyResponseDto;
import nearby.repository.NearbyVenue;

import xm.i_2;

/**
 * nearbyUpdated takes the whole response; drivers, place and venue are each read back separately,
 * wrapped in i_2.
 */
public interface NearbyRepository {

    void nearbyUpdated(NearbyResponseDto response);

    i_2<List<NearbyDriver>> nearbyDrivers();

    i_2<NearbyPlace> nearbyPlace();

    i_2<NearbyVenue> nearbyVenue();
}
