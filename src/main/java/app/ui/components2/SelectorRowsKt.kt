package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.BaseGalrotixRow
import app.ui.icon.IconItem
import app.ui.theme.PassengerThemePreview

/**
 * Rows are disabled unless callers pass enabled = true, because the default is false. Any
 * RowContent is composed in BaseGalrotixRow's leading slot.
 */
@Composable
fun GalrotixSelectorRow(
    textFrameContent: PreviewText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconItem = IconItem.SpacerIcon,
    content: RowContent = RowContent.SpacerContent,
    selected: Boolean = false,
    enabled: Boolean = false,
    density: ListDensity = ListDensity.Standard,
) {
    BaseGalrotixRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        density = density,
        selected = selected,
        enabled = enabled,
        leading = { content.Content() }
    )
}

@Composable
fun SelectorRowPreview() {
    // Leaves enabled at its default of false.
    PassengerThemePreview {
        GalrotixSelectorRow(
            textFrameContent = PreviewText("Title"),
            onClick = {},
            content = RowContent.Value("Value")
        )
    }
}
