/*
 * Builds the domain CoreServiceInit from the DTO. Every field is copied unchanged except the
 * active ride, which is converted with toRide.
 */
package app.superapp.dto

import app.driver.toRide
import taxi.tap30.passenger.domain.entity.CoreServiceInit

fun CoreServiceInitDto.toCoreServiceInit(): CoreServiceInit {
    return CoreServiceInit(
        activeRating = activeRating,
        activeRide = activeRide?.let {
            // The let block runs only for a non-null ride, so a missing active ride maps to null.
            ride ->
            ride.toRide()
        },
        blockState = blockState,
        activeSafety = activeSafety,
        activeTip = activeTip,
        callCenterNumber = callCenterNumber,
        currency = currency,
        pollingServiceFrequency = pollingServiceFrequency,
        ratingInterval = ratingInterval,
        ratingThreshold = ratingThreshold,
        referralData = referralData,
        serverTime = serverTime,
        services = services,
        quateVik = quateVik
    )
}
