package app.usecase

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import passenger.api.AppConfigApi

/**
 * Starts and stops sending the passenger's location while a safety request is in progress, at the
 * frequency (seconds) of the app config's safety settings.
 */
class SafetySendUserLocationUseCase(
    private val context: Context,
    private val appConfigApi: AppConfigApi,
) {
    fun start() {
        val frequency = appConfigApi.cachedAppConfig?.safetyConfig?.locationSendingFrequency ?: return
        ContextCompat.startForegroundService(
            context,
            serviceIntent().putExtra("frequency", frequency.toInt())
        )
    }

    fun stop() {
        context.stopService(serviceIntent())
    }

    private fun serviceIntent(): Intent =
        Intent().setClassName(context, "taxi.tap30.passenger.feature.ride.safetyv2.SendUserLocationService")
}
