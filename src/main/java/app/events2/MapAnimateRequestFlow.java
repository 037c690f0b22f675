/*
 * Binds the bus publisher base type to map animation requests, adding no members.
 */
package app.events2;

import eventbus.BusPublisher;
import taxi.tap30.passenger.domain.entity.MapAnimateRequest;

public final class MapAnimateRequestFlow extends BusPublisher<MapAnimateRequest> {
}
