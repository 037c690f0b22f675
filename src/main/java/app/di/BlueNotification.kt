/*
 * Holds one ride-stage notification's content; only the stage is required, everything else
 * defaults.
 */
package app.di

import taxi.tap30.passenger.feature.ride.RideStage

data class BlueNotification(
    val type: RideStage,
    val title: CharSequence = "",
    val infoIcon: Boolean = false,
    val timer: Long? = null,
    val description: String? = ""
)
