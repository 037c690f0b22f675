/*
 * Gathers resource lookups in one object so callers reach them as plain calls. Each function
 * forwards straight to ContextCompat or to an extension on Context or Theme, with no caching or
 * state of its own.
 */
package ui.snap

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.extensions.getColorFromAttr
import app.extensions.getColorFromTheme
import app.util2.getImperativeUiDp

/** Colours, drawables and sizes read in the static form its callers use. */
object ContextDrawables {
    fun getDp(dp: Int): Int = getImperativeUiDp(dp)

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Reads from the theme passed in, not from a context's theme as getColorFromTheme does.
     */
    fun getColorFromAttr(theme: Resources.Theme, @AttrRes id: Int): Int = theme.getColorFromAttr(id)

    fun getColorFromTheme(context: Context, @AttrRes id: Int): Int = context.getColorFromTheme(id)

    fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
