/*
 * A compound view that inflates a layout holding a progress bar and a material button, then
 * switches between them to show a loading state. The constructor reads the button's content
 * description from styled attributes. showLoading and hideLoading toggle clickability, enabled
 * state, button text and spinner visibility together. Click listeners set on this view go to the
 * inner button.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passengers.R

class ProgressBarImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
    private val progressBar: MaterialProgressBar
    private val button: MaterialButton

    init {
        inflate(context, R.layout.button_dorrevan, this)
        // The `!!` makes construction fail at once if the inflated layout lacks either id.
        progressBar = findViewById<MaterialProgressBar>(R.id.progressbar_dorrevan)!!
        button = findViewById<MaterialButton>(R.id.dorreVanButton)!!

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Tap30Button, 0, 0
        )
        // attribute at index 5 of Tap30Button is used as the button's content description
        typedArray.getString(5)?.run {
            button.contentDescription = this
        }

        // The typed array is recycled only after the optional read, and must not be touched after
        // this.
        typedArray.recycle()
    }

    fun showLoading() {
        isClickable = false
        button.isEnabled = false
        // The earlier text is not saved: hideLoading always puts back the fixed title string,
        // whatever text the button had before.
        button.text = ""
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        button.isEnabled = true
        button.visibility = VISIBLE
        button.text = context.getString(R.string.dorrevan_title)
        progressBar.visibility = View.GONE
    }


    /**
     * Listeners are routed to the inner button rather than the frame, so while showLoading has
     * disabled the button, taps do not reach them.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }
}
