/*
 * Holds a single on/off flag for the in-ride redesign, which defaults to off.
 */
package taxi.tap30.passenger.domain.entity

data class InRideRedesignConfig(val enable: Boolean) {
    companion object {
        val default = InRideRedesignConfig(enable = false)
    }
}
