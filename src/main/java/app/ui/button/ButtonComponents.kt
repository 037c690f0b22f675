/*
 * Jetpack Compose buttons sharing one frame: PackButton sets content color and button text style,
 * then passes a slot to a wrapper lambda in which each variant draws its own shape, background and
 * click area. The slot shows the caller's content when idle and a progress indicator while
 * loading, each fading through AnimatedVisibility. Each variant animates its content color toward
 * a muted value when loading or disabled, and switches clicking off in the same cases.
 */
package app.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.common.LoadingProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.getOnButton
import app.ui.theme.getOnButtonDisable
import app.ui.theme.getSeparator

/**
 * wrapperContent receives the content-or-spinner slot and decides where it goes; if a wrapper
 * never invokes it, neither content nor spinner appears.
 */
@Composable
fun PackButton(
    isLoading: Boolean,
    contentColor: Color,
    content: @Composable () -> Unit,
    wrapperContent : @Composable (@Composable () -> Unit) -> Unit
){
    // Providing LocalContentColor makes icons inside content match the text color.
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        // The theme's button typography is copied with its color replaced, so text follows
        // contentColor.
        ProvideTextStyle(
            MaterialTheme.typography.button.copy(
                color = contentColor,
            )
        ) {
            wrapperContent {
                // Both visibility blocks sit in the wrapper's Box, so while isLoading changes, the
                // outgoing and incoming children overlap as one fades out and the other in.
                AnimatedVisibility(visible = !isLoading){
                    Box(contentAlignment = Alignment.Center) {
                        content()
                    }
                }
                AnimatedVisibility(visible = isLoading) {
                    // The spinner is fixed at 24dp and takes the theme's onPrimary color, not
                    // contentColor.
                    LoadingProgressIndicator(Modifier.size(24.dp), MaterialTheme.colors.onPrimary)
                }
            }
        }
    }
}

@Composable
fun PackOutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled : Boolean = true,
    isLoading : Boolean = false,
    borderColor : Color = MaterialTheme.colors.getSeparator(),
    primaryColor : Color = MaterialTheme.colors.primary,
    onClick : () -> Unit,
    content: @Composable () -> Unit
){
    // One Boolean picks the target, e.g. isLoading = false, enabled = false gives true and the
    // separator color; only enabled and not loading gives primaryColor, and animateColorAsState
    // eases between them.
    PackButton(
        isLoading = isLoading,
        contentColor = animateColorAsState(
            when(isLoading || !enabled){
                true -> MaterialTheme.colors.getSeparator()
                false -> primaryColor
            }
        ).value,
        content = content,
        wrapperContent = {content ->
            Box(
                modifier = modifier
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .clip(shape = RoundedCornerShape(24.dp))
                    .height(48.dp)
                    .clickable(onClick = onClick, enabled = enabled && !isLoading)
                    .padding(12.dp),
                contentAlignment = Alignment.Center) {
                // This content is the slot lambda from PackButton, shadowing the outer parameter,
                // so it draws the fade-switching content and spinner.
                content()
            }
        }
    )
}

@Composable
fun PackPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading : Boolean = false,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    primaryColor : Color = MaterialTheme.colors.primary,
    onClick : () -> Unit,
    content : @Composable () -> Unit
){
    // The background stays primaryColor in every state, so only the content color changes when
    // disabled or loading.
    PackButton(
        isLoading = isLoading,
        contentColor = animateColorAsState(
            when(!isLoading && enabled){
                true -> MaterialTheme.colors.getOnButton()
                false -> MaterialTheme.colors.getOnButtonDisable()
            }
        ).value,
        content = content,
        wrapperContent = {content ->
            Box(
                modifier = modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(primaryColor)
                    .clickable(enabled = enabled && !isLoading, onClick = onClick)
                    .height(48.dp)
                    .padding(contentPadding),
                contentAlignment = Alignment.Center) {
                content()
            }
        }
    )
}

/**
 * Borderless variant with 4dp padding and no fixed height, so its size follows the content.
 */
@Composable
fun PackPrimaryTextButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled : Boolean = true,
    onClick: () -> Unit,
    content:@Composable () -> Unit

){
    PackButton(
        isLoading = isLoading,
        contentColor = animateColorAsState(
            when(!isLoading && enabled){
                true -> MaterialTheme.colors.primary
                false -> MaterialTheme.colors.getSeparator()
            }
        ).value,
        content = content,
        wrapperContent = { content ->
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(24.dp))
                    .clickable(enabled = enabled && !isLoading, onClick = onClick)
                    .padding(4.dp),
                contentAlignment = Alignment.Center){
                content()
            }
        }
    )
}
