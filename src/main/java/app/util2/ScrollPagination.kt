package app.util2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Whether a list has been scrolled to one of its ends, to load the next page from there. */
object ScrollPagination {
    fun hasReachedTheEnd(layoutManager: LinearLayoutManager, recyclerView: RecyclerView): Boolean {
        val count = recyclerView.adapter?.itemCount ?: 0
        return count > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == count - 1
    }

    fun hasReachedTheBeginning(layoutManager: LinearLayoutManager, recyclerView: RecyclerView): Boolean =
        (recyclerView.adapter?.itemCount ?: 0) > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
}
