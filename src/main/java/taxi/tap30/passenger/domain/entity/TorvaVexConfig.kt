/*
 * Whether TorvaVex is enabled and which layout its service list uses.
 */
package taxi.tap30.passenger.domain.entity

data class TorvaVexConfig(
    val enable: Boolean,
    val torvaVexPresentationType: TorvaVexPresentationType
)
