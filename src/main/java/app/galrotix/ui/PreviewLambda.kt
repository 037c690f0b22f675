/*
 * Preview entry point holding one remembered boolean that decides whether the bottom sheet is
 * composed, with a button emitted beside the sheet at the same level.
 */
package app.galrotix.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.galrotix.ActionLayout
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.icon.GalrotixIcon
import app.galrotix.paragraph.AlignmentProvider
import app.galrotix.paragraph.GalrotixParagraphConfig
import app.theme.AppTheme
import androidx.compose.foundation.layout.ColumnScope

/**
 * Shows GalrotixModalBottomSheet with a success icon, centered title and description, and one large
 * full-width pill button.
 */
@Composable
fun PreviewLambda() {
    // remember keeps the flag across recompositions, and starting it at true shows the sheet on
    // first composition without any tap.
    var showDialog by remember {
        mutableStateOf(true)
    }
    // Tapping only sets the flag to true, so it changes nothing while the sheet is already
    // showing.
    Button(
        onClick = {
            showDialog = true
        },
        content = { Text("Show dialog") }
    )
    // The sheet is in composition only while the flag is true, so it is composed afresh each time
    // it reappears.
    if(showDialog){
        // Only the action slot is supplied, and the button is composed inside that lambda.
        GalrotixModalBottomSheet(
            content = GalrotixModalContent.ModalIconContent(
                icon = GalrotixIcon(AppTheme.icons.spot.highPriority.light.success)),
            paragraphConfig = GalrotixParagraphConfig(
                layout = AlignmentProvider.CenterAlignment,
                title = "عنوان",
                description = "توضیحات"),
            actionLayout = ActionLayout.ActionWithExtra(
                action = {
                    GalrotixButton(
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Large,
                        shape = ChipShape.PillChip("دکمه"),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            )
        )
    }
}
