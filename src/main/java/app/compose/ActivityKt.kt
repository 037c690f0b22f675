package app.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Defaults to null, so readers outside any ProvideActivity get null rather than an error.
 */
val LocalActivity = staticCompositionLocalOf<Activity?> { null }

@Composable
fun ProvideActivity(activity: Activity? = LocalContext.current.findActivity(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivity provides activity, content = content)
}

// Walks the ContextWrapper chain until an Activity is found.
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * parseColor throws IllegalArgumentException for strings it cannot parse.
 */
fun Color.Companion.parse(colorString: String) = Color(android.graphics.Color.parseColor(colorString))
