package ui.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CenterSnapScrollListener(
  private val layoutManager: RecyclerView.LayoutManager,
  private val snapHelper: SnapHelper,
  private val centerPositionChanged: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {

  /**
   * -1 means nothing dispatched yet. RecyclerView.NO_POSITION is also -1, so a snap view without
   * an adapter position never triggers a callback.
   */
  private var lastCenterPosition = -1

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val centerView = snapHelper.findSnapView(layoutManager)
    if (centerView != null) {
      val centerIndex = recyclerView.getChildAdapterPosition(centerView)
      if (lastCenterPosition != centerIndex) {
        lastCenterPosition = centerIndex
        // Notify outside of the scroll callback
        recyclerView.post { dispatchCenterPosition(centerIndex) }
      }
    }
  }

  /**
   * lastCenterPosition is updated when the runnable is posted and again here, after the callback
   * runs.
   */
  private fun dispatchCenterPosition(position: Int) {
    centerPositionChanged(position)
    lastCenterPosition = position
  }

}
