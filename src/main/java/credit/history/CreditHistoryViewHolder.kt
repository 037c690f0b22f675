/*
 * Fills one credit history row. It obtains the binding through taggedHolder on the item view,
 * picks the icon from the deposit flag, and then sets the title, amount and date texts.
 */
package credit.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources4.R
import app.util2.taggedHolder
import databinding.ItemCredithistoryBinding

class CreditHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(creditHistoryViewData: CreditHistoryViewData) {
        val binding = itemView.taggedHolder { ItemCredithistoryBinding.bind(itemView) }

        // Deposits get the top-up icon, and every other entry gets the withdraw icon.
        binding.creditHistoryItemIcon.setImageResource(when {
            creditHistoryViewData.isDepoosit -> R.drawable.ic_topup
            else -> R.drawable.ic_withdraw
        })
        binding.textviewCredithistoryitemTitle.text = creditHistoryViewData.title
        binding.textviewCredithistoryitemAmount.text = creditHistoryViewData.amount
        binding.textviewCredithistoryitemDate.text = creditHistoryViewData.date
    }
}
