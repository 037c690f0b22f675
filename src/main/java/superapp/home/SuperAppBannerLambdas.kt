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
        // The grid is empty, every listener is IdleState and every callback is a no-op. Only the
        // first-pass flag is set to true.
        SuperAppPage(
            services = ServiceGrid(title = "services", grids = emptyList()),
            serviceCardClickParams = IdleState,
            onServiceClick = {},
            onSuperAppClick = {},
            onSuperAppBannerActivityEventListenerForToman = IdleState,
            onSuperAppBannerActivityEventListenerForRial = IdleState,
            onSuperAppBannerEvent = {},
            onActivationBannerEvent = {},
            onSafetyBannerEvent = {},
            onSafetyEvent = {},
            onActivityTopicEventListener = IdleState,
            getActivityTopics = {},
            onReqServiceState = {},
            onRequestWalletUpdate = {},
            onEditSuperAppGridRequested = {},
            isSuperAppFirstPass = true,
            modifier = Modifier,
        )
    }
}
