/*
 * Binds the bus publisher base type to arrow event payloads, adding no members.
 */
package app.events2;

import eventbus.BusPublisher;
import taxi.tap30.passenger.domain.entity.ArrowEvent;

public final class ArrowEventFlow extends BusPublisher<ArrowEvent> {
}
