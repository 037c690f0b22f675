/*
 * Holds a map camera position as Compose state and applies moves and animations to a MapboxMap
 * once setMap attaches one. Before a map is attached, the position setter only writes the state,
 * while move and animate leave a single pending callback that setMap runs on attach. A newer
 * request replaces that callback and cancels a waiting animation. The map, the pending callback
 * and mutatorJob are read and written under the lock.
 */
package app.map3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Projection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CameraPositionState constructor(
  position: CameraPosition = CameraPosition.Builder()
    .target(LatLng(0.0, 0.0))
    .zoom(0.0)
    .bearing(0.0)
    .tilt(0.0)
    .build(),
) {
  public companion object {
    /**
     * Only the position is saved; after restore, no map, pending work or moving flag carries over.
     */
    public val Saver: Saver<CameraPositionState, CameraPosition> =
      Saver(
        save = { it.position },
        restore = { CameraPositionState(it) },
      )
  }


  private var map: MapboxMap? = null

  private val lock = Any()

  private var pendingCallback: PendingCallback? = null

  /**
   * The replaced callback's onCancelLocked runs first, so an animate waiting for a map resumes
   * with CancellationException. The caller must hold the lock.
   */
  private fun replacePendingCallback(
    callback: PendingCallback?,
  ) {
    pendingCallback?.onCancelLocked()
    pendingCallback = callback
  }

  /**
   * Deferred work for when setMap runs, invoked with the lock held; the default cancel does
   * nothing, which is what move relies on.
   */
  private interface PendingCallback {
    fun onMapChangedLocked(map: MapboxMap?)

    fun onCancelLocked() {
    }
  }


  /**
   * Job of the latest animate call; move clears it so an earlier animate's finally block leaves
   * the map's transitions alone.
   */
  internal var mutatorJob: Job? = null

  private val isMovingState: MutableState<Boolean> = mutableStateOf(false)

  private val positionState: MutableState<CameraPosition> = mutableStateOf(position)

  internal var rawPosition: CameraPosition
    get() = positionState.value
    set(value) {
      positionState.value = value
    }

  /**
   * With a map attached, the setter sends a camera move instead of writing the stored state.
   */
  public var position: CameraPosition
    get() = rawPosition
    set(value) {
      synchronized(lock) {
        val googleMap = map
        if (googleMap == null) {
          rawPosition = value
        } else {
          googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(value))
        }
      }
    }


  public val projection: Projection?
    get() = map?.projection

  public val isMoving: Boolean
    get() = isMovingState.value


  internal fun setMoving(isMoving: Boolean) {
    isMovingState.value = isMoving
  }

  /**
   * Suspends until the map reports the animation finished, or throws CancellationException if it
   * is cancelled or superseded while waiting for a map.
   */
  public suspend fun animate(update: CameraUpdate, duration: Int = 300) {
    val myJob: Job? = currentCoroutineContext()[Job]
    try {
      suspendCancellableCoroutine<Unit> {
        synchronized(lock) {
          mutatorJob = myJob
          val googleMap = map
          if (googleMap == null) {
            // map is not initialized, wait for it and then do the animation
            val pendingCallback = object : PendingCallback {
              override fun onMapChangedLocked(map: MapboxMap?) {
                map?.run {
                  animateOnMap(
                    this,
                    update,
                    duration,
                    it
                  )
                } ?: run {
                  it.resumeWithException(
                    CancellationException("internal error; no GoogleMap available")
                  )
                  error("internal error; no GoogleMap available to animate position")
                }
              }

              override fun onCancelLocked() {
                it.resumeWithException(CancellationException("Animation cancelled"))
              }
            }
            this.replacePendingCallback(pendingCallback)
            // The pending callback is cleared only if it is still this call's, so one left by a
            // later move or animate survives.
            it.invokeOnCancellation {
              synchronized(lock) {
                if (this.pendingCallback === pendingCallback) {
                  this.pendingCallback = null
                }
              }
            }
          } else {
            animateOnMap(googleMap, update, duration, it)
          }
        }
      }
    } finally {
      // Cleanup runs only if no later animate or move took over; a cancelled job also stops
      // running map transitions.
      synchronized(lock) {
        if (myJob != null && mutatorJob === myJob) {
          mutatorJob = null
          if (myJob.isCancelled) {
            map?.cancelTransitions()
          }
          map?.cancelAllVelocityAnimations()
        }
      }
    }
  }

  private fun animateOnMap(
    map: MapboxMap,
    update: CameraUpdate,
    animationDurationMs: Int,
    cont: CancellableContinuation<Unit>,
  ) {
    map.animateCamera(update, animationDurationMs, object : MapboxMap.CancelableCallback {
      override fun onCancel() {
        cont.resumeWithException(CancellationException("Animation cancelled"))
      }

      override fun onFinish() {
        cont.resume(Unit)
      }

    })
    // We need to clear this if, while we're animating, the map changes
    replacePendingCallback(object : PendingCallback {
      override fun onMapChangedLocked(newMap: MapboxMap?) {
        check(newMap == null) {
          "New GoogleMap unexpectedly set while an animation was still running"
        }
        map.cancelAllVelocityAnimations()
      }
    })
  }

  public fun move(update: CameraUpdate) {
    synchronized(lock) {
      val googleMap = map
      // Clearing the job stops a running animate's finally block from cancelling this move's
      // effect.
      mutatorJob = null
      if (googleMap == null) {
        // map is not initialized, wait for it and then do the move
        val pendingCallback = object : PendingCallback {
          override fun onMapChangedLocked(map: MapboxMap?) {
            map?.moveCamera(update)
          }
        }
        this.replacePendingCallback(pendingCallback)
      } else {
        // we can move directly
        googleMap.moveCamera(update)
      }
    }
  }

  /**
   * Only attach (null to map) or detach (map to null) is allowed. Two nulls do nothing, and
   * replacing one map with another fails the check.
   */
  internal fun setMap(googleMap: MapboxMap?) {
    synchronized(lock) {
      val oldMap = map
      if (oldMap != null || googleMap != null) {
        // one of them is non-null, so we shouldn't have them both be non-null
        check(oldMap == null || googleMap == null) {
          "CameraPositionState may only be associated with one GoogleMap at a time"
        }

        this.map = googleMap
        if (googleMap == null) {
          setMoving(false)
        } else {
          // The new map first jumps to the stored position, so a queued move or animate is applied
          // on top of it.
          googleMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(position)
          )
        }

        pendingCallback?.let {
          pendingCallback = null
          it.onMapChangedLocked(googleMap)
        }
      }
    }
  }
}
