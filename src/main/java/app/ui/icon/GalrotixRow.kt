/*
 * Builds a list row from a leading icon, a text frame and caller-supplied trailing content, plus
 * two helpers that can fill such a row. BaseGalrotixRow lays these out side by side and can add a
 * chevron and a hairline divider under the text area. LabelText fits a localized label on one line
 * by shrinking its font over successive layouts, then falls back to an ellipsis. CenteredSlot
 * gives trailing content a fixed-width cell centered in the row's height, as the preview shows.
 */
package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.localized
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.frame.TextFrame
import app.ui.space.Space

@Composable
fun BaseGalrotixRow(
    textFrameContent: PreviewText,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    leadingContent: IconItem,
    textFrameSize: ListDensity,
    showChevron: Boolean,
    showDivider: Boolean,
    trailingContent: @Composable RowScope.() -> Unit
) {
    // The click handler is attached only when onClick is non-null, so a null callback leaves the
    // row with no click behaviour at all.
    val clickableModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier

    // IntrinsicSize.Max limits the row to its tallest child's intrinsic height, so children using
    // fillMaxHeight, such as CenteredSlot, stretch to that height rather than to the parent's.
    Row(
        modifier = clickableModifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent.Content()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f), the text frame gets only the width left after the trailing
                // content, chevron and end space are measured.
                TextFrame(
                    textFrameContent,
                    Modifier.weight(1f),
                    textFrameSize
                )
                trailingContent()

                if (showChevron)
                    Image(
                        painter = rememberVectorPainter(AppTheme.icons.outlined.chevronRight),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppTheme.colors.content.tertiary)
                    )

                // The end space sits inside the inner row, so the divider below still spans under
                // it to the row's edge while starting after the leading icon.
                Space(AppTheme.paddings.padding16)
            }

            if (showDivider) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(AppTheme.colors.border.primary)
                )
            }
        }
    }
}

@Composable
internal fun LabelText(
    text: String,
    tint: Color,
) {
    val initialStyle = AppTheme.typography.body.xSmall
    // The floor is 80% of the starting size and is computed once, e.g. 12sp gives 9.6sp.
    val minFontSize = remember { initialStyle.fontSize * 0.8 }
    // Changing this state recomposes the Text, which lays out again and calls onTextLayout again,
    // so shrinking runs as a loop across layouts.
    val currentStyle = remember { mutableStateOf(initialStyle) }
    val isTruncated = remember { mutableStateOf(false) }
    val loc = text.localized()
    val originalMaxLines = 1
    val displayText = loc

    androidx.compose.material.Text(
        text = displayText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.paddings.padding4, vertical = 0.dp),
        color = tint,
        textAlign = TextAlign.Center,
        overflow = if (isTruncated.value) TextOverflow.Ellipsis else TextOverflow.Visible,
        maxLines = originalMaxLines,
        softWrap = false,
        onTextLayout = { textLayoutResult ->
            // Shrink the font step by step while it overflows; below the minimum size fall back to an ellipsis
            if (!isTruncated.value && textLayoutResult.hasVisualOverflow) {
                // Each pass takes 97% of the current size: from 12sp, seven passes reach about
                // 9.70sp, and the eighth step, about 9.41sp, falls below the 9.6sp floor.
                val newFontSize = currentStyle.value.fontSize * 0.97
                if (newFontSize > minFontSize) {
                    currentStyle.value = currentStyle.value.copy(
                        fontSize = newFontSize
                    )
                } else {
                    // Once set, the guard above skips all further shrinking and the overflow mode
                    // switches to Ellipsis at the last size reached.
                    isTruncated.value = true
                }
            }
        },
        style = currentStyle.value
    )
}

@Composable
internal fun CenteredSlot(
    content: @Composable () -> Unit
) {
    // The slot is always 64dp wide and centers its content both ways within whatever height the
    // parent allows.
    Box(
        modifier = Modifier
            .width(64.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Preview
@Composable
private fun GalrotixRowPreview() {
    GalrotixPreviewTheme {
        // The preview shows the plainest row: no click, a spacer icon, a title only, and an empty
        // centered slot.
        BaseGalrotixRow(
            textFrameContent = PreviewText.JustTitle("Title"),
            onClick = null,
            leadingContent = IconItem.SpacerIcon,
            textFrameSize = ListDensity.Standard,
            showChevron = false,
            showDivider = false,
            trailingContent = {
                CenteredSlot {
                }
            }
        )
    }
}
