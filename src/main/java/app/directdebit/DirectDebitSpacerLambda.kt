/*
 * Draws a full-width divider, two dp high, in the theme's primary colour. The
 * AnimatedVisibilityScope receiver limits callers to AnimatedVisibility content blocks, though the
 * body never uses the scope.
 */
package app.directdebit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.DirectDebitSpacerLambda() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(MaterialTheme.colors.primary)
    )
}
