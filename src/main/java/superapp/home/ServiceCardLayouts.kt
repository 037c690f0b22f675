/*
 * Builds the home screen's service cards in Compose, in average, large and small variants, plus
 * row layouts that place two, three or four of them side by side. Each card maps the model's
 * status to a FabButtonState, which supplies the border brush colors, the content alpha, the
 * click-arrow drawable and whether the shimmer overlay is drawn. A card is clickable unless its
 * status is Inactive. A click passes a ServiceCardClickParams built from the model's service type,
 * call-to-action link and core-service flag up to the caller's handler. The row composables hold
 * no state: each one only fixes image size, aspect ratio, equal weights and 16.dp gaps, and hands
 * the same click callback to every card.
 */
package superapp.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.badge2.Badge
import app.compose.UrlImage
import app.resources7.ServiceCardClickParams
import app.superapp2.SuperAppComponent
import app.superapp2.SuperAppComponent.SuperAppComponentStatus
import app.ui.theme.bodyActionableBold
import app.ui.theme.title2

/**
 * Average card: a white rounded tile with the status brush, an optional badge in the top-end
 * corner, and the image and title stacked in a column that fills the tile.
 */
@Composable
fun AverageCardLayoutComponent(
    model: SuperAppComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier
) {
    // The `when` is used as an expression with no `else`, so it covers every status. A new status
    // value will not compile until it is mapped here. The same mapping is repeated in each card
    // variant.
    val fab = when (model.status) {
        SuperAppComponentStatus.Promoted -> FabButtonState.Promoted()
        SuperAppComponentStatus.Active -> FabButtonState.Normal()
        SuperAppComponentStatus.Inactive -> FabButtonState.Inactive()
    }
    // The caller's modifier comes first, so its aspect ratio and weight size the card before the
    // background is painted. `clip` sits before `clickable`, which keeps the press ripple inside
    // the 8.dp rounded corners. With `enabled` false for Inactive cards, taps do nothing and show
    // no ripple. The params are built inside the lambda, so they read the model at tap time.
    val cardModifier = modifier
        .background(Color.White, RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .backgroundRadiusBrush(colors = fab.color)
        .clip(RoundedCornerShape(8.dp))
        .clickable(
            enabled = model.status != SuperAppComponentStatus.Inactive,
            onClick = {
                onServiceCardClick(
                    ServiceCardClickParams(
                        selectedService = model.serviceType,
                        link = model.callToActionLink,
                        isCoreService = model.isCoreService
                    )
                )
            }
        )

    // Box children draw in declaration order, so the badge is drawn first, the shimmer covers it,
    // and the column with image and title is drawn on top of both.
    Box(modifier = cardModifier) {
        // A null badge emits nothing, so the card has no empty row in the corner.
        model.badge?.let { badge ->
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Badge(type = badge)
            }
        }
        // The Box's own scope is passed so the placeholder can call `matchParentSize` and cover
        // exactly this card.
        ShimmerPlaceholder(boxScope = this, fab = fab)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every child of this column is weighted, so the image and title split the column
            // height 1.5 to 1. For example, a 100.dp-tall card gives 60.dp to the image slot and
            // 40.dp to the title slot.
            UrlImage(
                url = model.image,
                modifier = Modifier
                    .size(imageSize)
                    .align(alignment = Alignment.CenterHorizontally)
                    .alpha(fab.alpha)
                    .weight(1.5f),
                contentDescription = model.title,
                true
            )

            // The title takes the same alpha as the image, so the two fade together for a given
            // status. Its 14.dp bottom padding sits inside its weighted slot.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(bottom = 14.dp)
                    .alpha(fab.alpha)
                    .weight(1f),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.title2,
                text = model.title,
                style = MaterialTheme.typography.bodyActionableBold
            )
        }
    }
}

/**
 * Four small cards, each with weight 1 and three 16.dp spacers between them. Width is shared
 * equally, and aspectRatio(0.75f) makes height = width / 0.75. For example, a 360.dp row leaves
 * 312.dp after the spacers, so each card is 78.dp wide and 104.dp tall.
 */
