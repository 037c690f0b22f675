/*
 * Appends onTrue or onFalse depending on the flag; a branch left out appends nothing.
 */
package app.ui.effects

import androidx.compose.ui.Modifier

fun Modifier.conditional(
    condition: Boolean,
    onTrue: Modifier = Modifier,
    onFalse: Modifier = Modifier,
): Modifier {
    return then(
        if (!condition) {
            onFalse
        } else onTrue
    )
}
