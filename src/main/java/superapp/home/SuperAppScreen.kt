/*
 * Builds the super-app home page in Compose. SuperAppPage stacks a header and then, depending on
 * the activity widget's visibility and the load state of the aggregated ride data, shows a loading
 * shimmer, a ride suggestion with recent destinations, content banners or a fallback message.
 * Banner sections appear only when the feature flag and bannersVisible are both true, and they
 * draw only when their own resource is Success. A remembered searchText is set by the header's
 * driver-image callback and drives SearchClearButton, an overlay drawn over the scrolling column
 * that shows an image for that text and clears it when the backdrop is tapped.
 */
package superapp.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import taxi.tap30.passenger.datastore.HomePageItem
import org.koin.androidx.compose.getViewModel
import activitywidget.viewmodel.ActivityWidgetViewModel
import superapp.banner.Banner
import app.ui.space.Space
import app.compose.slideDown
import app.compose.slideUp
import app.compose.state
import app.theme.AppTheme
import app.feature.FeatureFlags
import home.R
import app.resources7.ServiceCardClickParams
import com.skydoves.landscapist.glide.GlideImage
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.update.Stabler
import app.superapp2.ServiceGrid
import app.superapp2.SuperAppBannerEvent
import app.qualetor.AggregatedEvvoMex
import superapp.banner2.SuperAppContentBanner
import superapp.SuperAppInitException
import superapp.SuperAppInitFailure
import app.ui.theme.PassengerPreview
import app.pack.backdrop
import app.ui.theme.backgroundSecondary
import app.ui.theme.title

/**
 * Placeholder that mirrors the Success layout: a separator bar, a ride suggestion shimmer, another
 * separator, then a title shimmer and item shimmers.
 */
@Composable
fun FavoriteShimmer() {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
        RideSuggestionShimmer()
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FavoriteTitleShimmer()
            // The shimmer always shows three placeholder rows, whatever number of recent
            // destinations later loads.
            repeat(3) {
                FavoriteItemShimmer()
            }
        }
    }
}

/**
 * SuperAppPage shows this centered image and two texts when loading fails with NetworkFailure or
 * ServerFailure and no banners are available.
 */
@Composable
fun NoLocationAccessMessage(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(52.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.drawable_no_gps), contentDescription = "")
        Spacer(modifier = modifier.height(8.dp))
        Text(
            text = stringResource(R.string.superapp_smart_preview_no_location_title),
            color = MaterialTheme.colors.title
        )
        Text(
            text = stringResource(R.string.superapp_smart_preview_no_location_body),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws each banner in order, followed by 16dp of space, so there is also a gap after the last
 * banner.
 */
@Composable
fun ShowBanners(
    banners: Stabler<List<Banner>>,
    onBannerClicked: (event: SuperAppBannerEvent) -> Unit,
    onLinkClicked: (event: SuperAppBannerEvent) -> Unit,
    onBannerSeen: (event: SuperAppBannerEvent) -> Unit,
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The safe call means a null unwrapped list leaves the column empty instead of failing.
        banners.unwrap()?.forEach {
            SuperAppContentBanner(
                banner = it,
                onMessageClicked = onBannerClicked,
                onLinkClicked = onLinkClicked,
                onBannerSeen = onBannerSeen) { SuperAppContentBannerImage(it) }
            Space(AppTheme.paddings.padding16)
        }
    }
}

/**
 * Only Success draws anything. Fail, Loading and IdleState render nothing, so this section never
 * shows its own shimmer or error.
 */
@Composable
fun SuperAppContentBannerSection(
    superAppInsideBanners: Resource<Stabler<List<Banner>>>,
    onBannerClicked: (event: SuperAppBannerEvent) -> Unit,
    onLinkClicked: (event: SuperAppBannerEvent) -> Unit,
    onBannerSeen: (event: SuperAppBannerEvent) -> Unit,
) {
    when (superAppInsideBanners) {
        is Success -> ShowBanners(
            banners = superAppInsideBanners.data,
            onBannerClicked = onBannerClicked,
            onLinkClicked = onLinkClicked,
            onBannerSeen = onBannerSeen
        )

        is Fail -> Unit

        Loading -> Unit

        IdleState -> Unit
    }
}

/**
 * Main home screen. It takes loaded resources and callbacks from its caller and forwards them to
 * the header, ride section and banner sections; it owns only the search text and the scroll state.
 */
