package activity.widget2

import app.resources.TimeAssistant

class ActivityWidgetProgressCalculator(
    private val timeAssistant: TimeAssistant,
) {

    // Moves the progress linearly from the given value towards 0.46 over the given number of minutes.
    fun execute(requestTimePlus5: Int, requestTime: Long, rideRequestedProgress: Float): Float {

        val lastAnimatedProgress = rideRequestedProgress
        val dif = 0.46f - lastAnimatedProgress

        val currentTimeMillis = timeAssistant.nowMillis
        val difMillis = currentTimeMillis - requestTime

        val min = requestTimePlus5.times(60 * 1000)

        // Not clamped, so past the duration the result exceeds 0.46; e.g. from 0.2 after 2.5 of 5
        // minutes gives 0.33.
        val value = (difMillis.times(dif)).div(min)

        return value + lastAnimatedProgress
    }

}
