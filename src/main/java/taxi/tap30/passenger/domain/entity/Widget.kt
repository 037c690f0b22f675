/*
 * Pairs an integer widgetId with a SmartLocation in one value.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

data class Widget(
    val widgetId: Int,
    val smartLocation: SmartLocation,
)
