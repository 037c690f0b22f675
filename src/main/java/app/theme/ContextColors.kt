package app.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour resource [id] as this context's theme gives it. */
fun Context.getColorFromTheme(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
