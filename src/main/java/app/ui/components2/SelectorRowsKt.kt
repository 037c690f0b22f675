package app.ui.components2

import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.BaseGalrotixRow
import app.ui.icon.IconItem
import app.ui.theme.PassengerThemePreview

/**
 * Rows are disabled unless callers pass enabled = true, because the default is false. The row is
 * one selectable item: selected and enabled go to its selection semantics, and the click is taken
 * only while enabled. Any RowContent is composed after the text.
 */
@Composable
fun GalrotixSelectorRow(
    text: PreviewText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconItem = IconItem.SpacerIcon,
    trailingContent: RowContent = RowContent.SpacerContent,
    selected: Boolean = false,
    enabled: Boolean = false,
    showDivider: Boolean = false,
    density: ListDensity = ListDensity.Standard,
) {
    BaseGalrotixRow(
        textFrameContent = text,
        onClick = null,
        modifier = modifier.selectable(selected = selected, enabled = enabled, onClick = onClick),
        leadingContent = icon,
        textFrameSize = density,
        showChevron = false,
        showDivider = showDivider,
        trailingContent = { trailingContent.Content() }
    )
}

@Composable
fun SelectorRowPreview() {
    // Leaves enabled at its default of false.
    PassengerThemePreview {
        GalrotixSelectorRow(
            text = PreviewText.JustTitle("Title"),
            onClick = {},
            trailingContent = RowContent.Value("Value")
        )
    }
}
