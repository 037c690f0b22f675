/*
 * Shows entrance items in a fixed-height picker built on a centered lazy column, keeping a local
 * selected index in sync with a caller-owned selection state. A selection can come from a change
 * in that outer state (which also animates a scroll), from a tap on an item, or from whichever
 * item sits at the center once scrolling settles, found with createCenterIndexCalculator and
 * applied by autoScrollToCenter. All paths go through one listener, which cancels any running
 * scroll animation and notifies the caller only when the index differs from the local one.
 */
package app.entrance

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.verticalShadowWithDivider
import app.ui.list.CenterLazyColumn
import app.ui.list.scrollAmount
import app.ui.theme.separator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun EntranceBottomSheet(
    modifier: Modifier,
    items: List<EntranceBottomSheetItem>,
    selectedEntranceIndex: MutableState<Int?>,
    onItemSelectedListener: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    val itemHeight = 40.dp
    val height = 116.dp
    Box(
        modifier.height(height),
        contentAlignment = Alignment.TopStart
    ) {
        val coroutineScope = rememberCoroutineScope()
        val selectedEntrance = selectedEntranceIndex.value
        // Seeded from the outer value only on first composition; later outer changes reach it
        // through the LaunchedEffect below.
        var selectedIndex = remember { mutableStateOf(selectedEntrance) }
        // Keyed on items, so a new list resets the flag and lets the outer selection trigger a
        // scroll again.
        val isScrollPending = remember(items) { mutableStateOf(false) }
        val scrollJob = remember { mutableStateOf<Job?>(null) }
        val isScrolling = remember { derivedStateOf { listState.isScrollInProgress } }
        // Cancelling the previous job first means at most one animateScrollToItem started here
        // runs at a time.
        val scrollOnSelect: (Int) -> Unit = { index: Int ->
            scrollJob.value?.cancel()
            scrollJob.value = coroutineScope.launch {
                listState.animateScrollToItem(index)
            }
        }
        // A null local selection marks no item as selected.
        val computedItems = remember(items, selectedIndex.value) {
            items.map {
                val isSelected = selectedIndex.value != null && it.index == selectedIndex.value
                it.copy(isSelected = isSelected)
            }
        }

        val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }
        // Turns the pixel scroll offset into the index of the item at the center of the picker.
        val centerIndexFun = createCenterIndexCalculator(
            listState.scrollAmount(itemHeightPx.toInt()).value, itemHeightPx
        )
        // Cancelling the scroll job stops an in-flight animation from carrying the list away from
        // the item just chosen.
        val selectItemListener: (Int) -> Unit = remember(selectedIndex, scrollJob, onItemSelectedListener) {
            { index: Int ->
                if (selectedIndex.value?.equals(index) != true) {
                    scrollJob.value?.cancel() // cancel the scroll
                    onItemSelectedListener(index)
                    selectedIndex.value = index // set the local value
                }
            }
        }

        // Acts on the first run, or later when the outer selection differs from the local one
        // while the list is still; a null outer selection never acts. Setting the pending flag
        // also arms the first effect in autoScrollToCenter.
        LaunchedEffect(key1 = selectedEntrance, key2 = isScrolling.value) {
            delay(10)
            if (
                (isScrollPending.value.not()
                    || (selectedEntrance != selectedIndex.value && isScrolling.value.not()))
                && selectedEntrance != null
            ) {
                isScrollPending.value = true
                println("select item $selectedEntrance from map")
                selectItemListener(selectedEntrance)
                scrollOnSelect(selectedEntrance)
            }
        }

        autoScrollToCenter(
            isScrolling = isScrolling.value,
            isScrollPending = isScrollPending.value,
            selectedIndex = selectedIndex.value,
            onItemSelectedListener = selectItemListener,
            centerIndexFun()
        )

        CenterLazyColumn(
            containerHeight = height,
            itemHeight = itemHeight,
            modifier = Modifier.verticalShadowWithDivider(
                MaterialTheme.colors.background.copy(alpha = 0.95f),
                MaterialTheme.colors.separator,
                itemHeight.value
            ),
            state = listState
        ) {
            // Items are keyed by position, not by their own index field.
            itemsIndexed(computedItems, key = { index, _ -> index }) { index, item ->
                val isSelected = item.isSelected == true
                PickerItem(
                    data = item,
                    selected = isSelected,
                    modifier = Modifier.height(itemHeight),
                    onClick = remember(selectedIndex, index, selectItemListener, scrollOnSelect) {
                        { _: Int ->
                            if (selectedIndex.value?.equals(index) != true) {
                                selectItemListener(index)
                                scrollOnSelect(index)
                            }
                        }
                    }
                )
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun autoScrollToCenter(
    isScrolling: Boolean,
    isScrollPending: Boolean,
    selectedIndex: Int?,
    onItemSelectedListener: (Int) -> Unit,
    centerIndex: Int
) {
    // Once a scroll is pending and scrolling has stopped, this selects the centered item. It is
    // not keyed on centerIndex, so it uses the value passed in the composition that launched it.
    LaunchedEffect(isScrolling, isScrollPending, selectedIndex) {
        if (isScrolling || !isScrollPending) // select only if not scrolling and a scroll is pending
            return@LaunchedEffect
        delay(10)
        println("select item, going to select $centerIndex after 10")
        onItemSelectedListener(centerIndex)
    }


    // Restarts whenever the center index changes, so during a scroll the centered item is selected
    // only if it stays centered for 400 ms.
    LaunchedEffect(key1 = centerIndex) { // useful for automatically selecting items when scrolling
        if (isScrolling) {
            delay(400)
            println("select item, going to select after 400")
            onItemSelectedListener(centerIndex)
        }
    }
}

@Composable
fun createCenterIndexCalculator(
    listAmount: Int,
    itemHeightPx: Float
): () -> Int {
    // The index advances once the list has scrolled past half an item: with itemHeightPx 100,
    // amount 50 gives 0, 51 gives 1, 149 gives 1 and 150 gives 2.
    val calc = { listAmount: Int, itemHeightPx: Float ->
        if (listAmount <= itemHeightPx / 2f) 0 else
            (((listAmount - itemHeightPx / 2f) / itemHeightPx).toInt() + 1)
    }
    // The returned lambda captures the values from this composition and does not read newer scroll
    // offsets.
    return { calc(listAmount, itemHeightPx) }
}
