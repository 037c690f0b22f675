/*
 * Backs a RecyclerView with credit history rows. Each row is inflated from one layout and filled
 * by CreditHistoryViewHolder, and assigning creditHistoryViewDataList swaps the whole list.
 */
package credit.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.R
import app.util2.inflate

class CreditHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region RecyclerView internals
    override fun getItemCount(): Int = creditHistoryViewDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CreditHistoryViewHolder instances get bound, and other holder types are left
        // untouched.
        when (holder) {
            is CreditHistoryViewHolder -> holder.bind(creditHistoryViewDataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CreditHistoryViewHolder(parent.inflate(R.layout.item_credithistory))
    }
    // endregion

    // region Data observation

    /**
     * Data items backed by this adapter.
     */
    var creditHistoryViewDataList: List<CreditHistoryViewData> = listOf()
        set(value) {
            field = value
            // Without this notification the list would keep showing old rows; it redraws every
            // row, with no per-item diffing.
            notifyDataSetChanged()
        }
    // endregion
}
