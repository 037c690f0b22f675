/*
 * Describes one slot: epoch bounds, availability and an optional invoice.
 */
package app.order

import app.plate.model.TimeEpoch

data class OrderPreviewTimeSlot(
    val id: String,
    val startTimestamp: TimeEpoch,
    val endTimestamp: TimeEpoch,
    val available: Boolean,
    val invoice: Invoice? = null,
)
