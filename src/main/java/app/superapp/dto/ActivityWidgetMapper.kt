/*
 * Maps the widget DTO to ActivityWidget: a null ride stays null, and any other ride is converted
 * with toRide.
 */
package app.superapp.dto

import app.driver.toRide
import app.superapp2.ActivityWidget

fun ActivityWidgetDto.toActivityWidget(): ActivityWidget {

    return ActivityWidget(
        activeRide = activeRideDto?.toRide()
    )
}
