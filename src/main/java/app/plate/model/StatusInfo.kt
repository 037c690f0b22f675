/*
 * Pairs a title and order status with a description that defaults to null.
 */
package app.plate.model

data class StatusInfo(
    val title: String,
    val status: OrderStatus,
    val description : String? = null
)
