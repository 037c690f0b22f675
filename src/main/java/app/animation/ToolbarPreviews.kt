/*
 * Provides three small preview composables for toolbar pieces: ToolbarText with an empty string,
 * ToolbarText with a sample word, and a back icon. The icon preview centers a 24dp image from the
 * app's drawable resources in whatever space it gets. Its content description comes from string
 * resources.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.resources8.StringResources

internal object ToolbarPreviews {
    /**
     * Renders ToolbarText with an empty string, the case where there is no title text.
     */
    internal val emptyToolbarText: @Composable () -> Unit = composableLambdaInstance(-1736754723, false) @Composable {
        ToolbarText(text = "")
    } as @Composable () -> Unit

    internal val toolbarText: @Composable () -> Unit = composableLambdaInstance(-1459763246, false) @Composable {
        ToolbarText(text = "Toolbar")
    } as @Composable () -> Unit

    /**
     * The Box fills its slot and centers its child, so the icon stays in the middle at any slot
     * size.
     */
    internal val backIcon: @Composable () -> Unit = composableLambdaInstance(-87461174, false) @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The image is fixed at 24dp whatever the drawable's own size, and screen readers
            // announce it through the content description.
            Image(
                painter = painterResource(id = DrawableIds.ic_back),
                contentDescription = stringResource(id = StringResources.navigate_back_content_description),
                modifier = Modifier.size(24.dp)
            )
        }
    } as @Composable () -> Unit
}
