/*
 * Builds the super app home header in Compose: a top area, then an activity widget card, then a
 * grid of service cards laid out row by row. SuperAppHeaderFace is the entry point. It takes a
 * notification view model from the current activity to read a loyalty value. A feature flag and a
 * parameter pick the top area: either a remote banner image that slides into place or a logo above
 * loyalty and announcement banners. Services turns each grid row into a layout with a fixed number
 * of cards. Two Modifier extensions draw a radial-gradient rounded background and a looping
 * shimmer sweep.
 */
package superapp.home

import activitywidget.viewmodel.ActivityWidgetViewModel
import app.activitywidget.ActivityWidgetCard
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.NotificationViewModel
import superapp.banner.Banner
import banner.BannersComponent
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import app.state.Resource
import app.compose.LocalActivity
import app.compose.animate
import app.compose.state
import app.compose.supportDirection
import app.ui.space.Space
import app.feature.FeatureFlags
import passenger.R
import app.resources7.ServiceCardClickParams
import app.superapp2.ServiceGrid
import app.superapp2.ServiceGridRow.ServiceGridRowType
import app.superapp2.SuperAppBannerEvent
import taxi.tap30.passenger.datastore.HomePageItem
import app.ui.theme.PassengerNewTheme
import app.ui.theme.h1Bold
import app.ui.theme.title2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import superapp.banner2.SuperAppTopBanner

/**
 * Draws the grid title with 24dp above and 16dp below, then one layout per row in list order. Each
 * row is followed by a 12dp gap.
 */
