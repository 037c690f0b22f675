/*
 * Connects a composition to the Activity that hosts it. ProvideActivity publishes that activity
 * through LocalActivity. activityViewModel fetches a Koin view model from the activity's
 * ViewModelStore. Both rely on findActivity to unwrap the context.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A static local, so changing the provided activity recomposes the whole provided subtree. It
 * stays null when no ProvideActivity ancestor exists.
 */
val LocalActivity = staticCompositionLocalOf<Activity?> { null }

@Composable
fun ProvideActivity(activity: Activity? = LocalContext.current.findActivity(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivity provides activity, content = content)
}

/**
 * The view model of type [T] scoped to the activity hosting this composition.
 */
@Composable
inline fun <reified T : ViewModel> activityViewModel(): T {
    // The context chain must reach an Activity that is also a ViewModelStoreOwner, otherwise this
    // cast throws.
    val owner = LocalContext.current.findActivity() as ViewModelStoreOwner
    // Keyed on the owner, so the Koin lookup runs again only when the hosting owner changes.
    return remember(owner) { owner.getViewModel<T>() }
}

// Walks the ContextWrapper chain until an Activity is found.
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Delegates to android.graphics.Color.parseColor, which throws IllegalArgumentException for
 * strings it cannot parse, such as a hex value with no leading '#'.
 */
fun Color.Companion.parse(colorString: String) = Color(android.graphics.Color.parseColor(colorString))
