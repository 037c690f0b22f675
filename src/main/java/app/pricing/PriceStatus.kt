/*
 * Lays out a price line above a caption row in a top-start column, with a 2dp gap between them.
 * The caption is localized and drawn in the theme's tertiary colour and small body style. It can
 * be followed by an 18dp info icon, tinted with the primary content colour.
 */
package app.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme

/**
 * textStyles reaches only Price; the caption always uses the theme's small body style.
 */
@Composable
fun PriceStatus(
    price: String,
    currency: String,
    caption: String,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
    textStyles: TypographyStyles = TypographyStyles.LabelSmallLabelMedium.INSTANCE
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Price(
            price = price,
            currency = currency,
            style = textStyles
        )
        Spacer(Modifier.height(2.dp))
        // Vertical centring aligns the 18dp icon with the caption's text line.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = caption.localized(),
                color = AppTheme.colors.content.tertiary,
                style = AppTheme.typography.body.small
            )
            // When showIcon is false, the row holds only the caption and leaves no space for the
            // icon.
            if (showIcon) {
                // A null contentDescription leaves the icon out of accessibility services. The
                // tint replaces the vector's own colours, and the start padding separates it from
                // the caption.
                Image(
                    painter = rememberVectorPainter(image = AppTheme.icons.outlined.circledInfo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = AppTheme.paddings.padding4)
                        .size(18.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.content.primary)
                )
            }
        }
    }
}

/**
 * Rendered by the IDE preview tooling inside the preview theme.
 */
@Preview
@Composable
fun PriceStatusPreview() {
    GalrotixPreviewTheme {
    }
}
