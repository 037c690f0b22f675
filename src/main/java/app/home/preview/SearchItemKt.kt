/*
 * Draws one tappable search-result row and a loading placeholder with the same shape, using
 * Jetpack Compose. SearchItem shows either an image loaded from a URL or a bundled fallback icon.
 * Next to it are a title and subtitle stacked on the left, a distance on the right, and a thin
 * divider under the text. SearchItemShimmer repeats the same nested Row and Column layout with
 * fixed-size shimmer blocks, so rows keep a similar layout while data loads. The two previews
 * render each row for the IDE only, and no state is shared between the functions.
 */
package app.home.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.UrlImage
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.inputBody
import app.ui.theme.separator
import app.ui.theme.subtitle3
import app.ui.theme.xLarge

@Composable
fun SearchItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    imageUrl: String?,
    distance: String,
    onSearchItemClicked: () -> Unit
) {
    // Because clickable comes before padding in the chain, the touch target covers the full row
    // width, including the 16 dp side insets.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onSearchItemClicked.invoke()
                    }
                ).padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only a null imageUrl falls back to the drawable. Any non-null string goes to UrlImage at
        // a fixed 32 × 32 dp with no content description.
        if (imageUrl != null) {
            UrlImage(
                url = imageUrl,
                contentDescription = null,
                modifier =
                    Modifier.size(
                        width = 32.dp,
                        height = 32.dp
                    )
            )
        } else {
            // The fallback has no size modifier, so it draws at the drawable's own size, and it
            // carries a localized content description.
            Image(
                painter = painterResource(DrawableResources.ic_search_city_item),
                contentDescription = stringResource(StringResources.search_city_placeholder)
            )
        }
        Space(8.dp)
        // The text block and the divider share this column, so the separator starts after the
        // image and its 8 dp gap instead of under the icon.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(8.dp)
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives this column the width left over after the distance text is
                // measured, so the distance stays at the right edge and long titles are narrowed
                // instead.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.inputBody
                    )
                    Text(
                        text = subTitle,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Text(
                    text = distance,
                    color = MaterialTheme.colors.subtitle3
                )
            }
            Space(8.dp)
            // This 0.5 dp high Spacer with a background colour serves as the divider line.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.separator)
                    .height(0.5.dp)
            )
        }
    }
}

@Composable
fun SearchItemShimmer() {
    // Unlike SearchItem, this row is not clickable and adds 8 dp of vertical padding around its
    // contents.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 32 × 32 dp size matches the image slot in SearchItem.
        SearchResultShimmerLoading(
            32.dp,
            32.dp,
            shape = MaterialTheme.shapes.xLarge
        )
        Space(8.dp)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(8.dp)
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The two bars stand in for the title and subtitle, with a 16 dp gap between
                    // them.
                    SearchResultShimmerLoading(85.dp, 10.dp)
                    Space(16.dp)
                    SearchResultShimmerLoading(174.dp, 8.dp)
                }
                // This bar takes the place of the distance text on the right.
                SearchResultShimmerLoading(40.dp, 8.dp)
            }
            Space(8.dp)
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.separator)
                    .height(0.5.dp)
            )
        }
    }
}

@Preview
@Composable
fun SearchItemShimmerPreview() {
    PassengerPreview {
        SearchItemShimmer()
    }
}

@Preview
@Composable
fun SearchItemPreview() {
    PassengerPreview {
        // imageUrl is non-null here, so this preview takes the UrlImage branch rather than the
        // fallback icon.
        SearchItem(
            title = "Lulea",
            subTitle = "Lulea, Sweden",
            imageUrl = "",
            distance = "200",
            onSearchItemClicked = {}
        )
    }
}