@Composable
fun FourSmallComponentLayout(
    first: SuperAppComponent,
    second: SuperAppComponent,
    third: SuperAppComponent,
    fourth: SuperAppComponent,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        SmallCardLayoutComponent(
            model = first,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        SmallCardLayoutComponent(
            model = second,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        SmallCardLayoutComponent(
            model = third,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        SmallCardLayoutComponent(
            model = fourth,
            imageSize = 56.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
        )
    }
}

/**
 * Large card: same status mapping, click handling and layering as the average card. Inside, a
 * centered image sits above a start-aligned title and a click-arrow drawable chosen by the state.
 */
@Composable
fun LargeCardLayoutComponent(
    model: SuperAppComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier
) {
    val fab = when (model.status) {
        SuperAppComponentStatus.Promoted -> FabButtonState.Promoted()
        SuperAppComponentStatus.Active -> FabButtonState.Normal()
        SuperAppComponentStatus.Inactive -> FabButtonState.Inactive()
    }

    // The modifier order matches the average card: caller sizing, then the white rounded
    // background and brush, then the clip before `clickable` so the ripple stays rounded. Inactive
    // cards are not clickable.
    val cardModifier = modifier
        .background(color = Color.White, shape = RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .backgroundRadiusBrush(colors = fab.color)
        .clip(RoundedCornerShape(8.dp))
        .clickable(
            enabled = model.status != SuperAppComponentStatus.Inactive,
            onClick = {
                onServiceCardClick(
                    ServiceCardClickParams(
                        selectedService = model.serviceType,
                        link = model.callToActionLink,
                        isCoreService = model.isCoreService
                    )
                )
            }
        )

    // Declaration order again puts the badge under the shimmer and the content column above both.
    Box(modifier = cardModifier) {
        model.badge?.let { badge ->
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Badge(type = badge)
            }
        }
        ShimmerPlaceholder(boxScope = this, fab = fab)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No child here has a weight, so the image, title and arrow keep their own sizes and
            // are centered vertically as one group.
            UrlImage(
                url = model.image,
                modifier = Modifier
                    .size(imageSize)
                    .alpha(fab.alpha)
                    .align(alignment = Alignment.CenterHorizontally),
                contentDescription = model.title,
                true
            )
            // The title is aligned to the start edge with a 16.dp inset. `TextAlign.Center` only
            // changes the result when the title wraps onto several lines.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Start)
                    .alpha(fab.alpha)
                    .padding(start = 16.dp),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.title2,
                text = model.title,
                style = MaterialTheme.typography.bodyActionableBold
            )
            // `size(50.dp)` comes before the padding, so the 16.dp start and top padding are taken
            // out of the 50.dp box. The drawable is drawn at 34 by 34.dp.
            Image(painter = painterResource(fab.clickRes),
                contentDescription = "click",
                modifier = Modifier
                    .size(50.dp)
                    .padding(start = 16.dp, top = 16.dp)
                    .align(alignment = Alignment.Start)
                    .alpha(fab.alpha),
            )

        }
    }
}

/**
 * Small card: the outer clickable area is transparent and has no brush. The brush, badge, shimmer
 * and image live in an inner tile, and the title sits below the tile. A tap on either the tile or
 * the title fires the click.
 */
@Composable
fun SmallCardLayoutComponent(
    model: SuperAppComponent,
    imageSize: Dp,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    modifier: Modifier
) {
    val fab = when (model.status) {
        SuperAppComponentStatus.Promoted -> FabButtonState.Promoted()
        SuperAppComponentStatus.Active -> FabButtonState.Normal()
        SuperAppComponentStatus.Inactive -> FabButtonState.Inactive()
    }
    // The clip and the `enabled` rule cover the whole card, title included. Inactive cards ignore
    // taps.
    val cardModifier = modifier
        .background(Color.Transparent, RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable(
            enabled = model.status != SuperAppComponentStatus.Inactive,
            onClick = {
                onServiceCardClick(
                    ServiceCardClickParams(
                        selectedService = model.serviceType,
                        link = model.callToActionLink,
                        isCoreService = model.isCoreService
                    )
                )
            })

    Box(modifier = cardModifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tile's height is width / 1.09. In a 78 by 104.dp card from
            // FourSmallComponentLayout, the tile is about 71.6.dp tall. With the 4.dp spacer that
            // leaves about 28.4.dp for the title, and the column centers everything vertically.
            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .backgroundRadiusBrush(colors = fab.color)
                    .aspectRatio(1.09f)
                    .align(alignment = Alignment.CenterHorizontally)
            ) {
                // The badge is anchored to the tile's top-end corner, not to the whole card.
                model.badge?.let { badge ->
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Badge(type = badge)
                    }
                }
                // This receives the inner tile's scope, so the promoted shimmer covers only the
                // tile and not the title.
                ShimmerPlaceholder(boxScope = this, fab = fab)
                // The image is centered in the tile at the requested size, and its alpha comes
                // from the status.
                UrlImage(
                    url = model.image,
                    modifier = Modifier
                        .size(imageSize)
                        .align(alignment = Alignment.Center)
                        .alpha(fab.alpha),
                    contentDescription = model.title,
                    true
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .alpha(fab.alpha),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.title2,
                text = model.title,
                style = MaterialTheme.typography.bodyActionableBold
            )
        }
    }
}

