/*
 * Holds the on/off flag, proximity limit, distance from origin and check frequency for driver
 * proximity checks. The default is disabled.
 */
package taxi.tap30.passenger.domain.entity

data class DriverProximityCheckerConfig(
    val enable: Boolean,
    val proximityLimit: Int,
    val distanceFromOrigin: Int,
    val frequency: Long
) {
    companion object {
        val default = DriverProximityCheckerConfig(
            enable = false,
            proximityLimit = 20,
            distanceFromOrigin = 1000,
            frequency = 5
        )
    }
}