@Composable
fun Services(
    serviceGrid: ServiceGrid,
    modifier: Modifier = Modifier,
    onServiceCardClick: (ServiceCardClickParams) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier.padding(start = 4.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)) {
            Text(
                text = serviceGrid.title,
                style = MaterialTheme.typography.h1Bold,
                color = MaterialTheme.colors.title2
            )
        }
        serviceGrid.rows.forEach { serviceRow ->
            when (serviceRow.type) {
                // TwoLarge and TwoAverage rows read indexes 0 and 1, so such a row needs at least
                // two components or indexing throws; any extra components are ignored. The three-
                // and four-card types likewise need three and four.
                ServiceGridRowType.TwoLarge -> {
                    TwoLargeComponentLayout(
                        serviceRow.superAppComponents[0],
                        serviceRow.superAppComponents[1],
                        onServiceCardClick
                    )
                }
                ServiceGridRowType.TwoAverage -> {
                    TwoAverageComponentLayout(
                        serviceRow.superAppComponents[0],
                        serviceRow.superAppComponents[1],
                        onServiceCardClick
                    )
                }
                ServiceGridRowType.ThreeCombined -> {
                    ThreeCombinedComponentLayout(
                        serviceRow.superAppComponents[0],
                        serviceRow.superAppComponents[1],
                        serviceRow.superAppComponents[2],
                        onServiceCardClick
                    )
                }
                ServiceGridRowType.ThreeAverage -> {
                    ThreeAverageComponentLayout(
                        serviceRow.superAppComponents[0],
                        serviceRow.superAppComponents[1],
                        serviceRow.superAppComponents[2],
                        onServiceCardClick
                    )
                }

                ServiceGridRowType.FourSmall -> {
                    FourSmallComponentLayout(
                        serviceRow.superAppComponents[0],
                        serviceRow.superAppComponents[1],
                        serviceRow.superAppComponents[2],
                        serviceRow.superAppComponents[3],
                        onServiceCardClick
                    )
                }
                else -> {}
            }
            // Runs for every row, including row types the when skips, so an unhandled row still
            // leaves a 12dp gap.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Lays out the header column top to bottom. The top area depends on the banner flags, and the
 * activity widget and service grid always follow it.
 */
@Composable
fun SuperAppHeaderFace(
    serviceGrid: ServiceGrid,
    homePageData: Resource<HomePageItem>,
    superAppTopBanner: Resource<Banner>,
    activityWidgetViewModel: ActivityWidgetViewModel,
    onAnnouncementBannerClicked: (HomePageItem) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
    onBannerClicked: (SuperAppBannerEvent) -> Unit,
    onBannerLinkClicked: (SuperAppBannerEvent) -> Unit,
    onBannerSeen: (SuperAppBannerEvent) -> Unit,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onActivityWidgetCardClicked: () -> Unit,
    onDriverImageClicked: (String) -> Unit,
    isSuperAppBannersEnabled: Boolean
) {
    // Requires the current activity to be a ViewModelStoreOwner and throws otherwise. The remember
    // keys are constants, so the view model is looked up once and reused on later recompositions.
    val viewModel = LocalActivity.current
        .let { it as? ViewModelStoreOwner }
        ?.let { owner -> remember(null, null) { owner.getViewModel(null, NotificationViewModel::class, null) } }
        ?: throw Exception("LocalActivity.current (which is ${LocalActivity.current} is not a ViewModelStoreOwner")
    // Read on every recomposition; only the logo-and-banners branch below uses it.
    val loyaltyValue = viewModel.state().value.loyalty
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both the global flag and the caller's flag must be true. Kotlin's Boolean `and`
        // evaluates both sides without short-circuiting.
        if (FeatureFlags.superAppBanners.enabled and isSuperAppBannersEnabled) {
            PassengerNewTheme {
                val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
                // The starting shift is 36% of the screen width in dp. For example, a 400dp-wide
                // screen gives 144dp, applied as -144 in left-to-right layouts and +144 in
                // right-to-left ones.
                val bannerOffset = LocalConfiguration.current.screenWidthDp * 0.36f
                // The banner image starts shifted off-screen and slides in once it has loaded
                val offsetState = rememberSaveable { mutableStateOf(if (isLtr) bannerOffset * -1 else bannerOffset) }
                // When the image loads, success resets the offset to 0. The animate call then
                // tweens the image from its shifted start to 0 over 400 ms with ease-out. Because
                // the state is saveable, a restored screen keeps the 0 and does not slide again.
                SuperAppTopBanner(
                    banner = superAppTopBanner,
                    onClick = onBannerClicked,
                    onLinkClick = onBannerLinkClicked,
                    onBannerSeen = onBannerSeen
                ) { imageUrl ->
                    GlideImage(
                        imageModel = { imageUrl },
                        modifier = Modifier
                            .fillMaxWidth()
                            .supportDirection()
                            .offset(x = animate(offsetState.value, tween(durationMillis = 400, easing = EaseOut)).dp),
                        imageOptions = ImageOptions(alignment = Alignment.BottomEnd, contentScale = ContentScale.FillWidth),
                        success = { image ->
                            offsetState.value = 0f
                            image.imageBitmap?.let { imageBitmap ->
                                Image(
                                    bitmap = imageBitmap,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomEnd),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                        }
                    )
                }
            }
        } else {
            // Fallback header: a 48dp top gap, the logo, then the loyalty and announcement
            // banners, all inset 16dp horizontally.
            Space(48.dp)
            LogoImage(modifier = Modifier.padding(horizontal = 16.dp))
            BannersSection(
                loyalty = loyaltyValue,
                homePageData = homePageData,
                onAnnouncementBannerClicked = onAnnouncementBannerClicked,
                onLoyaltyBannerClicked = onLoyaltyBannerClicked,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Shown under either top area. Its own visibility comes from the activity widget state.
        ActivityWidgetSection(
            activityWidgetViewModel,
            onActivityWidgetCardClicked = onActivityWidgetCardClicked,
            onDriverImageClicked = onDriverImageClicked,
        )
        Services(serviceGrid, Modifier.padding(horizontal = 16.dp), onServiceCardClick)
        Space(16.dp)
    }
}

/**
 * Visibility is animated by expanding and shrinking vertically from the state flag. The card is
 * drawn only when a widget object is present, so a visible state with no widget animates empty
 * content.
 */
@Composable
fun ActivityWidgetSection(
    activityWidgetViewModel: ActivityWidgetViewModel,
    modifier: Modifier = Modifier,
    onActivityWidgetCardClicked: () -> Unit,
    onDriverImageClicked: (String) -> Unit,
) {
    // Read through state() on each recomposition, so changes in the view model's state redraw this
    // section.
    val viewState = activityWidgetViewModel.state().value

    AnimatedVisibility(
        visible = viewState.isActivityWidgetVisible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        if (viewState.activityWidget != null) {
            ActivityWidgetCard(
                activityWidget = viewState.activityWidget,
                progress = viewState.progress,
                modifier = modifier,
                onDriverImageClicked = { imageUrl -> onDriverImageClicked(imageUrl) },
                onActivityWidgetCardClicked = { onActivityWidgetCardClicked() },
            )
        }
    }
}

/**
 * Wraps BannersComponent and adds 8dp above and below, inside whatever padding the caller's
 * modifier already holds.
 */
@Composable
fun BannersSection(
    loyalty: Int,
    homePageData: Resource<HomePageItem>,
    onAnnouncementBannerClicked: (HomePageItem) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(top = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        BannersComponent(
            points = loyalty,
            homePageData = homePageData,
            onAnnouncementClicked = onAnnouncementBannerClicked,
            onLoyaltyBannerClicked = onLoyaltyBannerClicked
        )
    }
}

/**
 * Draws a rounded rectangle behind the content, filled with a radial gradient from the centre
 * color through the middle color to the end color.
 */
fun Modifier.backgroundRadiusBrush(
    colors: FabColors
) = drawBehind {
    val cornerRadius = 8f
    val colorStops = arrayOf(
        0.0f to colors.startColor,
        0.5f to colors.centerColor,
        1.0f to colors.endColor
    )

    // The radius is 70% of the larger side. For a 100x40 px box that is 70 px, while the corners
    // lie about 54 px from the centre, so the end color sits outside the box and the corners show
    // roughly the 0.77 point of the gradient.
    val radialBrush = Brush.radialGradient(
        *colorStops, center = Offset(size.width / 2, size.height / 2), radius = 0.7f * size.maxDimension
    )

    // The 8 is scaled by density to turn it into pixels; at density 2.5 the corners are 20 px.
    drawRoundRect(
        brush = radialBrush,
        topLeft = Offset(0f, 0f),
        size = size,
        cornerRadius = CornerRadius(cornerRadius * density, cornerRadius * density)
    )
}

/**
 * Shows the fixed logo drawable with 16dp of space below it.
 */
@Composable
fun LogoImage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo_english),
            contentDescription = "logo"
        )
    }
}

