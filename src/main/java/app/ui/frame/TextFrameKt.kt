/*
 * Renders a block of preview text as a title, a description, or a title above a description,
 * stacked in a start-aligned column. TextFrame picks the column's vertical padding from the list
 * density, then branches on the PreviewText variant and passes each piece to the private Title and
 * Description composables. The density lookups supply theme paddings and the title style. A null
 * color on a variant makes the text fall back to a theme content color.
 */
package app.ui.frame

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview

@Composable
fun TextFrame(
    text: PreviewText,
    modifier: Modifier = Modifier,
    density: ListDensity = ListDensity.Standard,
) {
    val textFrameContent = text
    val textFrameSize = density
    Column(
        modifier = modifier.padding(vertical = getVerticalPadding(textFrameSize)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Worked out once before the branch, but only the title-and-description case uses it,
        // because a description shown alone has nothing above it to space from.
        val descriptionTopPadding = getDescriptionTopPadding(textFrameSize)
        when (textFrameContent) {
            is PreviewText.TitleAndDescription -> {
                // With justTitle false the title style follows density, so a Compact row with a
                // description gets the smaller body style.
                Title(
                    text = textFrameContent.title,
                    textStyle = getTitleTextStyle(
                        textFrameSize = textFrameSize,
                        justTitle = false
                    ),
                    color = textFrameContent.titleColor
                )

                Description(
                    text = textFrameContent.description,
                    topPadding = descriptionTopPadding,
                    color = textFrameContent.descriptionColor
                )
            }

            is PreviewText.JustTitle -> {
                // Passing justTitle true keeps a lone title at label.medium at either density.
                Title(
                    text = textFrameContent.title,
                    textStyle = getTitleTextStyle(textFrameSize = textFrameSize, justTitle = true),
                    color = textFrameContent.color
                )
            }

            is PreviewText.JustDescription -> {
                Description(
                    text = textFrameContent.description,
                    topPadding = 0.dp,
                    color = textFrameContent.color
                )
            }
        }
    }
}

@Composable
fun getVerticalPadding(textFrameSize: ListDensity): Dp {
    // There is no else branch, so adding a ListDensity value will not compile until this
    // and the other size lookups cover it.
    return when (textFrameSize) {
        ListDensity.Standard -> AppTheme.paddings.padding16
        ListDensity.Compact -> AppTheme.paddings.padding12
    }
}

@Composable
fun getTitleTextStyle(textFrameSize: ListDensity, justTitle: Boolean): TextStyle {
    // For example, Compact with a lone title gives label.medium, and Compact with a description
    // below gives body.medium.
    return if (justTitle) {
        AppTheme.typography.label.medium
    } else {
        when (textFrameSize) {
            ListDensity.Standard -> AppTheme.typography.label.medium
            ListDensity.Compact -> AppTheme.typography.body.medium
        }
    }
}

@Composable
fun getDescriptionTopPadding(textFrameSize: ListDensity): Dp {
    return when (textFrameSize) {
        ListDensity.Standard -> AppTheme.paddings.padding2
        // At Compact density the description sits directly under the title, with no gap.
        ListDensity.Compact -> 0.dp
    }
}

@Composable
private fun Title(
    text: String,
    textStyle: TextStyle,
    color: Color?,
) {
    // A null color means the theme's primary content color is used.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color ?: AppTheme.colors.content.primary,
        style = textStyle,
    )
}

@Composable
private fun Description(
    text: String,
    topPadding: Dp,
    color: Color?,
) {
    // The description style stays body.small at every density. A null color means the theme's
    // tertiary content color is used.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = topPadding)
            .fillMaxWidth(),
        color = color ?: AppTheme.colors.content.tertiary,
        style = AppTheme.typography.body.small,
    )
}

@Preview
@Composable
fun TextFramePreview() {
    PassengerThemePreview {
    }
}