/**
 * Three average cards with 64.dp images. Width is split equally after two 16.dp spacers, and
 * height = width / 1.18. For example, a 360.dp row gives cards about 104.dp wide and 88.dp tall.
 */
@Composable
fun ThreeAverageComponentLayout(
    first: SuperAppComponent,
    second: SuperAppComponent,
    third: SuperAppComponent,
    onServiceCardClick: (ServiceCardClickParams) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        AverageCardLayoutComponent(
            model = first,
            imageSize = 64.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(1.18f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        AverageCardLayoutComponent(
            model = second,
            imageSize = 64.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(1.18f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        AverageCardLayoutComponent(
            model = third,
            imageSize = 64.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(1.18f)
                .weight(1f)
        )
    }
}


/**
 * One large card on the left and a column with two stacked average cards on the right. Both halves
 * share the width equally and use the same 0.55 ratio, so the column is exactly as tall as the
 * large card. For example, a 360.dp row gives each half 172.dp of width and about 312.7.dp of
 * height.
 */
@Composable
fun ThreeCombinedComponentLayout(
    first: SuperAppComponent,
    second: SuperAppComponent,
    third: SuperAppComponent,
    onServiceCardClick: (ServiceCardClickParams) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        LargeCardLayoutComponent(
            model = first,
            imageSize = 112.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.55f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // `weight(1f)` decides this column's width in the row. The aspect ratio then fixes its
        // height to match the large card beside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.55f)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both stacked cards are weighted, so they split the column height equally after the
            // 16.dp spacer. In the 312.7.dp example, each card gets about 148.4.dp.
            AverageCardLayoutComponent(
                model = second,
                imageSize = 80.dp,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier
                    .aspectRatio(1.18f)
                    .weight(1f)

            )
            Spacer(modifier = Modifier.height(16.dp))
            AverageCardLayoutComponent(
                model = third,
                imageSize = 80.dp,
                onServiceCardClick = onServiceCardClick,
                modifier = Modifier
                    .aspectRatio(1.18f)
                    .weight(1f)
            )
        }
    }
}

/**
 * Two average cards with 80.dp images. In a 360.dp row, each card is 172.dp wide and about
 * 145.8.dp tall (172 / 1.18).
 */
@Composable
fun TwoAverageComponentLayout(
    first: SuperAppComponent,
    second: SuperAppComponent,
    onServiceCardClick: (ServiceCardClickParams) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        AverageCardLayoutComponent(
            model = first,
            imageSize = 80.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(1.18f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        AverageCardLayoutComponent(
            model = second,
            imageSize = 80.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(1.18f)
                .weight(1f)
        )
    }
}

/**
 * Two large cards with 112.dp images. The 0.65 ratio makes them shorter than the 0.55 card in the
 * combined layout: in a 360.dp row, about 264.6.dp tall for 172.dp of width.
 */
@Composable
fun TwoLargeComponentLayout(
    first: SuperAppComponent,
    second: SuperAppComponent,
    onServiceCardClick: (ServiceCardClickParams) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        LargeCardLayoutComponent(
            model = first,
            imageSize = 112.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.65f)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
        LargeCardLayoutComponent(
            model = second,
            imageSize = 112.dp,
            onServiceCardClick = onServiceCardClick,
            modifier = Modifier
                .aspectRatio(0.65f)
                .weight(1f)
        )
    }
}

// Shimmer overlay filling the card, shown only for promoted cards.
@Composable
fun ShimmerPlaceholder(boxScope: BoxScope, fab: FabButtonState) {
    // Any state other than Promoted emits no node at all, so no hidden overlay is left on the
    // card.
    when (fab) {
        is FabButtonState.Promoted -> {
            // `with(boxScope)` makes the card's BoxScope the receiver, which brings
            // `matchParentSize` into reach from outside the Box lambda. Unlike `fillMaxSize`, it
            // takes the Box's size after the other children are measured and does not change that
            // size.
            with(boxScope) {
                Box(modifier = Modifier.shimmerAnimation().matchParentSize())
            }
        }

        else -> {}
    }
}
