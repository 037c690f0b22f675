package tablayout

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a tab strip to the tab nearest its centre, and scrolls it to a given tab. */
class TabSnapHelper : LinearSnapHelper() {
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The strip is bound again each time the preview loads: the last binding's snapping gives way to this one.
        if (recyclerView !== this.recyclerView) recyclerView?.onFlingListener = null
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun scrollTo(position: Int, smooth: Boolean) {
        val list = recyclerView ?: return
        if (smooth) list.smoothScrollToPosition(position) else list.scrollToPosition(position)
    }
}
