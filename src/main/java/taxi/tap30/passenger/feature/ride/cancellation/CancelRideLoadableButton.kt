/*
 * Inflates a cancel-ride button layout into itself, takes its label from a styleable attribute,
 * and forwards clicks on the whole view to the callback given to setOnSubmitClick; showLoading and
 * hideLoading swap the label for a progress bar and back.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.passenger.ride.StyleableAttrs
import app.ui.binding3.ButtonCancelrideBinding
import taxi.tapsi.passengers.R

class CancelRideLoadableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the binding is built on first use, after init has inflated the layout and child 0
     * exists.
     */
    private val viewBindingLazy = lazy { ButtonCancelrideBinding.bind(getChildAt(0)) }
    private val viewBinding get() = viewBindingLazy.value

    private var onSubmitClick: (() -> Unit)? = null

    init {
        ViewGroup.inflate(context, R.layout.button_cancelride, this)

        context.obtainStyledAttributes(attrs, StyleableAttrs.CancelRideLoadableButton, defStyleAttr, 0).apply {

            // First attribute of the styleable holds the button text
            viewBinding.buttonTextView.text = getString(0)
                ?: context.resources.getString(R.string.accept_and_cancel_ride)

            // The TypedArray goes back to the system here and must not be read afterwards.
            recycle()
        }

        setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        onSubmitClick?.invoke()
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        onSubmitClick = clicked
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true

        viewBinding.buttonTextView.visibility = View.VISIBLE
        viewBinding.buttonProgressbar.visibility = View.GONE
    }

    /**
     * Disabling the view keeps taps from reaching onSubmitClick until hideLoading re-enables it.
     */
    fun showLoading() {
        isClickable = false
        isEnabled = false

        viewBinding.buttonTextView.visibility = View.GONE
        viewBinding.buttonProgressbar.visibility = View.VISIBLE
    }
}
