/*
 * Wraps a view's BottomSheetBehavior to control its height mode, peek height, lock state and
 * state-change callbacks. Peek-height changes also recompute peekRatio, the slide offset at which
 * the half-expanded ratio is reached above the peek. The inner callback uses peekRatio to rescale
 * raw slide offsets and records the latest offset for slideAmount. On expanded or collapsed states
 * it runs the caller's action after a short delay in the lifecycle scope, cancelling any earlier
 * pending action.
 */
package expandable.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.util2.getParentHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExpandableBottomSheetHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val bottomSheet: ViewGroup,
) {

    /**
     * BottomSheetBehavior.from needs bottomSheet's layout params to carry a BottomSheetBehavior,
     * so construction fails on a view without one.
     */
    private val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
    private var fullScreen: Boolean = false
    /**
     * Pending delayed onExpand or onCollapsed action; each new state change cancels it so only the
     * latest fires.
     */
    private var animationJob: Job? = null
    /**
     * Last raw offset reported by onSlide, 0 until the first slide.
     */
    private var slideOffset: Float = 0f
    /**
     * Set by applyPeekHeight from computeSlideRatio and read by scaleSlideOffset.
     */
    private var peekRatio: Float = 1f
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    fun animatePeekHeight(peekHeight: Int, onTransitionEnd: () -> Unit = {}) {
        val transitionSet: TransitionSet = AutoTransition().apply {
            duration = 100
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    onTransitionEnd()
                }
            })
        }

        // The transition records the current layout, so the peek change made next is animated on
        // the following frame; the behavior's own animation is therefore turned off.
        TransitionManager.beginDelayedTransition(bottomSheet, transitionSet)

        applyPeekHeight(peekHeight, animate = false)
    }

    /**
     * Runs after the property initializers above it, so behavior already exists; fullScreen is
     * false here, so the sheet starts as wrap content.
     */
    init {
        behavior.isFitToContents = true
        applyFullScreen(fullScreen)
    }

    @Suppress("SameParameterValue")
    private suspend fun delayedInvoke(action: () -> Unit, delay: Long = 100) {
        kotlinx.coroutines.delay(delay)
        action.invoke()
    }

    /**
     * With halfExpandedRatio 0.5, a parent height of 1000 and peek 200, this gives (500 - 200) /
     * (1000 - 200) = 0.375.
     */
    private fun computeSlideRatio(bottomSheetBehavior: BottomSheetBehavior<View>, parentHeight: View, peek: Int) =
        (bottomSheetBehavior.halfExpandedRatio * parentHeight.getParentHeight() - peek) / (parentHeight.getParentHeight() - peek)

    fun currentState() = behavior.state

    private fun applyFullScreen(isFullScreen: Boolean) {
        if (!isFullScreen) {
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        bottomSheet.requestLayout()
    }

    private fun applyPeekHeight(peekHeight: Int, animate: Boolean = false) = behavior.setPeekHeight(peekHeight, animate).also {
        // The ratio needs a measured layout, so it is computed now only when layout is done and
        // none is pending.
        if (ViewCompat.isLaidOut(bottomSheet) && !bottomSheet.isLayoutRequested) {
            peekRatio = computeSlideRatio(behavior, bottomSheet, peekHeight)
        } else {
            bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int
                ) {
                    // Removed first so the ratio is recomputed on only one layout pass per call.
                    v.removeOnLayoutChangeListener(this)
                    peekRatio = computeSlideRatio(behavior, bottomSheet, peekHeight)
                }
            })
        }
    }

    fun getBottoSheetCallback() = bottomSheetCallback

    fun isLocked() = behavior.isDraggable.not()

    /**
     * stores the callback reference without registering it on the behavior
     */
    fun setBottoSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback?) {
        this.bottomSheetCallback = callback
    }

    /**
     * set default animation when bottom sheet slider transition on state change
     *
     * @param onCollapsed transition to collapsed state is complete
     * @param onExpand transition to expanded state is complete
     * @param onSlide transition on slide
     * @param onChange called on every slide and state change
     */
    fun setBottomSheetAnimation(
        onCollapsed: () -> Unit,
        onExpand: () -> Unit,
        onSlide: (scaleSlideOffset: Float, slideOffset: Float) -> Unit,
        onChange: () -> Unit
    ) {
        // Drops the previously stored callback so repeated calls do not stack callbacks on the
        // behavior.
        bottomSheetCallback?.let {
            behavior.removeBottomSheetCallback(it)
        }
        val sheetStateCallback = BottomSheetStateCallback(
            onChange = onChange,
            onExpand = onExpand,
            onCollapsed = onCollapsed,
            onSlide = onSlide
        )
        bottomSheetCallback = sheetStateCallback
        behavior.addBottomSheetCallback(sheetStateCallback)
    }

    fun setLocked(locked: Boolean) {
        // Collapses before changing draggability, so locking always leaves the sheet collapsed;
        // locked true makes it non-draggable.
        updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        behavior.isDraggable = locked.not()
    }

    fun slideAmount() = slideOffset

    /**
     * set an arbitrary state to bottom sheet
     */
    fun updateBottomSheetState(state: Int) {
        behavior.state = state
    }

    /**
     * switches the bottom sheet height between match parent and wrap content
     */
    fun updateIsFullScreen(isFullScreen: Boolean) {
        applyFullScreen(isFullScreen)
    }

    /**
     * change peek height
     */
    fun updatePeekHeight(peekHeight: Int) {
        applyPeekHeight(peekHeight, animate = false)
    }

    inner class BottomSheetStateCallback(
        private val onChange: () -> Unit,
        private val onExpand: () -> Unit,
        private val onCollapsed: () -> Unit,
        private val onSlide: (scaleSlideOffset: Float, slideOffset: Float) -> Unit
    ) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Maps the peekRatio offset to 0 and full expansion to 1; with peekRatio 0.375, a raw
         * offset of 0.6875 becomes 0.5.
         */
        private fun scaleSlideOffset(slideOffset: Float) = (slideOffset - peekRatio) / (1 - peekRatio)

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this@ExpandableBottomSheetHandler.slideOffset = slideOffset
            onChange()
            onSlide(scaleSlideOffset(slideOffset), slideOffset)
        }

        /**
         * onChange fires for every state, before the state-specific handling below.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onChange()
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    animationJob?.cancel()
                    animationJob = lifecycleOwner.lifecycleScope.launch {
                        delayedInvoke(onExpand)
                    }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    animationJob?.cancel()
                    animationJob = lifecycleOwner.lifecycleScope.launch {
                        delayedInvoke(onCollapsed)
                    }
                }

                else -> animationJob?.cancel()
            }
        }
    }
}
