/*
 * Describes one service entry: integer title and icon defaulting to zero, promotion flag, size,
 * type.
 */
package taxi.tap30.passenger.domain.entity

data class AppService(
    val title: Int = 0,
    val icon: Int = 0,
    val isPromoted: Boolean,
    val size: ServiceSize,
    val type: AppServiceType,
    )
