/*
 * Holds the stored form of an order status, a timestamp and a query string.
 */
package app.tracking

data class EventDto(
    val timestamp: Long,
    val query: String,
)
