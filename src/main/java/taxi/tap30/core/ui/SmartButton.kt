package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * A [PrimaryButton] that screens switch between an enabled mode and disabled, e.g. a submit button
 * that turns on once the form is filled.
 */
class SmartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PrimaryButton(context, attrs, defStyleAttr) {

    enum class Mode { Primary }

    /** The mode the button is enabled in, or null while it is disabled. */
    var mode: Mode? = null
        private set

    init {
        // Disabled until a screen enables it in a mode.
        isEnable(false)
    }

    fun enableMode(mode: Mode) {
        this.mode = mode
        isEnable(true)
    }

    fun disableMode() {
        mode = null
        isEnable(false)
    }

    /** Drops the click listener, so the button keeps no reference to a screen that is gone. */
    fun dispose() {
        setOnClickListener(null)
    }
}
