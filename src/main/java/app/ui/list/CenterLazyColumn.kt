/*
 * Lays out a fixed-height vertical lazy list whose fling snaps items so that one comes to rest in
 * the middle. Equal top and bottom padding, computed from the given item height, lets even the
 * first and last items reach the center.
 */
package app.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun CenterLazyColumn(
    containerHeight: Dp,
    itemHeight: Dp,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
) {
    // Vertical padding that lets the first and last items snap to the center
    val sideItemHeight = (containerHeight / 2) - (itemHeight / 2)

    // Example: a 200dp container with 40dp items gets 80dp padding on each side, so the first item
    // spans 80 to 120dp, centered. The same padding goes to the snapper so snapping allows for the
    // bottom padding.
    LazyColumn(
        modifier = modifier.height(containerHeight),
        state = state,
        contentPadding = PaddingValues(vertical = sideItemHeight),
        flingBehavior = rememberSnapperFlingBehavior(
            state,
            SnapOffsets.Start,
            sideItemHeight
        ),
        content = { content() }
    )
}
