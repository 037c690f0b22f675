/*
 * Renders a padded vertical panel with a tappable search field and a voice-search icon side by
 * side, followed by a full-width submit button. The field shows the given query, or a localized
 * search title when the query is null. Each of the three taps is passed straight to a
 * caller-supplied callback, and the composable keeps no state, so the caller must pass the current
 * query on every recomposition.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.PrimaryButton
import app.resources4.DrawableIds
import app.resources6.StringIds
import app.ui.theme.backgroundSecondary
import app.ui.theme.textInputPlaceholder

@Composable
fun SearchBottomSheet(
    query: String?, onSearchClicked: () -> Unit,
    onVoiceClicked: () -> Unit,
    onSubmitClicked: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The non-filling weight lets the field take leftover width without being forced to
            // stretch, so the fixed icon and spacer always keep their space; clip comes before
            // background so the fill is rounded, and clickable before padding so the whole padded
            // box takes taps.
            Text(
                query ?: stringResource(StringIds.search_title),
                style = MaterialTheme.typography.textInputPlaceholder,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f, false)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .clickable { onSearchClicked() }
                    .padding(14.dp)
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Size is applied before clickable and padding, so the touch target is the full 52dp
            // while the 14dp padding on each side leaves 52 − 28 = 24dp for the drawn icon.
            Image(
                painterResource(DrawableIds.ic_vsearch),
                contentDescription = stringResource(StringIds.search_voice_icon_description),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .size(52.dp)
                    .clickable { onVoiceClicked() }
                    .padding(14.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The submit button spans the full column width below the row.
        PrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = onSubmitClicked) {
            Text(stringResource(StringIds.search_submit))
        }
    }
}