/**
 * Uses composed so each element that takes this modifier gets its own infinite transition. The
 * progress value runs from 0 to 2000 over 1500 ms, and each cycle, including the first, waits 700
 * ms before it moves. Each cycle restarts from 0.
 */
fun Modifier.shimmerAnimation() = composed {

    val transition = rememberInfiniteTransition()
    val progress by transition.animateFloat(
        initialValue = 0f, targetValue = 2000f, animationSpec = infiniteRepeatable(
            animation = tween(delayMillis = 700, durationMillis = 1500, easing = LinearEasing), repeatMode = RepeatMode.Restart
        )
    )
    // Appends the shimmer draw after the receiver modifier, so it paints behind the content of
    // this element.
    this.then(
        drawBehind {
            val cornerRadius = 8f
            // The gradient axis starts at the top-right corner and its end moves down and left by
            // progress pixels, not dp. For example, with width 300 and progress 1000, the axis
            // runs from (300,0) to (-700,1000). The white peak at 0.5 then lies at (-200,500),
            // with transparent edges at 0.3 and 0.7 on either side.
            drawRoundRect(
                brush = Brush.linearGradient(
                    0.3f to Color.Transparent, 0.5f to Color.White.copy(1f), 0.7f to Color.Transparent,
                    start = Offset(size.width, 0f), end = Offset(size.width - progress, progress)
                ),
                topLeft = Offset(0f, 0f),
                size = size,
                cornerRadius = CornerRadius(cornerRadius * density, cornerRadius * density)
            )
        }
    )
}
