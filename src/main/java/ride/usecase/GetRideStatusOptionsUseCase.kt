/*
 * Turns the current ride and a show-up waiting timer into a stream of status cards for the
 * passenger screen. The ride flow, with nulls dropped, is combined with the timer flow, so a card
 * is rebuilt from the latest ride and the latest elapsed seconds whenever either source changes.
 * Each combined pair maps by ride status to at most one RideStatusOptions, and statuses other than
 * assigned, arrived and on board produce nothing. The ContextProvider supplies the localized text
 * for every card.
 */
package ride.usecase

import app.api.errors.formattedToHourMinutes
import app.di.DrawableRes
import app.di.RideStatusOptions
import app.di.StringResources
import app.resources.ContextProvider
import app.util2.secToFourDigitsMinSecTime
import ridestate.GetRideUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import passenger.preview.ButtonColors
import passenger.preview.ImageConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Keeps no mutable state of its own, and each execute call builds an independent flow with its own
 * local variables.
 */
class GetRideStatusOptionsUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val stringResourceHelper: ContextProvider,
    private val getShowUpWaitingTimer: GetShowUpWaitingTimer
) {
    /**
     * Nothing is emitted until both the ride flow and the timer flow have produced a first value,
     * because combine waits for a value from each source.
     */
    fun execute(): Flow<RideStatusOptions> {
        // Flipped after every waiting-time emission while the driver has arrived
        var isShowing = false
        // transformLatest cancels the inner flow for the previous pair as soon as a new pair
        // arrives, so only the newest ride and timer state reaches the collector.
        return getRideUseCase.ride.filterNotNull().combine(
            getShowUpWaitingTimer.execute()
        ) { ride, elapsedSeconds -> ride to elapsedSeconds }.transformLatest { (ride, elapsedSeconds) ->
                emitAll(flow {
                when (ride.status) {
                    // Without an arrival estimate no card is emitted for this pair; the estimate
                    // is converted with toInt before it fills the arrival-time string.
                    RideStatus.DRIVER_ASSIGNED -> {
                        ride.driverArrivalEstimation?.let {
                            emit(
                                RideStatusOptions(
                                    title =
                                    stringResourceHelper.getString(
                                        StringResources.driver_arrival_time,
                                        it.toInt(),
                                    ),
                                    description = null,
                                    type = ButtonColors.SurfaceStyle,
                                    action = null,
                                    imageConfig = ImageConfig.ofResource(DrawableRes.artwork_car_normal, null)
                                )
                            )
                        }
                    }

                    // A null timer value emits no card for this pair. The image config carries
                    // both the light-off and light-on artwork for the arrived car, and the
                    // description shows the elapsed seconds formatted by
                    // secToFourDigitsMinSecTime.
                    RideStatus.DRIVER_ARRIVED -> {
                        if (elapsedSeconds != null) {
                            emit(
                                RideStatusOptions(
                                    title = stringResourceHelper.getString(
                                        StringResources.driver_arrived_and_is_waitting,
                                    ),
                                    description = stringResourceHelper.getString(
                                        StringResources.driver_waiting_time,
                                        secToFourDigitsMinSecTime(elapsedSeconds)
                                    ),
                                    type = ButtonColors.SurfaceStyle,
                                    action = null,
                                    imageConfig = ImageConfig.ofResource(
                                        DrawableRes.artwork_car_arrived_light_off,
                                        DrawableRes.artwork_car_arrived_light_on,
                                    )
                                )
                            )
                            isShowing = isShowing != true
                        }

                    }

                    // arrivalTime is converted to a Long epoch and formatted as hours and minutes
                    // for the arrival title; when the time is missing, no card is emitted.
                    RideStatus.ON_BOARD -> {
                        ride.arrivalTime?.let { actualPickupTime ->
                            val time =
                                TimeEpoch(actualPickupTime.toLong()).formattedToHourMinutes()
                            emit(
                                RideStatusOptions(
                                    title = stringResourceHelper.getString(
                                        StringResources.you_will_arrive_at,
                                        time
                                    ),
                                    description = null,
                                    type = ButtonColors.SurfaceStyle,
                                    action = null,
                                    imageConfig = ImageConfig.ofResource(DrawableRes.artwork_car_normal, null)
                                )
                            )
                        }
                    }

                    else -> {
                    }
                }
                })
            }.filterNotNull()
    }
}
