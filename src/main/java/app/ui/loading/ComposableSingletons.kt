/*
 * Holds one shared composable lambda that draws the localized retry button title: centred text
 * fixed at 24 dp high, in the outline button text style, recoloured to the light palette's primary
 * colour and set in semibold.
 */
package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import app.ui.theme.getTapsiLightColors
import app.ui.theme.outlineButtonTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import taxi.tapsi.passengers.R
import androidx.compose.ui.res.stringResource

/**
 * As an object, its lambda is created once on first access, and every caller that uses
 * retryButtonContent receives that same instance.
 */
object ComposableSingletons {
    // Content of the outlined retry button
    val retryButtonContent: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.ride_preview_retry_button_title),
            modifier = Modifier
                .wrapContentHeight()
                .height(Dp(24f)),
            style = MaterialTheme.typography.outlineButtonTextStyle.copy(
                color = getTapsiLightColors().primary,
                fontWeight = FontWeight.SemiBold
            ),
            textAlign = TextAlign.Center
        )
    }
}
