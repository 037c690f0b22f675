package app.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.localized
import app.theme.AppTheme

/**
 * A price: its digits (in the language's digits, a plain number grouped by thousands), then its currency, each in the text style [style] gives for that part.
 */
@Composable
fun Price(
    price: String,
    currency: String,
    style: TypographyStyles,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding4),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(text = price.toLongOrNull()?.localized(true) ?: price.localized(), style = style.getDigitsTextStyle(currentComposer, 0), color = AppTheme.colors.content.primary)
        Text(text = currency, style = style.getCurrencyTextStyle(currentComposer, 0), color = AppTheme.colors.content.primary)
    }
}

/** The digits of [TypographyStyles.HeadlineMediumCustomDigits]: 32sp, weight 600, the rest default. */
val CustomDigitsTextStyle: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight(600))
