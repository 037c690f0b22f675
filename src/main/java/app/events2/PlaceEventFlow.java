/*
 * Binds the bus publisher base type to Place payloads, adding no members.
 */
package app.events2;

import eventbus.BusPublisher;
import taxi.tap30.passenger.domain.entity.Place;

public final class PlaceEventFlow extends BusPublisher<Place> {
}
