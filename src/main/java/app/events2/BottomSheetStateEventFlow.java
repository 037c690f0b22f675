/*
 * Binds the bus publisher base type to bottom sheet state events, adding no members.
 */
package app.events2;

import eventbus.BusPublisher;
import taxi.tap30.passenger.domain.entity.BottomSheetStateEvent;

public final class BottomSheetStateEventFlow extends BusPublisher<BottomSheetStateEvent> {
}
