/*
 * Builds a styled price string by combining the toman string resource with the price, so the
 * amount can be shown with the caller's color, size and weight.
 */
package app.payer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.compose.appendReplacedString
import app.resources7.StringResources
import app.util2.toLocaleDigits

@Composable
fun BuildAnnotatedString(
    price: Long,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
): AnnotatedString = buildAnnotatedString {
    // The price is converted to locale digits with the flag set to true, and the span style is
    // built from the three style parameters.
    appendReplacedString(
        stringResource(StringResources.toman),
        price.toLocaleDigits(true),
        SpanStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
    )
}
