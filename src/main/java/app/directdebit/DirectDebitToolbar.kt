/*
 * Three overloads wrap ScreenToolbar: one with an empty title and a caller-supplied back action,
 * one that pops the back stack of LocalNavigation, and one that turns a null title into an empty
 * string.
 */
package app.directdebit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.ScreenToolbar
import app.navigation4.LocalNavigation

@Composable
fun DirectDebitToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    ScreenToolbar(
        title = "",
        onBackPressed = onBackPressed,
        modifier = modifier,
    )
}

@Composable
fun DirectDebitToolbar(
    title: String?,
    modifier: Modifier = Modifier,
) {
    val navController = LocalNavigation.current

    // Resolves to the overload taking title and onBackPressed; popBackStack runs only when back is
    // pressed, not during composition.
    DirectDebitToolbar(
        title ?: "",
        onBackPressed = { navController.popBackStack() },
        modifier = modifier,
    )
}

@Composable
fun DirectDebitToolbar(
    title: String?,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenToolbar(
        title = title ?: "",
        onBackPressed = onBackPressed,
        modifier = modifier,
    )
}
