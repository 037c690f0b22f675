/*
 * A compound view that inflates a layout with a text label and a progress bar, and shows one or
 * the other for a loading state. The frame's own click listener calls whatever callback was last
 * passed to setOnSubmitClick. showLoading hides the label and blocks taps, and hideLoading undoes
 * all four changes.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passengers.R

class ProgressBarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val progressBar: MaterialProgressBar
    private val textView: TextView
    /**
     * Stays null until setOnSubmitClick is called, and taps before then do nothing.
     */
    private var onSubmitClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.button_makeurgentride, this)
        progressBar = findViewById<MaterialProgressBar>(R.id.progressbar_makeurgentbutton)!!
        textView = findViewById<TextView>(R.id.textview_makeuregentbutton)!!

        textView.text = context.resources.getString(R.string.urgentridebutton)

        // The field is read at tap time, so a callback set after construction still takes effect.
        setOnClickListener {
            onSubmitClick?.invoke()
        }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        onSubmitClick = clicked
    }

    fun showLoading() {
        isClickable = false
        // Turning off both clickability and enabled state keeps a second submit from firing while
        // loading.
        isEnabled = false
        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        textView.visibility = VISIBLE
        progressBar.visibility = View.GONE
    }
}
