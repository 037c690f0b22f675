package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.toPersianDigits
import taxi.tapsi.passengers.R
import java.util.Locale

/**
 * A row of suggested amounts. Tapping one selects it and hands its amount to the listener;
 * [select] and [deselectAll] only change which one is marked.
 */
class CreditIncreaseAmount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var amounts: List<Int> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Shows one item per amount, written in the digits of [locale] and followed by [unit]. */
    fun setSuggestedCharges(amounts: List<Int>, locale: String, unit: String) {
        this.amounts = amounts
        removeAllViews()
        amounts.forEachIndexed { index, amount ->
            val digits = when (locale) {
                "ar", "fa", "iw" -> amount.toPersianDigits(true)
                else -> String.format(Locale.US, "%,d", amount)
            }
            addView(TextView(context).apply {
                text = "$digits $unit"
                gravity = Gravity.CENTER
                // Only the colour tells the selected amount from the others.
                setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(ContextCompat.getColor(context, R.color.colorPrimary), currentTextColor)))
                setOnClickListener {
                    select(index)
                    listener?.invoke(amount)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun select(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    fun deselectAll() {
        for (i in 0 until childCount) getChildAt(i).isSelected = false
    }

    /** Drops the listener, so the view keeps no reference to a screen that is gone. */
    fun dispose() {
        listener = null
    }
}
