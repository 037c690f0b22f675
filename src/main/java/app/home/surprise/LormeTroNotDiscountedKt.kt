/*
 * Renders a full-width column explaining that an item is not discounted: a centered handle image,
 * a title, three bullet rows of description text, and a full-width button whose click calls
 * onDismiss. The caller's modifier is extended rather than replaced. PlaceholderRow draws each
 * bullet line from a string resource id.
 */
package app.home.surprise

import app.animation.Circle
import app.animation.PrimaryButton
import app.compose.touchable
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.cardBody
import app.ui.theme.onBackgroundSecondary
import app.ui.theme.textInputPlaceholder
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun LormeTroNotDiscounted(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            // no-op click handler
            .touchable { }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image reuses the title string as its content description, so screen readers announce
        // the title for the image as well as for the Text below.
        Image(
            painter = painterResource(DrawableResources.ic_handle_bottom_sheet),
            contentDescription = stringResource(StringResources.surprise_element_not_discounted_title),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Space(16.dp)
        Text(
            text = stringResource(StringResources.surprise_element_not_discounted_title),
            style = MaterialTheme.typography.cardBody
        )
        Space(16.dp)
        // The three descriptions are separated by 12dp, tighter than the 16dp around the title and
        // before the button.
        PlaceholderRow(StringResources.surprise_element_not_discounted_description1)
        Space(12.dp)
        PlaceholderRow(StringResources.surprise_element_not_discounted_description2)
        Space(12.dp)
        PlaceholderRow(StringResources.surprise_element_not_discounted_description3)
        Space(16.dp)
        // The column's 16dp horizontal padding still applies, so fillMaxWidth makes the button
        // span the column width less 32dp.
        PrimaryButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            onClick = { onDismiss() },
        ) { Text(stringResource(StringResources.got_it)) }
    }
}

/**
 * Lays out one bullet line: a dot, a 6dp gap, then the text for stringId, which must be a string
 * resource id.
 */
@Composable
fun PlaceholderRow(stringId: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 10dp top padding plus the 6dp size give the dot a 16dp tall slot, and Top alignment
        // keeps it near the top of the row even when the text wraps onto several lines.
        Circle(
            color = MaterialTheme.colors.onBackgroundSecondary,
            modifier = Modifier
                .padding(top = 10.dp)
                .size(6.dp)
                .align(Alignment.Top)
        )
        Space(6.dp)
        // CenterVertically only moves the text when it is shorter than the dot's 16dp slot;
        // otherwise the text sets the row height.
        Text(
            text = stringResource(stringId),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.textInputPlaceholder
        )
    }
}
