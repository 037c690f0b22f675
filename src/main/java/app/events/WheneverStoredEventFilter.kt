/*
 * Predicate keeping only pending triggers whose sending mode is WHENEVER.
 */
package app.events

internal object WheneverStoredEventFilter : (EventManager.PendingTrigger) -> Boolean {
    override fun invoke(trigger: EventManager.PendingTrigger) = trigger.sendingMode == SendingMode.WHENEVER
}
