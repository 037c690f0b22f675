/*
 * Renders small colored badges in three forms: a number, a text pill or a plain dot. Badge picks
 * the composable from the sealed badge type, and each one fills its clipped shape with the
 * content's color. The number and pill forms share a 24dp-high pill shape with centered text in
 * the accent-contrast color.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import androidx.compose.material.Text

@Composable
fun Badge(badgeContent: BadgeContent, modifier: Modifier = Modifier) {
    // The when covers every subtype of the sealed class, so adding a new badge type requires a new
    // branch here.
    when (val badgeType = badgeContent.type) {
        is BadgeType.Numeral -> NumeralBadge(badgeType.number, badgeContent.color, modifier)
        is BadgeType.Pill -> PillBadge(badgeType.text, badgeContent.color, modifier)
        is BadgeType.Dot -> DotBadge(badgeContent.color, modifier)
    }
}

@Composable
fun PreviewBadge(preview: BadgePreview) = PassengerThemePreview(Modifier) {
    Badge(BadgeContent(preview.type, preview.color))
}

@Composable
fun DotBadge(color: BadgeColor, modifier: Modifier = Modifier) = Spacer(
    modifier
        .size(12.dp)
        .padding(3.dp)
        .clip(AppTheme.shapes.round8)
        .background(color.value)
)

@Composable
fun NumeralBadge(number: Int, color: BadgeColor, modifier: Modifier = Modifier) = Box(
    modifier
        .sizeIn(minWidth = 24.dp, minHeight = 24.dp, maxHeight = 24.dp)
        .clip(AppTheme.shapes.pill)
        .background(color.value),
    contentAlignment = Alignment.TopStart
) {
    Text(
        modifier = Modifier.align(Alignment.Center).padding(horizontal = AppTheme.paddings.padding8),
        text = number.localized(),
        style = AppTheme.typography.label.medium,
        color = AppTheme.colors.content.onAccent
    )
}

@Composable
fun PillBadge(text: String, color: BadgeColor, modifier: Modifier = Modifier) {
    Box(
        modifier
            .sizeIn(minWidth = 24.dp, minHeight = 24.dp, maxHeight = 24.dp)
            .clip(AppTheme.shapes.pill)
            .background(color.value),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = AppTheme.paddings.padding8, vertical = AppTheme.paddings.padding2),
            text = text.localized(),
            style = AppTheme.typography.body.xSmall,
            color = AppTheme.colors.content.onAccent
        )
    }
}
