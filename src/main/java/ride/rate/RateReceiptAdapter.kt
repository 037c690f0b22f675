/*
 * Lists receipt items in a RecyclerView with one inflated rate_ride_receipt_item row per entry of
 * the items list. Each row shows the item name in one text view and its value and unit in the
 * other.
 */
package ride.rate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutRes
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Item
import ui.binding.RateReceiptItemBinding

class RateReceiptAdapter : RecyclerView.Adapter<RateReceiptAdapter.RateReceiptViewHolder>() {

    /**
     * Callers edit this list directly; the adapter sends no change notification itself, so callers
     * must notify it after edits.
     */
    val items = mutableListOf<Item>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RateReceiptViewHolder, position: Int) {
        // The binding comes from taggedHolder on the row view rather than being kept in the view
        // holder.
        val binding: RateReceiptItemBinding = holder.itemView.taggedHolder { RateReceiptItemBinding.bind(holder.itemView) }
        val item = items[position]
        binding.rateReceiptItemSecond.text = item.name
        // The text is the value passed through toLocaleDigits, a space, then the unit.
        binding.rateReceiptItemFirst.text = "${item.value.toLocaleDigits()} ${item.unit}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateReceiptViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.rate_ride_receipt_item, parent, false)
        return RateReceiptViewHolder(view)
    }

    class RateReceiptViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
