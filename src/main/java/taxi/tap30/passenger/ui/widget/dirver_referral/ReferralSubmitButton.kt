/*
 * Provides a submit button that shows a text label or, while loading, a progress spinner in its
 * place. Clicks on the whole frame go to a callback set through setOnSubmitClick. hideLoading
 * restores exactly the clickable, enabled and visibility values that showLoading changes.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passengers.R

class ReferralSubmitButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val progressBar: MaterialProgressBar
    private val label: TextView

    init {
        inflate(context, R.layout.button_referralsubmit, this)
        progressBar = findViewById<MaterialProgressBar>(R.id.progressbar_referralsubmitbutton)!!
        label = findViewById<TextView>(R.id.textview_referralsubmitbutton)!!
        label.text = context.resources.getString(R.string.send)
        // The listener reads onSubmitClick at click time, so a callback set after construction is
        // still used; with none set, a click does nothing.
        setOnClickListener { onSubmitClick?.invoke() }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        onSubmitClick = clicked
    }

    private var onSubmitClick: (() -> Unit)? = null

    fun showLoading() {
        // Turning off clicks while the spinner shows stops repeated submits during a pending
        // request.
        isClickable = false
        isEnabled = false
        label.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        label.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

}
