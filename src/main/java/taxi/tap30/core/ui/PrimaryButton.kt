package taxi.tap30.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The app's main call-to-action button: a centred label that gives way to a spinner while the action
 * it started is loading. A loading or disabled button takes no clicks.
 */
open class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    var isLoading: Boolean = false
        private set

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    init {
        setBackgroundColor(backgroundColor())
        minimumHeight = (48 * resources.displayMetrics.density).toInt() // a touch target's height, the label centred in it
        label.setTextColor(textColor())
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        // The label a layout gives the button (android:text).
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { label.text = getText(0); recycle() }
    }

    protected open fun backgroundColor(): Int = Color.rgb(0x15, 0x65, 0xC0)

    protected open fun textColor(): Int = Color.WHITE

    fun setText(@StringRes resId: Int) {
        label.setText(resId)
    }

    /** Shows the spinner in place of the label, or the label again. */
    fun showLoading(loading: Boolean = true) {
        isLoading = loading
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        label.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        isClickable = !loading
    }

    /** Enables or disables the button; a disabled one is grey. */
    fun isEnable(enable: Boolean) {
        isEnabled = enable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        label.isEnabled = enabled
        // Grey with dark text when disabled: apart from the enabled colours, and still readable.
        setBackgroundColor(if (enabled) backgroundColor() else Color.rgb(0xE0, 0xE0, 0xE0))
        label.setTextColor(if (enabled) textColor() else Color.rgb(0x61, 0x61, 0x61))
    }

    override fun performClick(): Boolean = if (isLoading || !isEnabled) false else super.performClick()
}
