/*
 * Runs BrateNorGameComponent on a real DriverGameView inside a Robolectric activity, moving the
 * paused main looper forward in 16 ms steps. Counters record the component's start, stop and
 * finish callbacks. The test first waits for the first stop, which marks the game as ready for the
 * player. It then taps to start, reports a found driver, and checks that finish fires exactly once
 * and the game stops.
 */
package app.bratenor.ui

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import testing.ThemedActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrateNorGameComponentTest {

    /** Runs the main looper's frames for [millis] of clock time, or until [condition] holds. */
    private fun playFor(millis: Long, condition: () -> Boolean = { false }) {
        // A wall-clock limit of 30 s, separate from the simulated time in millis, so a stuck game
        // fails instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        var left = millis
        while (left > 0 && !condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass moves the main looper's clock forward by one 16 ms frame and runs every
            // task that has become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            left -= 16
            // The short real sleep gives background threads, such as asset loading, time to
            // progress between simulated frames.
            Thread.sleep(2)
        }
    }

    private fun DriverGameView.tap(x: Float) {
        val time = SystemClock.uptimeMillis()
        // A down event and then an up event 50 ms later, both at the vertical middle, make one tap
        // at x.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    @Test
    fun aTapStartsTheGameAndAFoundDriverDrivesTheCarOffThenReportsTheFinishOnce() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val view = DriverGameView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var started = 0
        var stopped = 0
        var finished = 0
        val component = BrateNorGameComponent(
            view, activity, BrateNorGameConfig.default.levels!!, 0.2f, 0, 24, activity.lifecycleScope,
            { started++ }, { stopped++ }, { finished++ }
        )
        component.initialize(false)

        // The game waits for the player, its assets loaded off the main thread.
        val end = System.currentTimeMillis() + 30_000
        // The first stop callback is the sign that setup has finished and the game is waiting for
        // input.
        while (stopped == 0) {
            check(System.currentTimeMillis() < end) { "game not set up" }
            playFor(16)
            Thread.sleep(20)
        }
        assertFalse(component.isPlaying())

        view.tap(view.width * 0.75f)
        playFor(200)
        assertEquals(1, started)
        // The game may already have stopped again during the 200 ms, so a second stop also passes.
        assertTrue(component.isPlaying() || stopped > 1)

        component.driverFound()
        // Allows up to 3 s for the car to drive off, then 500 ms more so that a second finish
        // would be counted.
        playFor(3_000) { finished > 0 }
        playFor(500)
        assertEquals(1, finished)
        assertFalse(component.isPlaying())
        component.destroy()
    }
}