@Composable
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
fun SuperAppPage(
    serviceGrid: ServiceGrid,
    homePageData: Resource<HomePageItem>,
    onAnnouncementBannerClicked: (HomePageItem?) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
    superAppTopBanner: Resource<Banner>,
    superAppInsideBanners: Resource<Stabler<List<Banner>>>,
    onBannerClicked: (event: SuperAppBannerEvent) -> Unit,
    onBannerLinkClicked: (event: SuperAppBannerEvent) -> Unit,
    onBannerSeen: (event: SuperAppBannerEvent) -> Unit,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    loadableAggregatedEvvoMex: Resource<AggregatedEvvoMex?>,
    addFavoriteClicked: () -> Unit,
    onRecentItemClicked: (AggregatedEvvoMex.SmartLocation?) -> Unit,
    onRideSuggestionClicked: (AggregatedEvvoMex.EvvoMex?) -> Unit,
    onActivityWidgetCardClicked: () -> Unit,
    bannersVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Resolved through Koin. The same instance is passed to the header and read below to decide
    // whether the ride section is replaced by banners alone.
    val activityWidgetViewModel = getViewModel<ActivityWidgetViewModel>()
    // A Box lets SearchClearButton, composed after the column, draw on top of the scrolling
    // content.
    Box(modifier = Modifier.fillMaxSize()) {
        // Holds the value reported by the header's driver-image click. A non-empty value opens the
        // overlay, and an empty one hides it.
        val searchText = remember { mutableStateOf("") }
        val favListState = rememberScrollState()
        Column(
            modifier = modifier
                .background(MaterialTheme.colors.background)
                .verticalScroll(favListState)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When this flag is true, the ride data branch is skipped entirely and only the banner
            // section is offered.
            val showActivityWidget = activityWidgetViewModel.state().value.isActivityWidgetVisible
            SuperAppHeaderFace(
                serviceGrid = serviceGrid,
                homePageData = homePageData,
                superAppTopBanner = superAppTopBanner,
                activityWidgetViewModel = activityWidgetViewModel,
                onAnnouncementBannerClicked = onAnnouncementBannerClicked,
                onLoyaltyBannerClicked = onLoyaltyBannerClicked,
                onBannerClicked = onBannerClicked,
                onBannerLinkClicked = onBannerLinkClicked,
                onBannerSeen = onBannerSeen,
                onServiceCardClick = onServiceCardClick,
                onActivityWidgetCardClicked = onActivityWidgetCardClicked,
                onDriverImageClicked = {
                    searchText.value = it
                },
                isSuperAppBannersEnabled = bannersVisible,
            )

            // The widget is hidden here, so what appears under the header is chosen by the state
            // of the aggregated ride resource.
            if (showActivityWidget.not()) {
                when (loadableAggregatedEvvoMex) {
                    is Loading -> {
                        // Loading is the only state that shows the loading shimmer. IdleState
                        // renders nothing.
                        FavoriteShimmer()
                    }

                    IdleState -> Unit

                    is Success -> {
                        // Receives the whole Resource and reads its data. A null payload leads to
                        // the empty-favorites message.
                        EvvoMexSection(
                            evvoMex = loadableAggregatedEvvoMex,
                            onAddFavoriteClicked = addFavoriteClicked,
                            onRecentItemClicked = onRecentItemClicked,
                            onRideSuggestionClicked = onRideSuggestionClicked,
                            modifier = modifier
                        )
                        // In the Success branch, banners sit 32dp below the ride section.
                        Space(32.dp)
                        // Both the flag and bannersVisible must be true. Even then, nothing
                        // appears unless the inside-banner resource is Success.
                        AnimatedVisibility(
                            visible = FeatureFlags.superAppBanners.enabled and bannersVisible
                        ) {
                            SuperAppContentBannerSection(
                                superAppInsideBanners = superAppInsideBanners,
                                onBannerClicked = onBannerClicked,
                                onLinkClicked = onBannerLinkClicked,
                                onBannerSeen = onBannerSeen)
                        }
                    }

                    is Fail -> {
                        // Only a SuperAppInitException carries a failure. Any other throwable
                        // yields null, which falls to the empty-favorites case.
                        val fail =
                            (loadableAggregatedEvvoMex.throwble as? SuperAppInitException)?.failure
                        // Loaded banners take precedence over failure messages. For example, a
                        // NetworkFailure with two banners in the resource shows the banner
                        // section, not the no-location message, provided the flag and
                        // bannersVisible allow it.
                        if (superAppInsideBanners.data?.value?.isNotEmpty() == true){
                            AnimatedVisibility(FeatureFlags.superAppBanners.enabled and bannersVisible) {
                                SuperAppContentBannerSection(
                                    superAppInsideBanners = superAppInsideBanners,
                                    onBannerClicked = onBannerClicked,
                                    onLinkClicked = onBannerLinkClicked,
                                    onBannerSeen = onBannerSeen)
                            }
                        } else {
                            // Network and server failures share the no-location message. An
                            // error-message failure or a null failure shows the empty-favorites
                            // section.
                            when (fail) {
                                SuperAppInitFailure.NetworkFailure -> {
                                    NoLocationAccessMessage(Modifier.fillMaxWidth())
                                }

                                SuperAppInitFailure.ServerFailure -> {
                                    NoLocationAccessMessage(Modifier.fillMaxWidth())
                                }

                                is SuperAppInitFailure.ErrorMessageFailure -> {
                                    NoFavoriteSection(addFavoriteClicked, modifier)
                                }

                                // Reached for throwables that are not SuperAppInitException, as
                                // well as for exceptions whose failure is null.
                                null -> {
                                    NoFavoriteSection(addFavoriteClicked, modifier)
                                }
                            }
                        }
                    }
                }
            } else {
                // With the activity widget shown, the loading, success and failure branches are
                // all skipped, so only banners can appear here.
                AnimatedVisibility(FeatureFlags.superAppBanners.enabled and bannersVisible) {
                    SuperAppContentBannerSection(
                        superAppInsideBanners = superAppInsideBanners,
                        onBannerClicked = onBannerClicked,
                        onLinkClicked = onBannerLinkClicked,
                        onBannerSeen = onBannerSeen
                    )
                }
            }
            // Bottom padding after whichever branch rendered.
            Space(16.dp)
        }

        // Closing the overlay resets searchText to an empty string, which hides the overlay again.
        SearchClearButton(
            text = searchText.value,
            onClick = { searchText.value = "" },
        )
    }

}

