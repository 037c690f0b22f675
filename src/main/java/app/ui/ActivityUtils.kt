/*
 * Exposes the hosting Activity to composables through a static composition local that reads as
 * null wherever no provider sits above. ProvideActivity resolves the Activity from LocalContext
 * with findActivity, which walks ContextWrapper layers, and supplies it to its content.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * Because this local is static, providing a different value recomposes the whole provided subtree
 * rather than only its readers.
 */
val LocalActivity: ProvidableCompositionLocal<Activity?> = staticCompositionLocalOf { null }
@Composable
fun ProvideActivity(
    activity: Activity? = LocalContext.current.findActivity(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalActivity provides activity, content = content)
}

// Unwraps ContextWrapper layers until the hosting Activity is found, if any.
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
