/*
 * Sizes a RecyclerView backed by EvvoMexAdapter to the estimated height of its rows, capped at a
 * maximum, and hides it when it has no items. updateItems swaps the list first and then resizes,
 * so the height is computed from the new items. With animation requested, the view is sized
 * straight to maxHeight and the rows are not measured.
 */
package evvomex

import androidx.recyclerview.widget.RecyclerView
import app.pririmex.updateHeight
import app.ui.input.gone
import app.util2.DimenUtils

class EvvoMexRecyclerHelper {

    fun getCappedTotalHeight(adapter: EvvoMexAdapter, maxHeight: Int): Int {
        // With at most two items only non-header rows are summed, each with isFirst false;
        // otherwise every row counts and each header is measured with isFirst true.
        return when (adapter.items.size) {
            in 0..2 -> adapter.selectableItems().sumOf { adapter.getTotalHeightForItem(it, false) }
            else -> adapter.items.mapIndexed { _, item ->
                adapter.getTotalHeightForItem(item, item is EvvoMexHeaderModel)
            }.sum()
        }.coerceAtMost(maxHeight)
    }

    fun updateItems(
        recyclerView: RecyclerView,
        newList: List<EvvoMexAdapterModel>,
        maxHeight: Int,
    ) {
        val adapter = recyclerView.adapter as EvvoMexAdapter
        adapter.setItemsAndNotify(newList)
        updateRecyclerViewHeight(recyclerView, maxHeight)
    }

    fun updateRecyclerViewHeight(
        recyclerView: RecyclerView,
        maxHeight: Int,
        withAnimation: Boolean = false,
    ) {
        if (withAnimation) {
            recyclerView.updateHeight(maxHeight)
        } else {
            val adapter = recyclerView.adapter as EvvoMexAdapter
            recyclerView.apply {
                if (adapter.itemCount != 0) {
                    val cappedTotalHeight = getCappedTotalHeight(adapter, maxHeight)
                    // 8dp of extra room is added on top of the capped row heights, so the final
                    // height can exceed maxHeight by that amount.
                    updateHeight(cappedTotalHeight + DimenUtils.getImperativeUiDp(8))
                } else {
                    updateHeight(0)
                    gone()
                }
            }
        }
    }
}
