/*
 * Renders one saved favorite as a single compact row: a type icon, the title and address, and an
 * options icon. The icon is chosen by comparing the item's icon id with the home and work
 * smart-location ids. Only the trailing options icon reacts to taps, and it does nothing itself
 * beyond calling onExpandedClicked.
 */
package app.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.favorite2.FavoriteItem
import app.resources6.DrawableIds
import app.ui.theme.disabledSubtitle
import app.ui.theme.mediumTitle
import taxi.tap30.SmartLocationIcon

@Composable
fun CollapsedFavoriteCard(favoriteItem: FavoriteItem.RegularFavoriteItem, onExpandedClicked: () -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Only the HOME and WORK ids get their own drawables; any other id, including an unknown
        // one, falls back to the general favorite icon.
        val iconRes = when (favoriteItem.iconId) {
            SmartLocationIcon.HOME.id -> DrawableIds.ic_home_fav
            SmartLocationIcon.WORK.id -> DrawableIds.ic_work_fav
            else -> DrawableIds.ic_general_fav
        }
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
        // weight(1f) gives this column all the row width left after the two fixed-size icons, so
        // the options icon stays pinned at the end however long the text is.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and address are each capped at one line, so long values are cut off rather
            // than making the row taller.
            Text(favoriteItem.title, maxLines = 1, style = MaterialTheme.typography.mediumTitle)
            Text(
                favoriteItem.address,
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 1,
                style = MaterialTheme.typography.disabledSubtitle
            )
        }
        // The ripple is unbounded so it can spread past the 24dp icon, and remember keeps one
        // interaction source across recompositions.
        Image(
            painter = painterResource(DrawableIds.ic_option_fav),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onExpandedClicked
                )
        )
    }
}
