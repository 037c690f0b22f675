/*
 * Plays a ride-event sound through one shared MediaPlayer plus a short vibration, and does nothing
 * while the device is in a call. Each call resets the player, loads the raw resource picked by the
 * toast type, and prepares it asynchronously. The prepared listener starts playback and the
 * completion listener resets the player again. Calls are synchronized because they all reuse that
 * one player.
 */
package app.notification.showup

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.extensions.isInCall
import taxi.tapsi.passengers.R

class NotificationSoundPlayer constructor(
    private val context: Context,
    private val vibrator: Vibrator

) : NotificationSoundUseCase {
    private val volume = 0.7f
    private val mediaPlayer = MediaPlayer.create(context, R.raw.driver_assigned)

    @Synchronized
    override fun execute(type: NotificationSoundUseCase.ToastType) {
        if (context.isInCall()) {
            return
        }

        val soundResId = when (type) {
            NotificationSoundUseCase.ToastType.DriverArrived -> R.raw.driver_arrived
            NotificationSoundUseCase.ToastType.DriverAssigned -> R.raw.driver_assigned
        }

        // Reset brings the player back to idle, the only state that accepts a new data source,
        // even in the middle of playback.
        mediaPlayer.reset()
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.setDataSource(
            context,
            Uri.parse("android.resource://${context.packageName}/$soundResId")
        )
        mediaPlayer.setOnPreparedListener { mediaPlayer.start() }
        mediaPlayer.setOnCompletionListener { mediaPlayer.reset() }

        // Wrapped so that a failed prepare does not skip the vibration below.
        runCatching { mediaPlayer.prepareAsync() }

        // The pattern waits 0 ms, vibrates 100 ms, pauses 400 ms and vibrates 100 ms; index -1
        // plays it once.
        runCatching { vibratePattern(longArrayOf(0, 100, 400, 100), -1) }
    }

    companion object {
    }

    @SuppressLint("MissingPermission")
    private fun vibratePattern(pattern: LongArray, repeatIndex: Int) {
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, repeatIndex)
            }
        }
    }
}
