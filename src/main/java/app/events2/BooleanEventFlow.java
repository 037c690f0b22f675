/*
 * Binds the bus publisher base to Boolean payloads; its type stays distinct from BooleanStateFlow.
 */
package app.events2;

import eventbus.BusPublisher;

public final class BooleanEventFlow extends BusPublisher<Boolean> {
}
