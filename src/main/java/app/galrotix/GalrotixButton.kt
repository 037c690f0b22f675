/*
 * Draws a pill or circle button as a clipped, clickable Box. Colours come from the style unless
 * the caller overrides them, and the size sets both height and icon size. The ChipShape decides
 * whether a lone icon or a row of icon, title and icon is drawn. The loading check runs before the
 * content and replaces it.
 */
package app.galrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.state.Loading
import app.theme.AppTheme

/**
 * The design system's button. While [loadableState] is Loading, or Loaded with a resource that is
 * still loading, it shows a progress indicator instead of its content and takes no clicks.
 */
@Composable
fun GalrotixButton(
    style: ButtonStyle,
    size: ButtonSize,
    shape: ChipShape,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    loadableState: LoadableState? = null,
    onClick: () -> Unit = {},
) {
    // Loading covers two cases: the state is Loading itself, or it is Loaded and its loadableData
    // equals Loading. Any other state, including null, leaves the button clickable.
    val loading = loadableState == LoadableState.Loading ||
        (loadableState as? LoadableState.Loaded)?.loadableData == Loading
    val background = backgroundColor ?: when (style) {
        ButtonStyle.Primary -> AppTheme.colors.surface.brand
        ButtonStyle.Ghost -> Color.Transparent
    }
    val content = contentColor ?: when (style) {
        ButtonStyle.Primary -> AppTheme.colors.content.onBrand
        ButtonStyle.Ghost -> AppTheme.colors.content.primary
    }
    // A circle is exactly size.height wide, so 40 dp for Medium, with no horizontal padding. A
    // pill is at least that wide and is padded by padding16 on each side.
    val circle = shape is ChipShape.CircleChip
    // Clip comes before background, so the colour fills only the circle or pill. Clickable comes
    // after clip, so its ripple is clipped as well.
    Box(
        modifier = modifier
            .height(size.height)
            .then(if (circle) Modifier.width(size.height) else Modifier.defaultMinSize(minWidth = size.height))
            .clip(if (circle) AppTheme.shapes.circle else AppTheme.shapes.pill)
            .background(background)
            .clickable(enabled = !loading, onClick = onClick)
            .padding(horizontal = if (circle) 0.dp else AppTheme.paddings.padding16),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(size.iconSize), color = content, strokeWidth = 2.dp)
            // Returning from the Box lambda skips the icons and title, leaving only the indicator,
            // drawn in the content colour.
            return@Box
        }
        when (shape) {
            is ChipShape.CircleChip -> ButtonIcon(shape.iconPainter, shape.iconTint ?: content, size)
            is ChipShape.PillChip -> Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding8),
            ) {
                // A tint set on the shape overrides the content colour for every icon, but not for
                // the title.
                val tint = shape.iconTint ?: content
                // This when draws the leading slot: a JustIcon, a LeadingIcon, or the leading
                // painter of BothIcons. The second when draws the trailing slot, so BothIcons with
                // a title gives icon, title, icon.
                when (val icon = shape.iconContent) {
                    is IconContent.JustIcon -> ButtonIcon(icon.iconPainter, tint, size)
                    is IconContent.LeadingIcon -> ButtonIcon(icon.iconPainter, tint, size)
                    is IconContent.BothIcons -> ButtonIcon(icon.leadingPainter, tint, size)
                    else -> Unit
                }
                // A null title leaves only the icons in the row.
                shape.title?.let { Text(it, color = content, style = AppTheme.typography.label.medium) }
                when (val icon = shape.iconContent) {
                    is IconContent.TrailingIcon -> ButtonIcon(icon.iconPainter, tint, size)
                    is IconContent.BothIcons -> ButtonIcon(icon.trailingPainter, tint, size)
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Draws a decorative icon with no content description, sized to size.iconSize, so 20 dp for
 * Medium.
 */
@Composable
private fun ButtonIcon(painter: Painter, tint: Color, size: ButtonSize) {
    Icon(painter, contentDescription = null, modifier = Modifier.size(size.iconSize), tint = tint)
}
