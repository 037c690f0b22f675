/*
 * A ConstraintLayout with a title and a time TextView; setTimeLabel fills both and optionally
 * gives them one colour, and the getters expose the two views for direct styling.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import taxi.tapsi.passengers.R

class TimeLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(
            context,
            R.layout.view_label_time,
            this
        )
    }

    private val titleView: TextView = findViewById<TextView>(R.id.textview_timelabelview_title)!!
    private val timeView: TextView = findViewById<TextView>(R.id.textview_timelabelview_time)!!

    fun getTextView(): TextView = titleView

    fun getTimeTextView(): TextView = timeView

    /**
     * Omitting time clears any earlier time text; a null textColor leaves both current colours as
     * they are.
     */
    fun setTimeLabel(text: String, time: String = "", @ColorRes textColor: Int? = null) {
        titleView.text = text
        timeView.text = time

        if (textColor != null)
            // ContextCompat.getColor turns the colour resource id into a colour int for the
            // current theme.
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColor
                )
            )
        if (textColor != null)
            timeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColor
                )
            )
        // Requests a redraw of both texts and the container.
        titleView.invalidate()
        timeView.invalidate()
        this.invalidate()
    }
}
