/*
 * Predicate keeping only pending triggers whose sending mode is IMMEDIATE.
 */
package app.events

internal object ImmediateTriggerFilter : (EventManager.PendingTrigger) -> Boolean {
    override fun invoke(trigger: EventManager.PendingTrigger) = trigger.sendingMode == SendingMode.IMMEDIATE
}
