/*
 * A switch for the redesigned ride request; the default value leaves it off.
 */
package taxi.tap30.passenger.domain.entity

data class RideRequestRedesignConfig(val enable: Boolean) {
    companion object {
        val default = RideRequestRedesignConfig(enable = false)
    }
}
