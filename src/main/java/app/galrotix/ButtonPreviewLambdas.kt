/*
 * Holds a composable column lambda that stacks five FAB variants, with 20 dp of Space above,
 * between and below them, so that different mixes of icon, button, label and showLabel can be
 * compared. Every variant passes an empty onClicked, so taps do nothing.
 */
package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.ui.space.Space

object ButtonPreviewLambdas {
    internal val lambda1: @Composable ColumnScope.() -> Unit =
        {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Space(20.dp)
                FAB(
                    button = FabButton.TextButton("عنوان دکمه"),
                    label = "متن را وارد کنید",
                    onClicked = {}
                )
                Space(20.dp)

                // Same button and label as the first FAB, plus an IconOnlyMode icon.
                FAB(
                    icon = IconMode.IconOnlyMode(painterResource(DrawableIds.ic_warn_fill)),
                    button = FabButton.TextButton("عنوان دکمه"),
                    label = "متن را وارد کنید",
                    onClicked = {}
                )

                Space(20.dp)

                FAB(
                    button = FabButton.IconButton(painterResource(DrawableIds.ic_arrow_left_fat)),
                    label = "متن را وارد کنید",
                    onClicked = {}
                )

                Space(20.dp)
                // Passes no button argument, so FAB's default for button applies here.
                FAB(
                    icon = IconMode.IconOnlyMode(painterResource(DrawableIds.ic_warn_fill)),
                    label = "متن را وارد کنید",
                    showLabel = true,
                    onClicked = {}
                )

                Space(20.dp)
                // Omits label, so this one shows FAB's default for it.
                FAB(
                    icon = IconMode.IconOnlyMode(painterResource(DrawableIds.ic_warn_fill)),
                    showLabel = true,
                    onClicked = {}
                )

                // The trailing Space keeps 20 dp below the last FAB as well.
                Space(20.dp)
            }
        }
}
