/*
 * A clickable FrameLayout that inflates a label and a progress bar and toggles between them.
 * showLoading hides the label, shows the spinner and stops the view from taking clicks, enabled
 * state or focus; hideLoading undoes each of these. Clicks are forwarded to the callback set
 * through setOnSubmitClick.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passengers.R

class SubmitButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in order, so inflation must come first or
     * the findViewById calls below return null and the !! throws.
     */
    init {
        inflate(context, R.layout.button_referralsubmit, this)
    }

    val textView: TextView = findViewById<TextView>(R.id.textview_referralsubmitbutton)!!

    private val progressBar: MaterialProgressBar = findViewById<MaterialProgressBar>(R.id.progressbar_referralsubmitbutton)!!

    init {
        setOnClickListener {
            buttonClick?.invoke()
        }
    }

    fun showLoading() {
        isClickable = false
        isEnabled = false
        isFocusable = false
        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * Stays null until setOnSubmitClick; the click listener reads it at click time, so taps before
     * that do nothing.
     */
    private var buttonClick: (() -> Unit)? = null

    fun setOnSubmitClick(clicked: () -> Unit) {
        buttonClick = clicked
    }
}
