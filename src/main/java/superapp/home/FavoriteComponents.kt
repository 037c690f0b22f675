/*
 * Draws the home screen's location list: loading placeholders, a title header, and one tappable
 * row per item. RecentListComponent shows the header and then, for each entry in recents, a
 * RecentRowItem followed by a divider. Each row passes its own item back through
 * onRecentItemClicked when tapped. FavoriteItemShimmer and FavoriteTitleShimmer use the same sizes
 * and insets as the real header and row, so swapping placeholders for loaded content does not
 * shift the layout. No state is held here; the caller decides which pieces to show.
 */
package superapp.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.animation.Arrow
import app.compose.UrlImage
import app.favorite2.FavoriteItem
import app.resources7.StringResources
import app.qualetor.AggregatedEvvoMex
import app.ui.theme.PassengerPreview
import app.ui.theme.cardBody
import app.ui.theme.backgroundSecondary
import app.ui.theme.defaultBorder
import app.ui.theme.h1Bold
import app.ui.theme.lightGray
import app.ui.theme.onBackgroundSecondaryDark
import app.pack.themeCardColor
import app.ui.theme.tapsiShapes
import app.ui.theme.title2
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import unnamed.Shimmer

/**
 * Takes no data of its own and renders whatever RecentListComponentPreview renders.
 */
@Composable
fun FavoriteListComponentPreview() {
    RecentListComponentPreview()
}

/**
 * Builds a RegularFavoriteItem whose SmartLocation has a zero id, zero coordinates and a title
 * made of a fixed prefix followed by mock, so mock = 3 gives a title ending in " 3".
 */
@Composable
fun favMock(mock: Int) = FavoriteItem.RegularFavoriteItem(
    SmartLocation(0, Place(",", "", Coordinates(0.0, 0.0)), "کاربر $mock", SmartLocationType.FAVORITE, 0)
)


/**
 * Placeholder row shaped like RecentRowItem: a 40dp block in tapsiShapes.large where the icon
 * goes, a 16dp-high bar where the title goes, and the same trailing arrow. In each Shimmer,
 * gradientOffset equals the width.
 */
@Composable
fun FavoriteItemShimmer() {

    // The insets match RecentRowItem: 12 + 4 = 16dp at the start here, and 4 + 12 = 16dp there.
    // Top and end are 12dp in both.
    Row(
        Modifier
            .height(64.dp)
            .padding(12.dp)
            .padding(start = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Shimmer(
            height = 40.dp,
            width = 40.dp,
            gradientOffset = 40f,
            shape = tapsiShapes.large,
            baseColor = MaterialTheme.colors.background,
            highColor = MaterialTheme.colors.lightGray
        )

        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Shimmer(
                height = 16.dp,
                width = 250.dp,
                gradientOffset = 250f,
                shape = tapsiShapes.small,
                baseColor = MaterialTheme.colors.background,
                highColor = MaterialTheme.colors.lightGray
            )
        }

        // The weighted spacer takes the leftover width, which pushes the arrow to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart
        ) {
            Arrow(color = MaterialTheme.colors.onBackgroundSecondaryDark)
        }
    }

}

/**
 * Same 68dp height and the same title padding as the header in RecentListComponent, so the
 * placeholder fills exactly the slot the title will take.
 */
@Composable
fun FavoriteTitleShimmer() {

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .height(68.dp)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 24.dp, bottom = 16.dp)
    ) {

        Shimmer(
            height = 40.dp,
            width = 120.dp,
            gradientOffset = 120f,
            shape = tapsiShapes.small,
            baseColor = MaterialTheme.colors.background,
            highColor = MaterialTheme.colors.lightGray
        )
    }
}

/**
 * Emits two siblings, the header Box and the Column, with no container around them, so how they
 * stack depends on the caller's layout.
 */
@Composable
fun RecentListComponent(recents: List<AggregatedEvvoMex.SmartLocation>, onRecentItemClicked: (AggregatedEvvoMex.SmartLocation) -> Unit) {


    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(Color.White)
            .height(68.dp)
            .fillMaxWidth()
    ) {

        val titleString = stringResource(id = StringResources.favorites_title)
        Text(
            titleString,
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 16.dp),
            color = MaterialTheme.colors.title2,
            style = MaterialTheme.typography.h1Bold
        )
    }


    Column(
        modifier = Modifier.background(MaterialTheme.colors.themeCardColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A divider follows every row, including the last. An empty list leaves only the header.
        for (recent in recents) {
            RecentRowItem(recent, onRecentItemClicked)

            // The 72dp start inset is 4 + 12 padding, plus the 40dp icon, plus the title's 16dp
            // start padding, so the line starts under the title text.
            Divider(
                Modifier.padding(start = 72.dp, end = 20.dp),
                thickness = 0.5.dp,
                color = MaterialTheme.colors.defaultBorder
            )
        }
    }
}

@Composable
fun RecentRowItem(recent: AggregatedEvvoMex.SmartLocation, onRecentItemClicked: (AggregatedEvvoMex.SmartLocation) -> Unit) {




    // Modifier order matters here. The first 4dp padding sits outside clip and clickable, so the
    // tap and ripple area is inset by 4dp and rounded to the medium shape. The later padding lies
    // inside the tappable area.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onRecentItemClicked(recent) }
            .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The background is drawn before the 6dp padding, so the image is 28dp inside a 40dp
        // tinted shape.
        UrlImage(
            url = recent.iconUrl,
            modifier = Modifier
                .size(40.dp)
                .background(MaterialTheme.colors.backgroundSecondary, tapsiShapes.large)
                .padding(6.dp)
                .align(Alignment.CenterVertically)
        )

        // The weight takes the space the icon and arrow leave, and long titles are cut to one line
        // with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp),
            text = recent.title,
            color = MaterialTheme.colors.title2,
            style = MaterialTheme.typography.cardBody,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Box(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart
        ) {
            Arrow(color = MaterialTheme.colors.onBackgroundSecondaryDark)
        }
    }
}
