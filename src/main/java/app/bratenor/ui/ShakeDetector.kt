/*
 * Runs a callback when a ShakeListener reports a shake, and registers that listener for
 * accelerometer events only while the detector is enabled. The enabled, registered and
 * shakeListener fields together decide registration. setEnabled and start both go through
 * updateRegistration, which registers only when enabled and a listener exists, and unregisters
 * otherwise. For example, setEnabled(true) before start only sets the flag, and start then
 * registers.
 */
package app.bratenor.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import shake.ShakeListener

class ShakeDetector {

  private var enabled: Boolean = false
  // true while the listener is registered with the sensor manager
  private var registered: Boolean = false
  private var shakeListener: ShakeListener? = null

  fun setEnabled(context: Context, enabled: Boolean) {
    // Repeating the current value returns early without touching the sensor manager.
    if (this.enabled == enabled) return
    this.enabled = enabled
    updateRegistration(context)
  }

  fun start(context: Context, onShaked: () -> Unit) {
    kotlin.runCatching {
      shakeListener = ShakeListener().apply {
        setOnShakeListener {
          // enabled is checked again when the shake arrives, so the callback never runs while the
          // detector is disabled.
          invokeIfEnabled(onShaked)
        }
      }
      updateRegistration(context)
    }
  }

  fun stop(context: Context) {
    kotlin.runCatching {
      // This return exits stop itself because runCatching is inline; exceptions from unregistering
      // are swallowed.
      if (!registered) return
      registered = false
      shakeListener?.let {
        val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorManager.unregisterListener(it)
      } ?: return
    }
  }

  private fun invokeIfEnabled(onShaked: () -> Unit) {
    if (enabled) {
      onShaked.invoke()
    }
  }

  private fun updateRegistration(context: Context) {
    if (!enabled) {
      stop(context)
    } else {
      register(context)
    }
  }

  private fun register(context: Context) {
    kotlin.runCatching {
      // Registration is skipped until start has created a listener; registered is set before the
      // call so later calls return early.
      if (registered || shakeListener == null) return
      registered = true
      val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
      mSensorManager.registerListener(
          shakeListener,
          mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
          SensorManager.SENSOR_DELAY_UI)
    }
  }
}
