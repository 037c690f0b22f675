/*
 * Names the event to act on either by its id or as a stored event.
 */
package app.events

internal sealed class EventTrigger {
    class EventIdTrigger(val eventId: String) : EventTrigger()

    class StoredEventTrigger(val storedEvent: StoredEvent) : EventTrigger()
}
