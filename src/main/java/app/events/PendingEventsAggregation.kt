/*
 * Formats an aggregated log entry for events ignored because too many of the trigger's type are
 * already pending, adding the sender's pending count for that type.
 */
package app.events

import ir.metrix.internal.utils.log.MetrixLogger

internal class PendingEventsAggregation(
    private val trigger: StoredEvent,
    private val sender: ParcelSender,
) : (MetrixLogger.AggregatedLogItem) -> Unit {
    override fun invoke(item: MetrixLogger.AggregatedLogItem) {
        item.message(
            "Ignoring ${item.logs.size} events with type ${trigger.type}, " +
                "too many events of this type are already pending"
        )
        item.withData("Pending Count", sender.pendingCounts[trigger.type])
    }
}
