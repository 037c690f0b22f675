/*
 * Drives one scrolling column of a date picker, where every row uses the same layout and shows
 * either a unit label or a day, month or year value. update() puts the values behind a placeholder
 * at position 0, which the header row uses, so each list index is one more than the value's index
 * in the supplied list. The owner reports the centered row through updateCenterPosition(). That
 * call stores the row, passes its item to the registered listener and rebinds every row, so only
 * the centered row is drawn in colorPrimary and all others in grey. Register the listener before
 * the first center change, or that change is not reported.
 */
package app.loyalty.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.errors.getMonthName
import app.util2.toLocaleDigits
import loyalty.R
import loyalty.databinding.DatePickerItemBinding

class DatePickerAdapter(val context: Context, private val itemType: DateUnit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemViewType = 1
    private var headerViewType = 0
    /**
     * Index in items of the highlighted row. It starts at 0, so the header stays highlighted until
     * a different center is reported.
     */
    private var centerPosition = 0
    private var centerItemListener: ((DatePickerAdapterItem) -> Unit)? = null
    private val items = mutableListOf<DatePickerAdapterItem>()

    override fun getItemCount() = items.size

    /**
     * Scans the list and returns the first index whose value matches, or -1 if none does. Indices
     * count the header, so the first supplied value is at 1, and a value of -1 matches the header
     * placeholder at 0.
     */
    fun getItemIndex(value: Int): Int {
        items.forEachIndexed { index, item ->
            if (item.value == value) return index
        }
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever the items hold.
        return if (position == 0) headerViewType
        else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DatePickerTitleHolder)?.bind(position == centerPosition) ?: (holder as? DatePickerItemHolder)?.bind(
            items[position],
            position == centerPosition
        )

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both view types inflate item_locale_datepicker and differ only in how bind fills in the
        // text.
        return if (viewType == headerViewType)
            DatePickerTitleHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_locale_datepicker, parent, false
                ), context, itemType
            )
        else DatePickerItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_locale_datepicker, parent, false
            ), context, itemType
        )
    }

    fun setOnCenterItemChanged(listener: ((DatePickerAdapterItem) -> Unit)) {
        this.centerItemListener = listener
    }

    /**
     * Updates list of time units
     *
     * @param newItems Time units up to be set as adapter list
     */
    fun update(newItems: List<DatePickerAdapterItem>) {
        items.clear()
        // Placeholder item for the header row at position 0
        items.add(DatePickerAdapterItem(-1))
        items.addAll(newItems)
        // Full refresh. centerPosition keeps its old value, so the same index stays highlighted
        // over the new values.
        notifyDataSetChanged()
    }

    fun updateCenterPosition(centerIndex: Int) {
        // Returning early on an unchanged index avoids a repeated listener call and a full rebind.
        // Because centerPosition starts at 0, an initial report of 0 notifies nobody.
        if (centerPosition == centerIndex) return
        selectCenter(centerIndex)
    }


    private fun selectCenter(position: Int) {
        centerPosition = position
        // Throws IndexOutOfBoundsException if position is outside items. A position of 0 hands the
        // listener the header placeholder, whose value is -1.
        centerItemListener?.invoke(items[position])
        notifyDataSetChanged()
    }

    class DatePickerItemHolder(
        val containerView: View,
        val context: Context,
        private val itemType: DateUnit
    ) :
        RecyclerView.ViewHolder(containerView) {


        fun bind(item: DatePickerAdapterItem, isFocused: Boolean) {

            val textView = DatePickerItemBinding.bind(itemView).DatePickerItemTextView

            when (itemType) {
                DateUnit.MONTH -> {
                    // For months the value is passed to getMonthName as a month index, while days
                    // and years only get locale digits.
                    textView.text = getMonthName(item.value, context)
                }
                DateUnit.DAY -> {
                    textView.text = item.value.toLocaleDigits(false)
                }
                DateUnit.YEAR -> {
                    textView.text = item.value.toLocaleDigits(false)
                }
            }

            if (isFocused) textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )
            else textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.grey
                )
            )
        }


    }

    class DatePickerTitleHolder(
        val containerView: View,
        val context: Context,
        private val itemType: DateUnit
    ) :
        RecyclerView.ViewHolder(containerView) {


        /**
         * The flag is true only when the header row itself is the centered one.
         */
        fun bind(any: Boolean) {
            val isFocused = any

            val textView = DatePickerItemBinding.bind(itemView).DatePickerItemTextView
            when (itemType) {
                DateUnit.MONTH -> {
                    textView.text = context.getString(R.string.month)
                }
                DateUnit.DAY -> {
                    textView.text = context.getString(R.string.day)
                }
                DateUnit.YEAR -> {
                    textView.text = context.getString(R.string.year)
                }
            }
            if (isFocused) textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )
            else textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.grey
                )
            )
        }
    }
}
