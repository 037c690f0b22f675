/*
 * Two buttons, one filled and one outlined, share a private helper that provides the content
 * colour and button text style and then passes a content slot to a layout lambda supplied by each
 * button. Each button builds its own rounded, clickable Box around that slot. Inside the slot, the
 * caller's content and a ChaseArcIndicator fade in and out according to loading. Colours animate
 * whenever enabled changes.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonDisable
import app.ui.theme.onButton
import app.ui.theme.onButtonDisable
import app.ui.theme.separator

/**
 * The modifier order matters here: clip comes before background and clickable so that the fill and
 * the ripple follow the 12dp corners. Padding comes last, so the clickable area includes the
 * padding.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = androidx.compose.ui.Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The colour is read through .value, so each animation frame recomposes the button with the
    // interpolated content colour.
    ApplicationButton(
        enabled = enabled,
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = when {
                enabled -> MaterialTheme.colors.onButton
                else -> MaterialTheme.colors.onButtonDisable
            }
        ).value,
        content = content,
        layout = { buttonContent ->
            val background by animateColorAsState(
                targetValue = if (enabled) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.buttonDisable
                }
            )

            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(background)
                    .clickable(onClick = onClick, enabled = enabled)
                    .height(52.dp)
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                // buttonContent is the slot built by ApplicationButton, and contentAlignment
                // centres both of its fading children. While one fades out and the other fades in,
                // the two overlap.
                buttonContent()
            }
        }
    )
}

/**
 * The border colour stays separator whether or not the button is enabled. Only the content colour
 * changes, between primary and separator.
 */
@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    ApplicationButton(
        enabled = enabled,
        loading = loading,
        contentColor = animateColorAsState(
            targetValue = if (enabled) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.separator
            }
        ).value,
        content = content,
        layout = { buttonContent ->
            val shape = RoundedCornerShape(12.dp)
            Box(
                modifier = modifier
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.separator,
                        shape = shape
                    )
                    .clip(shape)
                    .height(52.dp)
                    .clickable(onClick = onClick, enabled = enabled)
                    .padding(14.dp),
                contentAlignment = Alignment.Center,
            ) {
                buttonContent()
            }
        }
    )
}

@Composable
private fun ApplicationButton(
    enabled: Boolean,
    loading: Boolean,
    contentColor: Color,
    content: @Composable () -> Unit,
    layout: @Composable (@Composable () -> Unit) -> Unit
) {
    // Providing LocalContentColor lets icons and the loading indicator pick up the same animated
    // colour as the text.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Copying the colour into the typography style makes Text use contentColor even if the
        // theme's button style sets its own colour.
        ProvideTextStyle(
            MaterialTheme.typography.button.copy(color = contentColor)
        ) {
            layout {
                // Both visibilities are driven by the same loading flag, so exactly one of them is
                // targeted as visible at a time.
                AnimatedVisibility(visible = !loading) {
                    content()
                }
                // The indicator takes its colour from the provided content colour
                AnimatedVisibility(visible = loading) {
                    // A 52dp height minus 14dp padding on each side leaves 24dp of content height.
                    // With aspectRatio 1f, the indicator becomes a roughly 24dp square.
                    ChaseArcIndicator(
                        modifier = Modifier.aspectRatio(1f),
                        endColor = LocalContentColor.current,
                        startColor = LocalContentColor.current.copy(alpha = 0.7f)
                    )
                }
            }
        }
    }
}
