/*
 * Renders a full-width, flat, clickable card holding a single Text. The text shows a medium-weight
 * title, followed by a lighter subtitle in a second theme colour when one is given. A preview
 * composable shows the card with sample strings.
 */
package app.directdebit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.ui.theme.backgroundSecondary
import app.ui.theme.subTitle2
import app.ui.theme.title

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetSelectableItem(title: String, subtitle: String?, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        elevation = 0.dp
    ) {
        Text(
            text = buildAnnotatedString {
                // Only the title passes through localized(); the subtitle is appended exactly as
                // given.
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colors.title,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append(title.localized())
                }
                // With a null subtitle, only the title span is built, with no trailing spaces.
                if (subtitle != null) {
                    // Title and subtitle share one annotated string, so two spaces are the only
                    // gap between them on the line.
                    append("  ")
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colors.subTitle2,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(subtitle)
                    }
                }
            }, modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Design-time preview only; its click handler does nothing.
 */
@Preview
@Composable
fun BottomSheetSelectableItemPreview() {
    BottomSheetSelectableItem("Title", "Subtitle", onClick = {})
}
