/*
 * A draggable floating image button that shows and toggles the Midera mocking state. While
 * attached, it polls the mocking flag and the latest event every 800 ms. It shows a gray,
 * half-transparent icon when mocking is off and pulses when a new event object arrives. onTouch
 * handles all gestures itself: a press scales the button up, a drag moves it within the parent's
 * margins, and a release snaps it to the left or right edge. A near-stationary release fires the
 * stored click listener, and a 700 ms hold toggles mocking instead.
 */
package com.zalrerex.midera.ui.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import midera.Midera
import midera.R
import midera.model.MideraEvent

class MideraButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ImageView(context, attrs, defStyle), View.OnTouchListener {

    /**
     * Zero saturation turns the icon grayscale; setSelected applies this filter for the off state.
     */
    val matrix = ColorMatrix().apply {
        setSaturation(0f)
    }.let { ColorMatrixColorFilter(it) }
    private var currentEvent: MideraEvent? = null
    /**
     * syncState reposts this runnable, forming a loop that only onDetachedFromWindow stops.
     */
    private val refreshRunnable: Runnable = Runnable { syncState() }
    private var downRawX = 0
    private var downRawY = 0
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Measured in pixels; a release within 10 px of the press point on both axes counts as a
     * click.
     */
    private val touchSlop = 10f
    private var viewHeight = 0
    private var viewWidth = 0
    private var parentHeight = 0
    private var parentWidth = 0
    private var targetX = 0
    private var targetY = 0
    private var longPressTriggered = false

    private var clickListener: OnClickListener? = null

    /**
     * Once this fires, the remaining MOVE and UP events of the gesture skip dragging, snapping and
     * the click.
     */
    private val longPressRunnable: Runnable = Runnable {
        longPressTriggered = true
        resetScale()
        Midera.setMockingEnabled(context, !Midera.isMockingEnabled())
        isSelected = Midera.isMockingEnabled()
    }

    init {
        setImageResource(R.drawable.ic_midera)
        // Goes through the overridden setOnClickListener, so the listener is only stored and is
        // fired from onTouch.
        setOnClickListener { Midera.showActivity(context) }
        setOnTouchListener(this)
    }

    private fun syncState() {
        val newState = Midera.isMockingEnabled()

        if (newState != isSelected) {
            isSelected = newState // Auto-triggers setSelected
        }

        Midera.latestEvent().let { newEvent ->
            if (currentEvent !== newEvent) { // Identity check
                currentEvent = newEvent
                if (newEvent is MideraEvent.NewEvent) {
                    newEventReceived()
                }
            }
        }
        // Schedules the next poll.
        postDelayed(refreshRunnable, 800)
    }

    private fun resetScale() {
        animate()
            .scaleX(1f).scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(300)
            .start()
    }

    fun newEventReceived() {
        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            addUpdateListener {
                scaleX = it.animatedValue as Float
                scaleY = it.animatedValue as Float
            }
            interpolator = DecelerateInterpolator()
            duration = 300
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        syncState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(refreshRunnable)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                longPressTriggered = false
                animate()
                    .scaleX(1.2f).scaleY(1.2f)
                    .alpha(0.8f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                downRawX = motionEvent.rawX.toInt()
                downRawY = motionEvent.rawY.toInt()
                // The offset from the finger to the view's top-left corner, so the view keeps the
                // same grab point while it moves.
                offsetX = view.x.toInt() - downRawX
                offsetY = view.y.toInt() - downRawY
                postDelayed(longPressRunnable, 700)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!longPressTriggered) {
                    viewWidth = view.width
                    viewHeight = view.height
                    parentWidth = (view.parent as View).width
                    parentHeight = (view.parent as View).height

                    // Clamped to the range from leftMargin to parentWidth - viewWidth -
                    // rightMargin. With a parent of 1080, a view of 120 and margins of 16, a raw x
                    // of 1100 plus an offset of -40 becomes 944.
                    targetX = motionEvent.rawX.toInt() + offsetX
                    targetX = max(params.leftMargin, targetX)
                    targetX =
                        min(parentWidth - viewWidth - params.rightMargin, targetX)

                    targetY = motionEvent.rawY.toInt() + offsetY
                    targetY = max(params.topMargin, targetY)
                    targetY = min(
                        parentHeight - viewHeight - params.bottomMargin,
                        targetY
                    )

                    // Cancel the pending long press beyond the 300px threshold
                    val dx = abs(motionEvent.rawX.toInt() - downRawX)
                    val dy = abs(motionEvent.rawY.toInt() - downRawY)
                    // Measured from the press point, so a drag shorter than 300 px on both axes
                    // still lets the long press fire after 700 ms.
                    if (dx > 300 || dy > 300) {
                        removeCallbacks(longPressRunnable)
                    }

                    view.animate()
                        .x(targetX.toFloat())
                        .y(targetY.toFloat())
                        .scaleX(1.2f).scaleY(1.2f)
                        .alpha(0.8f)
                        .setDuration(0)
                        .start()

                    return true
                }
            }

            // After removing the long press, CANCEL falls through to the release animation below.
            MotionEvent.ACTION_CANCEL -> removeCallbacks(longPressRunnable)

            MotionEvent.ACTION_UP -> {
                if (!longPressTriggered) {
                    removeCallbacks(longPressRunnable)
                    val upRawX = motionEvent.rawX
                    val upRawY = motionEvent.rawY
                    val dx = upRawX - downRawX
                    val dy = upRawY - downRawY
                    // Half of the right-edge limit: with a limit of 944 this is 472, so a last
                    // targetX of 500 snaps right to 944 and 400 snaps left to leftMargin. Uses the
                    // sizes and targetX stored by the last MOVE.
                    val snapX = (parentWidth - viewWidth - params.rightMargin) / 2
                    if (targetX > snapX) {
                        targetX = parentWidth - viewWidth - params.rightMargin
                    } else {
                        targetX = params.leftMargin
                    }
                    resetScale()

                    // A still release fires the click and leaves the position unchanged; only a
                    // release after movement animates to the snapped edge.
                    if (abs(dx) < touchSlop && abs(dy) < touchSlop) {
                        clickListener?.onClick(view)
                    } else {
                        view.animate().x(targetX.toFloat()).setDuration(300).start()
                    }
                    // Returning false reports the UP event as not consumed.
                    return false
                }
            }
        }

        // Default visual release for other event types/cases
        if (!longPressTriggered) {
            animate()
                .scaleX(1f).scaleY(1f)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // Reached after a long press, after CANCEL, and for other actions; it passes the event on
        // to ImageView's own touch handling.
        return super.onTouchEvent(motionEvent)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    /**
     * The off state shows the grayscale filter at half alpha (128 of 255); the on state restores
     * the original colors.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (!selected) {
            colorFilter = matrix
            imageAlpha = 128
        } else {
            colorFilter = null
            imageAlpha = 255
        }
    }
}
