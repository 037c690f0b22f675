package statusbar

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Status-bar look of an activity: the calls collect tint, colour and translucency, [dawn] applies
 * them to the activity's window. A null activity (a detached fragment's) applies nothing.
 */
class SystemBarTint(private val activity: Activity?) {
    private var darkTint: Boolean? = null
    private var translucent: Boolean? = null
    private var color: Int? = null

    /** Dark icons, for a light status bar. */
    fun darkStatusBarTint() = apply { darkTint = true }

    /** Light icons, for a dark status bar. */
    fun lightStatusBarTint() = apply { darkTint = false }

    /** Lays the content out under the status bar. */
    fun translucent(enabled: Boolean) = apply { translucent = enabled }

    fun statusBarColor(@ColorRes colorRes: Int) = apply { color = activity?.let { ContextCompat.getColor(it, colorRes) } }

    fun statusBarColorRaw(@ColorInt colorInt: Int) = apply { color = colorInt }

    fun dawn() {
        val window = activity?.window ?: return
        translucent?.let { WindowCompat.setDecorFitsSystemWindows(window, !it) }
        color?.let { window.statusBarColor = it }
        darkTint?.let { WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = it }
    }

    companion object {
        @JvmStatic
        fun zero(activity: Activity?) = SystemBarTint(activity)
    }
}

fun zero(activity: Activity?) = SystemBarTint(activity)

@JvmName("zeroOf")
fun Activity.zero() = SystemBarTint(this)
