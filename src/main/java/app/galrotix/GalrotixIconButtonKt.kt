/*
 * Draws a circular 40dp icon button in Compose, in two overloads: one takes a GalrotixIcon that
 * carries its own tint, and one takes an ImageVector with a separate tint. Both clip a box to a
 * circle, make it clickable only when a handler is given, and center a 24dp icon. A preview
 * renders the vector overload.
 */
package app.galrotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galrotix.icon.GalrotixIcon
import app.ui.theme.PassengerTestThemePreview

@Composable
fun GalrotixIconButton(icon: GalrotixIcon, modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null) {
    // The clip comes before the clickable modifier, so the press ripple is drawn inside the circle
    // rather than the square box.
    Box(modifier = modifier.size(40.dp)
        .clip(CircleShape)
        .then(when {
            // A null handler adds no clickable modifier, so the box shows no ripple and takes no
            // clicks.
            onClick != null -> Modifier.clickable { onClick.invoke() }
            else -> Modifier
        }), contentAlignment = Alignment.Center) {
        Icon(painter = rememberVectorPainter(icon.galrotixIconItem), modifier = Modifier.size(24.dp),
            contentDescription = null, tint = when (val tint = icon.tint) {
                // With no tint on the icon, it uses the surrounding content color and alpha, so it
                // follows its container's color and emphasis.
                null -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                else -> tint
            })
    }
}
/**
 * Same layout as the GalrotixIcon overload, but the tint is passed in.
 */
@Composable
fun GalrotixIconButton(icon: ImageVector, modifier: Modifier = Modifier,
    tint: Color? = null, onClick: (() -> Unit)? = null) {
    Box(modifier = modifier.size(40.dp)
        .clip(CircleShape)
        .then(when {
            onClick != null -> Modifier.clickable { onClick.invoke() }
            else -> Modifier
        }), contentAlignment = Alignment.Center) {
        Icon(painter = rememberVectorPainter(icon), modifier = Modifier.size(24.dp),
            contentDescription = null, tint = when (tint) {
                // Same fallback as the other overload, but driven by the tint parameter.
                null -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                else -> tint
            })
    }
}
@Preview
@Composable fun GalrotixIconButtonPreview(modifier: Modifier = Modifier) = PassengerTestThemePreview {
    // No handler is passed, so the preview shows the non-clickable path.
    GalrotixIconButton(icon = Icons.Filled.Close)
}
