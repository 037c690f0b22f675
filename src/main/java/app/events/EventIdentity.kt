/*
 * Abstract event described by id, timestamp and type, with equality and hashing keyed on the id
 * alone.
 */
package app.events

import app.advertising.TimeSpan

internal abstract class EventIdentity {
    abstract fun getId(): String
    abstract fun getTimestamp(): TimeSpan
    abstract fun getType(): GeneralOrderStatus

    override fun equals(other: Any?): Boolean {
        return other is app.events.StoredEvent && getId().equals(other.getId())
    }

    override fun hashCode(): Int {
        return getId().hashCode()
    }
}
