/*
 * Shows a list of QuateVikReminder entries as rows with a name, a number and a details arrow, and
 * passes row taps to the callback given at construction. updateAdapter replaces the whole backing
 * list and redraws every row. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * binds the entry at the given position through the holder's bindView.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.errors.locale
import app.referral.ui.ItemViewHolder
import app.ui.binding3.QuateVikReminderItemBinding
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tapsi.passengers.R

class QuateVikReminderAdapter (
    private val onItemClicked: (item: QuateVikReminder) -> Unit
)   : RecyclerView.Adapter<QuateVikReminderAdapter.QuateVikReminderViewHolder>() {


    /**
     * The adapter owns this list and changes it only in updateAdapter.
     */
    private val items = mutableListOf<QuateVikReminder>()

    class QuateVikReminderViewHolder(
        itemView: View
    ) : ItemViewHolder(itemView) {


        // The binding is created once per holder from the inflated row; the getters below read
        // from it.
        val viewBinding = QuateVikReminderItemBinding.bind(itemView)
        val imageviewItemsharerideShowdetails: ImageView
            get() = viewBinding.imageviewItemsharerideShowdetails
        val textviewItemsharerideName: TextView
            get() = viewBinding.textviewItemsharerideName
        val textviewItemsharerideNumber: TextView
            get() = viewBinding.textviewItemsharerideNumber

        fun bindView(quateVikReminder: QuateVikReminder,clicked: (item: QuateVikReminder) -> Unit){
            textviewItemsharerideName.text = quateVikReminder.name
            textviewItemsharerideNumber.text = quateVikReminder.number
            // Both branches set the rotation because holders are recycled, so a row must not keep
            // the rotation from an earlier bind.
            if(locale == "fa")imageviewItemsharerideShowdetails.rotation = 180f
            else imageviewItemsharerideShowdetails.rotation = 0f


            // The listener is set again on each bind so a recycled row reports the entry it shows
            // now.
            itemView.setOnClickListener {
                clicked(quateVikReminder)
            }

        }
    }


    override fun getItemCount(): Int = items.size

    fun updateAdapter(items: List<QuateVikReminder>) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // have no effect until the next call.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuateVikReminderViewHolder, position: Int) {
        holder.bindView(items[position],onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuateVikReminderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_shareridereminder,parent,false)
        return QuateVikReminderViewHolder(v)
        }


    }