@Composable
fun SuperAppPreview() {
    PassengerPreview {
    }
}

/**
 * Shows the ride suggestion block only when a suggestion exists. It then shows recent
 * destinations, or the empty-favorites message when there are none.
 */
@Composable
fun EvvoMexSection(
    evvoMex: Resource<AggregatedEvvoMex?>,
    onAddFavoriteClicked: () -> Unit,
    onRecentItemClicked: (AggregatedEvvoMex.SmartLocation?) -> Unit,
    onRideSuggestionClicked: (AggregatedEvvoMex.EvvoMex?) -> Unit,
    modifier: Modifier,
) {
    // If data is null or carries no suggestion, the suggestion and both separator bars are
    // omitted.
    val preview = evvoMex.data?.evvoMex
    preview?.let { smartPrv: AggregatedEvvoMex.EvvoMex ->
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
        RideSuggestionComponent(smartPrv, onRideSuggestionClicked)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
    }
    // Both a null payload and a null list become an empty list, so either case ends in
    // NoFavoriteSection.
    val destinationsList: List<AggregatedEvvoMex.SmartLocation> =
        evvoMex.data?.recentDestinations ?: emptyList()
    if (destinationsList.isEmpty()) {
        NoFavoriteSection(onAddFavoriteClicked, modifier)
    } else {
        RecentListComponent(destinationsList, onRecentItemClicked)
    }
}

/**
 * Full-screen overlay tied to the given text. It stays visible while the text is non-empty and
 * calls onClick when the backdrop is tapped.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SearchClearButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Uses the default fade for entering and a 150ms fade for leaving.
    AnimatedVisibility(
        visible = text.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(150))
    ) {
        // The caller's modifier is applied before fillMaxSize, the backdrop color and the click
        // handler.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.backdrop)
                .clickable { onClick.invoke() }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_small),
                contentDescription = null,
                modifier = Modifier.padding(16.dp).align(Alignment.TopStart)
            )
            // The current text is passed as the image model for Glide to load.
            GlideImage(
                { text },
                modifier = Modifier
                    .animateEnterExit(
                        enter = slideUp(tween(100)),
                        exit = slideDown(tween(200))
                    )
                    .align(Alignment.Center)
                    .size(264.dp)
                    .clip(RoundedCornerShape(156.dp))
                    // Consumes taps on the image so they don't reach the backdrop's click handler
                    .clickable { }
            )
        }
    }
}

/**
 * Wraps NoFavorite with full width plus 56dp top and 32dp bottom padding. These are chained after
 * the caller's modifier, so the caller's modifiers apply first.
 */
@Composable
fun NoFavoriteSection(
    onAddFavoriteClicked: () -> Unit,
    modifier: Modifier
) {
    NoFavorite(
        onAddFavoriteClicked, modifier
            .fillMaxWidth()
            .padding(top = 56.dp, bottom = 32.dp)
    )
}
