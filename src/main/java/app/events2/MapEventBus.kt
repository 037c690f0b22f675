/*
 * Wraps a private EventBus of MapEvent, passing send, subscribe and unsubscribe straight through
 * to it.
 */
package app.events2

import taxi.tap30.passenger.domain.entity.MapEvent

class MapEventBus {
    private val bus = EventBus<MapEvent>()
    fun send(listener: MapEvent) {
        bus.send(listener)
    }

    fun subscribe(subscriber: (MapEvent) -> Unit): (MapEvent) -> Unit = bus.subscribe(subscriber)


    fun <X: MapEvent> unsubscribe(subscriber: (X) -> Unit) {
        bus.unsubscribe(subscriber)
    }
}
