/*
 * Draws a tappable tile: an icon with an optional small dot badge, a title, and an optional line
 * below that shows either a loading shimmer or a formatted count. The caller sets all content
 * through the parameters, and taps are passed to onClicked. The line below the title depends on
 * three inputs together: count must be non-null, resource decides between shimmer and value, and
 * showBadge must be true for the value text to appear.
 */
package app.payment3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources7.StringResources
import app.state.Loading
import app.state.Resource
import app.ui.theme.PassengerPreview
import app.ui.theme.information
import app.ui.theme.lightGray
import app.ui.theme.subtitle2
import app.ui.theme.title
import app.util2.toLocaleDigits
import unnamed.Shimmer

@Composable
fun ExtraPayView(
    resource: Resource<Unit>? = null,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    count: Int?,
    showBadge: Boolean = false,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // clickable comes before padding, so the 12dp vertical padding is part of the tap area.
    Column(
        modifier = modifier
            .clickable(onClick = onClicked)
            .padding(vertical = 12.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge slot is always supplied, but it draws nothing unless showBadge is true, so
        // without it only the icon shows.
        BadgedBox(
            badge = {
                if (showBadge) {
                    Spacer(
                        Modifier
                            .size(8.dp)
                            .background(MaterialTheme.colors.information, CircleShape)
                    )
                }
            }
        ) {
            // The content description is null, so screen readers skip the icon and the title text
            // carries the meaning.
            Icon(
                painterResource(iconRes),
                null,
                Modifier.size(24.dp)
            )
        }
        Text(
            text = stringResource(titleRes),
            style = MaterialTheme.typography.h3,
            color = MaterialTheme.colors.title
        )
        // A null count removes both the shimmer and the value line, leaving just the icon and
        // title.
        if (count != null) {
            // A null resource, the default, is not Loading, so it falls through to the value
            // branch. Only Loading swaps the value for a shimmer.
            if (resource is Loading) {
                Shimmer(
                    width = 120.dp, height = 20.dp,
                    gradientOffset = 40f,
                    shape = MaterialTheme.shapes.medium,
                    baseColor = MaterialTheme.colors.background,
                    highColor = MaterialTheme.colors.lightGray,
                )
            } else {
                // The value also needs showBadge. With count 1000 and no loading, showBadge false
                // shows nothing under the title, while true shows value_added filled with 1000 in
                // locale digits and thousands grouping.
                if (showBadge) {
                    Text(
                        text = stringResource(StringResources.value_added, count.toLocaleDigits(groupThousands = true)),
                        style = MaterialTheme.typography.subtitle1,
                        color = MaterialTheme.colors.subtitle2
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ExtraPayViewPreview() {
    PassengerPreview {
        // No resource is passed, so it stays null and the preview shows the count text.
        ExtraPayView(
            iconRes = android.R.drawable.ic_menu_add,
            titleRes = StringResources.value_added,
            count = 1000,
            showBadge = true,
            onClicked = {}
        )
    }
}
