/*
 * Draws one hint row with an icon followed by a line of placeholder-styled text, on the theme
 * background. The caller supplies the icon loader, and the row passes that loader the icon URL and
 * the paragraph text. A separate preview function hands a prepared preview lambda to
 * PassengerPreview.
 */
package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.textInputPlaceholder

@Composable
fun HintParagraphItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    iconLoader: @Composable (String, String) -> Unit,
    text: String
) {
    // Padding comes before fillMaxWidth and background, so the background fills only the area
    // inside the 16dp horizontal insets.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp spaces on each side of the icon separate it from the row edge and from the text.
        Space(8.dp)
        // The loader draws the icon; it gets the icon URL and the paragraph text.
        iconLoader(iconUrl, text)
        Space(8.dp)
        // fillMaxWidth gives the text the rest of the row. TextAlign.Start aligns it to the
        // leading edge, which is the right side in right-to-left layouts.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.textInputPlaceholder
        )
    }
}

/**
 * Preview entry point that renders hintParagraphItemPreview inside PassengerPreview.
 */
@Composable
fun HintParagraphItemPreview() {
    PassengerPreview(HintParagraphPreviews.hintParagraphItemPreview)
}
