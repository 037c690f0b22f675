package ui.snap

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The drawable resource id that theme attribute [attr] of [context]'s theme points to (0 when it has none). */
fun getDrawableResourceFromTheme(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
