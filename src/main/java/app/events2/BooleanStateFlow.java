/*
 * Binds the bus publisher base to Boolean payloads; its type stays distinct from BooleanEventFlow.
 */
package app.events2;

import eventbus.BusPublisher;

public final class BooleanStateFlow extends BusPublisher<Boolean> {
}
