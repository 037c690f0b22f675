/*
 * Toolbar composables built from a back control followed by caller content. The title overload
 * wraps its string in ToolbarText and hands it to the content overload, which lays everything out
 * in one full-width row. That row uses the theme background, is at least 56dp tall and centers its
 * children vertically. CardBackButton is a separate 40dp clickable card in the background color.
 */
package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.ui.theme.smallButton
import app.passenger.ui2.ToolbarBackButton

/**
 * The opt-in is required because the clickable Card overload taking onClick is experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardBackButton(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    Card(
        modifier = modifier.size(40.dp),
        shape = MaterialTheme.shapes.smallButton,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.5.dp,
        onClick = onBackPressed
    ) {
    }
}



@Composable
fun ScreenToolbar(
    title: String,
    modifier: Modifier = Modifier,
    iconSource: Painter = painterResource(DrawableIds.ic_back),
    onBackPressed: () -> Unit
) {
    // The arguments are positional, so they must stay in the other overload's order: modifier,
    // onBackPressed, iconSource, content.
    ScreenToolbar(
        modifier,
        onBackPressed,
        iconSource,
        {
            ToolbarText(title)
        }
    )
}

@Preview(showBackground = true, locale = "en")
@Composable
fun ScreenToolbarPreview() {
    // Without a title argument, only the content overload matches these named arguments.
    ScreenToolbar(onBackPressed = {}, content = {})
}

@Composable
fun ToolbarText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        style = MaterialTheme.typography.h6,
    )
}

/**
 * Simple toolbar without right buttons: a back button followed by the given content
 */
@Composable
fun ScreenToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    iconSource: Painter = painterResource(DrawableIds.ic_back),
    content: @Composable () -> Unit = {}
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .heightIn(min = 56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToolbarBackButton(
            Modifier,
            tint = MaterialTheme.colors.primary,
            "",
            false,
            onClick = onBackPressed,
        )
        // With Start arrangement, the content sits right after the back button; ToolbarText's 8dp
        // start padding provides the gap between them.
        content()
    }
}
