/*
 * Draws a tappable row with an icon and a title that hands its favorite item back to the caller
 * when tapped. The caller supplies the label, the drawable and the click handler, so one
 * composable can serve several actions on the same item.
 */
package app.favorites

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem

@Composable
fun FavoriteActionButton(
    onClick: (FavoriteItem.RegularFavoriteItem) -> Unit,
    favoriteItem: FavoriteItem.RegularFavoriteItem,
    title: String,
    @DrawableRes iconRes: Int
) {
    // Modifier order matters here. The 12dp top padding is applied before the clip and the click,
    // so that gap is not tappable. The rounded clip then limits the ripple to rounded corners. The
    // final 4dp padding sits inside the tappable area around the icon and text.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable { onClick(favoriteItem) }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(painterResource(iconRes), null, Modifier.size(24.dp))
        // The subtitle2 style is copied with the theme's onBackground color, so the label color
        // follows the theme rather than the style's default.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.onBackground)
        )
    }
}
