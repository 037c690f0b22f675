/*
 * Draws a full-width action bar: an optional theme-colored divider stacked above whatever the
 * given ActionLayout renders through InternalContent. The previews show a themed bar holding a
 * medium primary pill button, and the same button alone without the preview theme wrapper.
 */
package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme
import app.ui.theme.PassengerTestThemePreview

@Composable
fun GalrotixActionBar(
    content: ActionLayout,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showDivider defaults to true, so the border line is drawn unless a caller opts out;
        // Column places it above the content.
        if (showDivider) {
            Divider(
                color = AppTheme.colors.border.primary
            )
        }
        // Rendering is delegated to the layout object, so the bar adds nothing beyond the
        // full-width column and divider.
        content.InternalContent()
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Button preview",
)
@Composable
fun GalrotixActionBarPreview() {
    PassengerTestThemePreview {
            GalrotixActionBar(
                content = ActionLayout.ActionWithExtra(
                    action = {
                        GalrotixButton(
                            style = ButtonStyle.Primary,
                            size = ButtonSize.Medium,
                            shape = ChipShape.PillChip("دکمه go"),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                )
            )
    }
}

/**
 * Silences the naming lint because this function name starts with a lowercase letter.
 */
@Suppress("FunctionName")
@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Button preview",
)
@Composable
fun previewGalrotixButton() {
    GalrotixButton(
        style = ButtonStyle.Primary,
        size = ButtonSize.Medium,
        shape = ChipShape.PillChip("دکمه"),
        modifier = Modifier.fillMaxWidth()
    )
}
