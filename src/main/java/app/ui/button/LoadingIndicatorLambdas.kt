/*
 * Holds one composable content lambda, usable inside an animated-visibility block, that draws a 24
 * dp progress indicator tinted with the theme's onPrimary color.
 */
package app.ui.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.LoadingProgressIndicator

internal object LoadingIndicatorLambdas {
    val `lambda-1`: @Composable (AnimatedVisibilityScope.() -> Unit) = { -> LoadingProgressIndicator(Modifier.size(24.dp), MaterialTheme.colors.onPrimary) }
}
