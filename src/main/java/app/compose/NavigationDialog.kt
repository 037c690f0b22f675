/*
 * Adds a navigation dialog destination that copies the caller's dismiss and secure-policy settings
 * but always turns off the platform default width, so content can size itself across the screen.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

/**
 * Content is passed through a lambda that forwards each back stack entry.
 */
fun NavGraphBuilder.fullWidthDialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry) -> Unit
) = dialog(
    route, arguments, deepLinks, DialogProperties(
        dialogProperties.dismissOnBackPress, dialogProperties.dismissOnClickOutside,
        dialogProperties.securePolicy, usePlatformDefaultWidth = false
    ), { content(it) }
)
