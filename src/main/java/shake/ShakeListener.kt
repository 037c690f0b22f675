package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer listener that reports a shake: a reading of more than [SHAKE_G_FORCE] g, at most once per
 * [SHAKE_INTERVAL_MS] (the threshold and interval are this stand-in's choice; the code names none).
 */
class ShakeListener : SensorEventListener {
    private var onShake: (() -> Unit)? = null
    private var lastShakeAt = 0L

    fun setOnShakeListener(listener: () -> Unit) {
        onShake = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        if (sqrt(x * x + y * y + z * z) <= SHAKE_G_FORCE) return
        val now = System.currentTimeMillis()
        if (now - lastShakeAt < SHAKE_INTERVAL_MS) return
        lastShakeAt = now
        onShake?.invoke()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_G_FORCE = 2.7f
        const val SHAKE_INTERVAL_MS = 500L
    }
}
