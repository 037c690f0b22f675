package taxi.tap30.passenger.domain.entity

/**
 * A favourite place as kept on the device: its coordinates flat, its type by name. [widgetId] is left empty by the
 * mapper from a SmartLocation.
 */
data class SmartLocationEntity(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val widgetId: Int?,
    val shortAddress: String,
    val address: String,
    val type: String,
    val title: String,
    val iconId: Int,
)
