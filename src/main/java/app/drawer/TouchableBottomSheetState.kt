/*
 * A swipeable bottom-sheet state that remembers the anchors it was laid out with, lets expand fall
 * back to collapsed when no anchor maps to Expanded, and lets a child's nested scrolls and flings
 * move the sheet. swipeableWithAnchors must run first to fill in those anchors.
 */
package app.drawer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.swipeable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver

@ExperimentalMaterialApi
@Stable
class TouchableBottomSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    val confirmStateChange: (BottomSheetValue) -> Boolean = { true }
) : SwipeableState<BottomSheetValue>(initialValue, animationSpec,confirmStateChange){

    // Kept once, since the extension getter builds a new connection object on every read.
    internal val nestedScrollConnection = this.PreUpPostDownNestedScrollConnection

    /** The anchors the sheet was last laid out with, as [swipeableWithAnchors] hands them on. */
    internal var sheetAnchors: Map<Float, BottomSheetValue> = emptyMap()

    val isCollapsed: Boolean
        get() = currentValue == BottomSheetValue.Collapsed

    val isExpanded: Boolean
        get() = currentValue == BottomSheetValue.Expanded

    // Goes to Collapsed whenever no laid-out anchor maps to Expanded, including before any anchors
    // are set.
    suspend fun expand() {
        val targetValue =
            if (hasExpandedState) BottomSheetValue.Expanded
            else BottomSheetValue.Collapsed

        animateTo(targetValue)
    }

    suspend fun collapse() {
        animateTo(BottomSheetValue.Collapsed)
    }

    internal val hasExpandedState: Boolean
        get() = sheetAnchors.containsValue(BottomSheetValue.Expanded)

    companion object {
        // Only currentValue is saved; the restored state starts with empty anchors until
        // swipeableWithAnchors runs again.
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (BottomSheetValue) -> Boolean
        ): Saver<TouchableBottomSheetState, *> = Saver<TouchableBottomSheetState, BottomSheetValue>(
            save = { it.currentValue },
            restore = {
                TouchableBottomSheetState(it, animationSpec, confirmStateChange)
            }
        )
    }
}

/**
 * Material's swipeable modifier that also keeps the anchors on the sheet state, which reads them
 * to know whether it can expand and where its top bound is.
 */
@ExperimentalMaterialApi
internal fun Modifier.swipeableWithAnchors(
    state: TouchableBottomSheetState,
    anchors: Map<Float, BottomSheetValue>,
    orientation: Orientation,
    enabled: Boolean = true,
    resistance: ResistanceConfig? = null,
): Modifier {
    // Stored before delegating, so the latest anchors win and expand and onPreFling read the same
    // map the sheet was laid out with.
    state.sheetAnchors = anchors
    return swipeable(state = state, anchors = anchors, orientation = orientation, enabled = enabled, resistance = resistance)
}

/**
 * Lets a scrolling child move the sheet: upward scrolls drag the sheet before the child, downward
 * scrolls after it, and a fling the child leaves over settles the sheet.
 */
@ExperimentalMaterialApi
internal val TouchableBottomSheetState.PreUpPostDownNestedScrollConnection: NestedScrollConnection
    get() = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.y
            // Only upward user drags reach the sheet before the child; just what performDrag
            // returns is reported consumed, so the child gets the rest.
            return if (delta < 0 && source == NestedScrollSource.UserInput) Offset(0f, performDrag(delta)) else Offset.Zero
        }

        // Whatever the child leaves, in either direction, is offered to the sheet, but only for
        // user input.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput) Offset(0f, performDrag(available.y)) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity {
            val toFling = available.y
            // The smallest anchor is the sheet's top bound; with no anchors, every offset counts
            // as below it.
            val minBound = sheetAnchors.keys.minOrNull() ?: Float.NEGATIVE_INFINITY
            // Example: anchors 0f and 600f, offset 300, velocity -2000: the sheet flings and takes
            // all velocity; at offset 0 it returns zero and the child flings.
            return if (toFling < 0 && offset.value > minBound) {
                performFling(velocity = toFling)
                available
            } else {
                Velocity.Zero
            }
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Any leftover velocity, even zero, settles the sheet, and all of it is reported
            // consumed.
            performFling(velocity = available.y)
            return available
        }
    }
