package superapp.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.ImageOptions
import app.state.IdleState
import app.superapp2.ServiceGrid
import app.ui.theme.PassengerPreview

// Banner image content, anchored to the bottom end of the banner box.
@Composable
fun BoxScope.SuperAppContentBannerImage(imageUrl: String) {
    // Because of matchParentSize, the image takes the box's size without adding to it, so the
    // other children set the banner's size.
    GlideImage(
        imageModel = { imageUrl },
        modifier = Modifier
            .fillMaxWidth()
            .matchParentSize()
            .align(Alignment.BottomEnd),
        imageOptions = ImageOptions(
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
        ),
    )
}

@Composable
fun SuperAppPagePreview() {
    PassengerPreview {
        // The grid is empty, every loadable part is IdleState and every callback is a no-op. Only
        // the banners flag is set to true.
        SuperAppPage(
            serviceGrid = ServiceGrid(title = "services", rows = emptyList()),
            homePageData = IdleState,
            onAnnouncementBannerClicked = {},
            onLoyaltyBannerClicked = {},
            superAppTopBanner = IdleState,
            superAppInsideBanners = IdleState,
            onBannerClicked = {},
            onBannerLinkClicked = {},
            onBannerSeen = {},
            onServiceCardClick = {},
            loadableAggregatedEvvoMex = IdleState,
            addFavoriteClicked = {},
            onRecentItemClicked = {},
            onRideSuggestionClicked = {},
            onActivityWidgetCardClicked = {},
            bannersVisible = true,
            modifier = Modifier,
        )
    }
}
