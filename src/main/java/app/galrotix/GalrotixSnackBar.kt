/*
 * Draws a rounded status bar for a message. One ChatStore value picks the background, content tint
 * and default icon through three private when-mappings. GalrotixSnackBar combines these with a
 * title, an optional icon override and an optional close button. The mappings read AppTheme, so
 * they are composable and run inside the composition. A preview draws four sample bars.
 */
package app.galrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerThemePreview

/**
 * The caller's modifier goes only on the outer full-width row, which centers the inner pill. The
 * pill builds its own modifiers, so outside padding cannot reshape it.
 */
@Composable
fun GalrotixSnackBar(state: ChatStore, title: String, modifier: Modifier = Modifier, icon: Painter? = null, onCloseButton: (() -> Unit)? = null) {
    val bgColor = backgroundColor(state)
    val contentTint = contentColor(state)
    val defaultIcon = iconPainter(state)
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // Padding comes before clip and background, so the 20 side and 2 vertical insets stay
        // transparent and only the area inside them is rounded and filled.
        Row(
            modifier = Modifier
                .padding(horizontal = AppTheme.paddings.padding20)
                .padding(vertical = AppTheme.paddings.padding2)
                .clip(AppTheme.shapes.circle)
                .background(bgColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A passed icon replaces the state's default icon but is still tinted with the state's
            // content color.
            Icon(painter = icon ?: defaultIcon, contentDescription = null, tint = contentTint, modifier = Modifier.padding(AppTheme.paddings.padding12))
            // A weight with fill = false lets the text take at most the space left after the icon
            // and the trailing element. A short title keeps the pill narrow, and a long one wraps
            // to two lines.
            Text(text = title, style = AppTheme.typography.body.medium.copy(color = contentTint), textAlign = TextAlign.Center, maxLines = 2, modifier = Modifier
                .padding(vertical = AppTheme.paddings.padding12)
                .weight(weight = 1.0f, fill = false))
            // Without a callback no close button is drawn, and a 20 spacer keeps the text off the
            // pill's right edge.
            if (onCloseButton != null) {
                IconButton(
                    modifier = Modifier,
                    onClick = onCloseButton
                ) {
                    Icon(painter = rememberVectorPainter(AppTheme.icons.outlined.cross), contentDescription = AppTheme.icons.outlined.cross.name, tint = contentTint)
                }
            } else Space(AppTheme.paddings.padding20)
        }
    }
}

@Composable
@Preview(name = "GalrotixSnackBar", showBackground = true, backgroundColor = 0xffffffff)
private fun snackBarPreview() {
    PassengerThemePreview {
        GalrotixSnackBar(state = ChatStore.Inverse, title = "Success")
        GalrotixSnackBar(state = ChatStore.Error, title = "Error")
        GalrotixSnackBar(state = ChatStore.Info, title = "Info")
        GalrotixSnackBar(state = ChatStore.Inverse, title = "Your route no longer exists.", icon = rememberVectorPainter(AppTheme.icons.outlined.circledWarn), onCloseButton = {})
    }
}

/**
 * Each mapping's when has no else branch, so it must list every ChatStore case. Adding a state
 * needs a new branch in all three mappings.
 */
@Composable
private fun backgroundColor(status: ChatStore) = when (status) {
    ChatStore.Success -> AppTheme.colors.surface.positive
    ChatStore.Info -> AppTheme.colors.surface.accent
    ChatStore.Error -> AppTheme.colors.surface.negative
    ChatStore.Inverse -> AppTheme.colors.surface.inversePrimary
}

@Composable
private fun contentColor(status: ChatStore) = when (status) {
    ChatStore.Success -> AppTheme.colors.content.onPositive
    ChatStore.Info -> AppTheme.colors.content.onAccent
    ChatStore.Error -> AppTheme.colors.content.onNegative
    ChatStore.Inverse -> AppTheme.colors.content.onInverse
}

@Composable
private fun iconPainter(status: ChatStore): Painter = when (status) {
    ChatStore.Success -> rememberVectorPainter(AppTheme.icons.filled.checkmark)
    ChatStore.Info -> rememberVectorPainter(AppTheme.icons.filled.circledInfo)
    ChatStore.Error -> rememberVectorPainter(AppTheme.icons.filled.warn)
    ChatStore.Inverse -> rememberVectorPainter(AppTheme.icons.outlined.default)
}
