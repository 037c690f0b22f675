/*
 * Draws one payment row in Compose from a GalrotixPaymentRowConfig, along with a preview and a
 * shimmer placeholder for the price area. The config state picks between shimmer placeholders and
 * the real leading icon and price content. Separately, the primary button title derived from the
 * state and the uncertain flag picks between a trailing pill button and a chevron. That same title
 * also decides whether the row itself takes clicks. Both the button and the row forward to the
 * single onClick callback.
 */
package app.payment5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.conditional
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.pricing.PriceStatus
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import theme.ColorPalette
import ui.dividers.GalrotixDivider
import unnamed.Shimmer

/**
 * The primary component of Galrotix Payment Row.
 *
 * The row shows a leading icon, the price with its unit and caption, and either a primary button
 * or a right chevron. While the state is [GalrotixPaymentRowState.DisabledRowState], shimmer
 * placeholders are shown instead of the icon and the price area.
 * The whole row is clickable only when there is no primary button.
 *
 * @param config type [GalrotixPaymentRowConfig] will configure the UI based on its state.
 * @param onClick it will be invoked as soon as it is clicked.
 * @param modifier type [Modifier] applied to the row.
 * @param showDivider type [Boolean] will create a Divider if set to true.
 */
@Composable
fun GalrotixPaymentRow(
    config: GalrotixPaymentRowConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    // Computed once so the row's click handling and the trailing button or chevron choice always
    // agree; it is evaluated even in the disabled state.
    val primaryButtonTitle = config.state.getPrimaryButtonTitle(config.uncertain)
    // The caller's modifier is chained first, so any padding it adds sits outside the clickable
    // area and its ripple.
    val modifierRow = modifier
        .fillMaxWidth()
        .conditional(
            Modifier
                .clickable(
                    onClick = onClick
                ),
            condition = primaryButtonTitle == null
        )
    Row(modifierRow, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        when {
            // Checked before leadingBackground, leadingIcon and leadingIconTint, so none of them
            // is called in the disabled state. The 32 dp circle with padding16 start matches the
            // icon box, so swapping states does not shift the layout.
            config.state is GalrotixPaymentRowState.DisabledRowState ->
                Shimmer(
                    width = 32.dp,
                    height = 32.dp,
                    gradientOffset = 32f,
                    shape = AppTheme.shapes.circle,
                    baseColor = ColorPalette.gray200,
                    highColor = ColorPalette.gray100,
                    modifier = Modifier.padding(start = AppTheme.paddings.padding16)
                )
            else ->
                Box(
                    modifier = Modifier
                        .padding(start = AppTheme.paddings.padding16)
                        .clip(CircleShape)
                        .size(32.dp)
                        .background(config.state.leadingBackground()),
                    contentAlignment = Alignment.Center
                ) {
                    // A null icon leaves a plain 32 dp coloured circle. Otherwise the 18 dp image
                    // is centred with 7 dp on each side, since (32 - 18) / 2 = 7.
                    config.state.leadingIcon()?.let {
                        Image(
                            painter = it,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            colorFilter = ColorFilter.tint(config.state.leadingIconTint())
                        )
                    }
                }
        }
        // The divider lives inside this column, so it starts after the icon and its padding.
        // Because the column has no end padding, the divider runs to the row's right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // End padding sits on this inner row rather than the column, so only the content stops
            // padding16 short of the edge, not the divider.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.paddings.padding12,
                        end = AppTheme.paddings.padding16,
                        bottom = AppTheme.paddings.padding12
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                when {
                    // The placeholder replaces both the price and the trailing chevron or button.
                    // Row clickability still follows the title computed above.
                    config.state is GalrotixPaymentRowState.DisabledRowState -> PaymentRowPlaceholder()
                    else -> {
                        // weight(1f) gives the price area all leftover width, pushing the chevron
                        // or button to the end. showIcon uses the same uncertain flag passed to
                        // getPrimaryButtonTitle.
                        PriceStatus(
                            price = config.price.getString(),
                            currency = config.unit.getString(),
                            caption = config.caption.getString(),
                            showIcon = config.uncertain,
                            modifier = Modifier.weight(1f)
                        )
                        // Because primaryButtonTitle is a local val, the else branch smart-casts
                        // it to non-null, which allows getString() on it.
                        if (primaryButtonTitle == null) Image(
                            painter = rememberVectorPainter(AppTheme.icons.outlined.chevronRight),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(AppTheme.colors.content.disable)
                        ) else GalrotixButton(
                            style = ButtonStyle.Primary,
                            size = ButtonSize.Medium,
                            shape = ChipShape.PillChip(primaryButtonTitle.getString()),
                            contentColor = AppTheme.colors.content.primary,
                            onClick = onClick
                        )
                    }
                }
            }
            if (showDivider) {
                GalrotixDivider(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
@Preview
private fun PaymentRowPreview() {
    // The preview content comes entirely from GalrotixPaymentPreview.rowStatesPreview, wrapped in
    // the preview theme.
    GalrotixPreviewTheme(content = GalrotixPaymentPreview.rowStatesPreview)
}

/**
 * Two 8 dp shimmer bars, 80 dp and then 112 dp wide, stacked at the start of the column.
 */
@Composable
internal fun PaymentRowPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Shimmer(
            width = 80.dp,
            height = 8.dp,
            gradientOffset = 80f,
            shape = AppTheme.shapes.round2,
            baseColor = ColorPalette.gray200,
            highColor = ColorPalette.gray100
        )
        // The column totals 8 + 16 + 8 = 32 dp, the same height as the leading circle.
        Spacer(modifier = Modifier.height(16.dp))
        Shimmer(
            width = 112.dp,
            height = 8.dp,
            gradientOffset = 80f,
            shape = AppTheme.shapes.round2,
            baseColor = ColorPalette.gray200,
            highColor = ColorPalette.gray100
        )
    }
}
