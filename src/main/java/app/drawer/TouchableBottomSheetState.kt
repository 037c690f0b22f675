package app.drawer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver

@ExperimentalMaterialApi
@Stable
class TouchableBottomSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (BottomSheetValue) -> Boolean = { true }
) : RouteIndicatorState<BottomSheetValue>(initialValue, animationSpec,confirmStateChange){

    internal val nestedScrollConnection = this.PreUpPostDownNestedScrollConnection

    val isCollapsed: Boolean
        get() = currentValue == BottomSheetValue.Collapsed

    val isExpanded: Boolean
        get() = currentValue == BottomSheetValue.Expanded

    // When the anchors hold no Expanded value, expanding falls back to Collapsed instead.
    suspend fun expand() {
        val targetValue =
            if (hasExpandedState) BottomSheetValue.Expanded
            else BottomSheetValue.Collapsed

        animateTo(targetValue)
    }

    suspend fun collapse() {
        animateTo(BottomSheetValue.Collapsed)
    }

    // Checks the anchor values, not the current value.
    internal val hasExpandedState: Boolean
        get() = anchors.containsValue(BottomSheetValue.Expanded)

    companion object {
        // Only currentValue is saved; animationSpec and confirmStateChange must be supplied again
        // on restore.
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
