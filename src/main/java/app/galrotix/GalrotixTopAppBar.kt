package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.icons.getArrowBackward
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import app.theme.IconsOutlinedSet

/**
 * A custom top app bar for the Galrotix application with a back button and title area.
 *
 * @param mode The app bar mode; not used by the current layout.
 * @param titleArea The title content.
 * @param modifier A modifier for styling and positioning the top app bar.
 * @param onBackPressed Callback triggered when the back button is pressed.
 * @param actions Optional composable content for additional actions in the top bar.
 */
@Composable
fun GalrotixTopAppBar(
    mode: TopAppBarMode,
    titleArea: TitleArea,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    actions: @Composable () -> Unit = {}
) {
    // Start padding is 12 and end padding 20 from the theme, so the back button sits nearer its
    // edge than the actions do.
    Column(
        modifier = modifier.padding(
            start = AppTheme.paddings.padding12,
            end = AppTheme.paddings.padding20
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 56dp row holds the back button and actions, centred vertically.
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GalrotixIconButton(
                icon = IconsOutlinedSet.INSTANCE.getArrowBackward(),
                onClick = onBackPressed
            )
            // Takes all free width, so the actions are pushed to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            actions()
        }
        // The title renders below the button row.
        titleArea.titleArea()
    }
}

@Preview
@Composable
private fun GalrotixTopAppBarPreview(modifier: Modifier = Modifier) {
    GalrotixPreviewTheme {

    }
}
