package activity.widget2

import app.resources.TimeAssistant

class ActivityWidgetCountdownCalculator(
    private val timeAssistant: TimeAssistant,
) {

    // Moves the progress linearly from the given value towards 0.92 between start and end time.
    fun execute(endTime: Long, startTime: Long, rideRequestedProgress: Float): Float {

        val lastAnimatedProgress = rideRequestedProgress
        val dif = 0.92f - lastAnimatedProgress

        val currentTimeMillis = timeAssistant.nowMillis
        val difMillis = currentTimeMillis - startTime

        val min = endTime.minus(startTime)

        // Not clamped past endTime; e.g. from 0.4 at halfway gives 0.66. Equal start and end times
        // give Infinity or NaN.
        val value = (difMillis.times(dif)).div(min)

        return value + lastAnimatedProgress
    }

}
