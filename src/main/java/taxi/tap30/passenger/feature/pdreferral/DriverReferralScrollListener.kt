package taxi.tap30.passenger.feature.pdreferral

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The referred drivers list sits in a NestedScrollView, so it never scrolls itself: once the page is scrolled to
 * the list's end, the screen is asked for the next page.
 */
internal class DriverReferralScrollListener(
    private val recyclerViewReferralList: RecyclerView,
    private val screen: DriverReferralScreen,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(0) ?: return
        if (scrollY > oldScrollY && scrollY + v.height >= content.height && recyclerViewReferralList.isShown) {
            screen.onReferredUsersRetryClicked()
        }
    }
}
