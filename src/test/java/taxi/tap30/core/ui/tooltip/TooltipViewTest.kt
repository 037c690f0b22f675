/*
 * Places a 100x100 target at (50, 600) and a full-size TooltipView in one FrameLayout, then shows
 * a top-pointing tutorial tooltip. The layout is done by hand at 480x800, and taps are delivered
 * as raw down/up events. A tap far from the bubble must reach onClicked with true, a tap on the
 * bubble must reach it with false and also run onTooltipClicked once, and hide without animation
 * must leave it not showing.
 */
package taxi.tap30.core.ui.tooltip

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tutorial.TooltipBuilder
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipViewTest {
    @Test
    fun aTouchOnTheBubbleRunsTheTutorialAndATouchElsewhereOnlyDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val target = View(activity)
        val tooltip = TooltipView(activity)
        root.addView(target, FrameLayout.LayoutParams(100, 100).apply { leftMargin = 50; topMargin = 600 })
        root.addView(tooltip, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        activity.setContentView(root)

        var tutorialTaps = 0
        val backgroundTouches = mutableListOf<Boolean>()
        tooltip.show(target, TooltipBuilder {
            tutorial {
                text = "Share your ride from here"
                direction = TooltipDirection.TOP
                onTooltipClicked = { tutorialTaps++ }
            }
            onClicked = { backgroundTouches += it }
        })
        // Runs the main-looper work queued by show before the manual measure and layout below.
        idleMain()
        // A fixed 480x800 layout gives the bubble and target concrete pixel positions to compare.
        root.measure(exactly(480), exactly(800))
        root.layout(0, 0, 480, 800)

        // The bubble is taken to be the tooltip's first child.
        val bubble = tooltip.getChildAt(0)
        assertTrue(tooltip.isShowing())
        // target.top is 600 from its topMargin, so the bubble must end at or above y 600.
        assertTrue(bubble.bottom <= target.top)

        // (470, 790) lies inside the 480x800 tooltip but below the target (600 to 700) and below
        // the bubble, so it counts as a background touch.
        tap(tooltip, 470f, 790f)
        // A point 5 px inside the bubble's top-left corner.
        tap(tooltip, bubble.left + 5f, bubble.top + 5f)

        // The list is in tap order: the background tap reported true, then the bubble tap reported
        // false.
        assertEquals(listOf(true, false), backgroundTouches)
        assertEquals(1, tutorialTaps)
        tooltip.hide(animate = false)
        assertFalse(tooltip.isShowing())
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Sends ACTION_DOWN then ACTION_UP at the same time and point, and recycles each event after
     * dispatch.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
