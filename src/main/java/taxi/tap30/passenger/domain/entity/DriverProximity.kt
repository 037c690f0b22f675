/*
 * Pairs a driver's distance with a time; units are not fixed here.
 */
package taxi.tap30.passenger.domain.entity

data class DriverProximity(val distance: Int, val time: Long)
