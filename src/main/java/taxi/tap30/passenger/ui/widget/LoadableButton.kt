/*
 * Swaps a Material button's label for a spinning progress icon and back. showLoading saves the
 * text and icon settings in the fields below before replacing them, and hideLoading restores them.
 * The progress field doubles as the loading flag, so each call returns at once when the button is
 * already in the state asked for.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * A button that can swap its text for a spinning progress indicator while its action runs; it
 * takes no clicks while loading.
 */
class LoadableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var label: CharSequence? = null
    private var progress: CircularProgressDrawable? = null
    private var savedIcon: Drawable? = null
    private var savedIconGravity = 0
    private var savedIconPadding = 0
    private var savedIconSize = 0

    fun showLoading() {
        // A second call while loading would overwrite the saved label and icon with the loading
        // ones, and hideLoading could not bring the originals back.
        if (progress != null) return
        label = text
        savedIcon = icon
        savedIconGravity = iconGravity
        savedIconPadding = iconPadding
        savedIconSize = iconSize
        text = null
        isClickable = false
        progress = CircularProgressDrawable(context).apply {
            setColorSchemeColors(currentTextColor)
            // The spinner takes the current text colour and a 2 dp stroke, e.g. 2 × density 3.0 =
            // 6 px.
            strokeWidth = 2 * resources.displayMetrics.density
            start()
        }
        iconGravity = ICON_GRAVITY_TEXT_START
        iconPadding = 0
        iconSize = (20 * resources.displayMetrics.density).toInt()
        icon = progress
    }

    fun hideLoading() {
        val drawable = progress ?: return
        drawable.stop()
        progress = null
        iconGravity = savedIconGravity
        iconPadding = savedIconPadding
        iconSize = savedIconSize
        icon = savedIcon
        savedIcon = null
        text = label
        isClickable = true
    }
}
