/*
 * A horizontal row showing one text value beside an edit icon; callers fill the text with setText
 * and handle taps on the icon through setOnEditClickListener.
 */
package taxi.tap30.passenger.feature.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import taxi.tapsi.passengers.R

/** One profile value in a row with an edit button. */
class ProfileFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val value = TextView(context)
    private val edit = ImageView(context).apply { setImageResource(R.drawable.ic_edit) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets the text fill whatever width the icon leaves, keeping the
        // icon at the row's end.
        addView(value, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(edit)
    }

    fun setText(text: String) {
        value.text = text
    }

    fun setOnEditClickListener(listener: (View) -> Unit) {
        edit.setOnClickListener(listener)
    }
}
