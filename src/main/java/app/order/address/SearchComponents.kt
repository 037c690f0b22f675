/*
 * Compose pieces for an address search screen: a tappable search bar, a row for one search result,
 * and a loading placeholder row with an animated shimmer bar. SearchBox and SearchedQueryResult
 * only draw their content and pass taps to caller lambdas, and no state is shared between them.
 * SearchedQueryResultShimmer copies the result row's height and pin slot and hands its bar to
 * Shimmer. Shimmer drives two animations from one transition to sweep a three-colour gradient
 * diagonally across a fixed-size Spacer.
 */
package app.order.address

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pack.getSubTitle
import app.plate.model.SearchResultItem
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.ui.space.Space
import app.ui.toPx
import app.update.Async

/**
 * The clip comes before background and clickable, so both the fill and the press feedback stay
 * inside the rounded shape; padding comes last, so the whole 52.dp area takes taps while the
 * content is inset.
 */
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    cameraPositionAddress: Async<String>,
    onSearchClicked: () -> Unit,
) {
    // When the Async holds no data, the label falls back to the search_address_3dots string.
    val addressLabel = cameraPositionAddress.data
        ?: stringResource(StringResources.search_address_3dots)
    // TODO: make a chip layout
    Row(
        modifier
            .fillMaxWidth()
            .height(height=52.dp)
            .clip(shape=RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.surface)
            .clickable(onClick=onSearchClicked)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painterResource(DrawableRes.ic_search),
            contentDescription = null,
        )
        Space(8.dp)
        // One line with an ellipsis keeps a long address inside the fixed 52.dp height.
        Text(
            text = addressLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun SearchedQueryResult(
    modifier: Modifier = Modifier,
    searchResult: SearchResultItem,
    onSearchResultClicked: (SearchResultItem) -> Unit,
) {
    // The tap hands back the same SearchResultItem this row was built from.
    Row(
        modifier = modifier.fillMaxWidth()
            .height(64.dp)
            .clickable { onSearchResultClicked(searchResult) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painterResource(DrawableRes.ic_pin),
            contentDescription = null,
        )
        Space(8.dp)
        Text(
            text=searchResult.title,
            color=getSubTitle(MaterialTheme.colors),
            overflow=TextOverflow.Ellipsis,
            maxLines=1,
            style=MaterialTheme.typography.h3,
        )
    }
}

// TODO: use full estimated width instead of dummy 88.dp
@Composable
fun SearchedQueryResultShimmer(
    modifier: Modifier = Modifier
) {
    // The same full width, 64.dp height and leading pin as SearchedQueryResult keep rows from
    // shifting when the placeholders are swapped for real results.
    Row(
        modifier = modifier.fillMaxWidth()
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The surface tint draws the pin as a plain silhouette instead of the real icon.
        Icon(
            painterResource(DrawableRes.ic_pin),
            contentDescription = null,
            tint = MaterialTheme.colors.surface,
        )
        Space(8.dp)
        // The bar is 92.dp wide: 88.dp plus the 4.dp buffer.
        Shimmer(
            width=88.dp + 4.dp/*kinda buffer*/,
            height=8.dp,
            gradientWidth=40.dp,
            shape=MaterialTheme.shapes.small,
            background=MaterialTheme.colors.background,
            surface=MaterialTheme.colors.surface,
        )
    }
}

// TODO: maybe shift to app.ui.widget
@Composable
fun Shimmer(
    width: Dp,
    height: Dp,
    gradientWidth: Dp,
    shape: Shape,
    background: Color,
    surface: Color,
    modifier: Modifier = Modifier,
) {

    val boxWidthPx = width.toPx()
    val boxHeightPx = height.toPx()

    // Both animations use the same tween settings on one transition: 1000 ms, linear, a 200 ms
    // delay and Restart. This keeps the x and y offsets in step, so the gradient moves along a
    // single diagonal.
    val animation = rememberInfiniteTransition()
    // the gradient width is applied as its raw dp value, not converted to pixels
    val startOffsetX by animation.animateFloat(
        initialValue = boxWidthPx,
        targetValue = -gradientWidth.value,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
                delayMillis = 200,
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // For example, if width.toPx() gave 92 and height.toPx() gave 8, x would run from 92 to -40
    // while y runs from 0 to 48 in each cycle.
    val endOffsetY by animation.animateFloat(
        initialValue = 0f,
        targetValue = boxHeightPx + gradientWidth.value,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
                delayMillis = 200,
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The gradient start sits gradientWidth.value right of and above its end, so the
    // background-coloured band moves right to left and top to bottom. With the numbers above, the
    // first frame spans (132,-40) to (92,0), entirely outside the box.
    val brush = Brush.linearGradient(
        colors = listOf(
            surface,        // blocker
            background,     // visible blink
            surface,        // blind spot mainly
        ),
        start = Offset(
            x = startOffsetX + gradientWidth.value,
            y = endOffsetY - gradientWidth.value
        ),
        end = Offset(
            x = startOffsetX,
            y = endOffsetY
        )
    )

    // The Spacer is sized to exactly width by height, and background(brush, shape) confines the
    // sweep to that shape.
    Spacer(
        modifier=modifier.size(width,height).background(brush,shape),
    )
}
