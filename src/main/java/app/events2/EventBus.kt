/*
 * Keeps callbacks in a copy-on-write list and calls each one, in subscription order, for every
 * sent event.
 */
package app.events2

import java.util.concurrent.CopyOnWriteArrayList

class EventBus<T : Any> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()
    fun send(event: T) {
        subscribers.forEach { it(event) }
    }

    fun subscribe(subscriber: (T) -> Unit): (T) -> Unit {
        // The same lambda instance is stored once, so subscribing it twice does not double its
        // calls.
        subscribers.addIfAbsent(subscriber)
        return subscriber
    }

    fun <X : T> unsubscribe(subscriber: (X) -> Unit) {
        subscribers.remove(subscriber)
    }
}
