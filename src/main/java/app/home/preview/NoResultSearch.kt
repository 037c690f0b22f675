/*
 * Shows an empty-search state: a column holding an illustration, a 32 dp gap, a headline and a
 * description line. The caller's modifier is extended with fillMaxWidth, so horizontal centering
 * spans the whole available width. The preview calls it with the default Modifier inside
 * PassengerPreview.
 */
package app.home.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getSubtitleLarge

@Composable
fun NotFoundSearchResult(
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The content description is passed positionally and reuses the headline string, so a
        // screen reader announces the same text shown just below the image.
        Image(
            painter = painterResource(DrawableResources.ic_search_no_result),
            stringResource(StringResources.search_no_result_text)
        )

        Space(space = 32.dp)

        Text(
            text = stringResource(StringResources.search_no_result_text),
            style = MaterialTheme.typography.getSubtitleLarge()
        )

        // The description uses the theme's subtitle2 style, while the headline above uses
        // getSubtitleLarge.
        Text(
            text = stringResource(StringResources.search_noresult_description),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

@Preview
@Composable
fun NotFoundSearchResultPreview() {
    PassengerPreview {
        NotFoundSearchResult()
    }
}
