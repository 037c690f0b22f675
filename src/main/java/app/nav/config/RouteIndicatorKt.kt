/*
 * Draws one stop of a vertical route line in Compose: a short segment above an icon, and a segment
 * below it that stretches down the rest of the column. The IconStyle picks which segments are
 * painted. The previews render each style at 64 by 100 dp.
 */
package app.nav.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.conditional
import app.theme.AppTheme

/**
 * Tonal leaves the top segment transparent and Filled drops the bottom one. Any other style, such
 * as Outlined, paints both segments in backgroundColor.
 */
@Composable
fun RouteIndicator(
    state: IconStyle,
    icon: ImageVector,
    iconTint: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier,
) {
    // Line above the icon, left unpainted for the first stop of a route
    Box(
        modifier =
            Modifier.width(2.dp).height(12.dp)
                .conditional(Modifier.background(backgroundColor), state !is IconStyle.IconStyleTonal),
    )
    // The top segment keeps its 12 dp height even when unpainted, so the icon sits at the same
    // offset in every style. The icon's name doubles as its content description.
    Icon(imageVector = icon, contentDescription = icon.name, tint = iconTint)
    // Line below the icon, omitted for the last stop of a route
    if (state !is IconStyle.IconStyleFilled) {
        // weight(1F) gives this segment all the height left after the 12 dp segment and the icon.
        // In the previews that is 100 dp minus those two.
        Box(modifier = Modifier.width(2.dp).weight(1.0F).background(backgroundColor))
    }
}

/**
 * Tonal: transparent top segment, painted line below.
 */
@Preview
@Composable
fun previewFirstIndicator() =
    RouteIndicator(
        IconStyle.IconStyleTonal.INSTANCE,
        AppTheme.icons.filled.destination,
        AppTheme.colors.content.primary,
        AppTheme.colors.content.primary,
        Modifier.width(64.dp).height(100.dp),
    )

/**
 * Outlined: both segments painted.
 */
@Preview
@Composable
fun previewMiddleIndicator() =
    RouteIndicator(
        IconStyle.IconStyleOutlined.INSTANCE,
        AppTheme.icons.filled.destination,
        AppTheme.colors.content.primary,
        AppTheme.colors.content.primary,
        Modifier.width(64.dp).height(100.dp),
    )

/**
 * Filled: painted top segment, no line below.
 */
@Preview
@Composable
fun previewLastIndicator() =
    RouteIndicator(
        IconStyle.IconStyleFilled.INSTANCE,
        AppTheme.icons.filled.destination,
        AppTheme.colors.content.primary,
        AppTheme.colors.content.primary,
        Modifier.width(64.dp).height(100.dp),
    )

/**
 * Same Filled style as the last-stop preview, only with the plus icon.
 */
@Preview
@Composable
fun previewPlusIndicator() =
    RouteIndicator(
        IconStyle.IconStyleFilled.INSTANCE,
        AppTheme.icons.filled.plus,
        AppTheme.colors.content.primary,
        AppTheme.colors.content.primary,
        Modifier.width(64.dp).height(100.dp),
    )
