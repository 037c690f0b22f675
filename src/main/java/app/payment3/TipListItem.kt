/*
 * Shows one line of centred tip text in the h1 style, coloured by the caller.
 */
package app.payment3

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TipListItem(text: String, color: Color, modifier: Modifier = Modifier) {
    // The caller's modifier is passed through unchanged.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1
    )
}
