/*
 * Binds the bus publisher base type to bottom sheet state change events, adding no members.
 */
package app.events2;

import eventbus.BusPublisher;
import taxi.tap30.passenger.domain.entity.BottomSheetStateChangeEvent;

public final class BottomSheetStateChangeEventFlow
        extends BusPublisher<BottomSheetStateChangeEvent> {
}
