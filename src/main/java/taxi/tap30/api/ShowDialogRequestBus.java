/*
 * A BusPublisher for DialogData that adds no members of its own.
 */
package taxi.tap30.api;

import eventbus.BusPublisher;

public final class ShowDialogRequestBus extends BusPublisher<DialogData> {
}
