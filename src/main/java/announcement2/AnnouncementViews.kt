/*
 * Renders announcement banners in Compose: one shows only an image inside a fixed-height clickable
 * box, and the other shows an icon, a title and an animated arrow. Both wrap their content in
 * Banner, passing it the background color and the enabled flag. The preview gives the text banner
 * a 1×1 bitmap, so it takes the bitmap-icon branch.
 */
package announcement2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.animation.AnimatedArrow
import app.banner.Banner
import app.banner.BannerBitmapIcon
import app.banner.BannerIcon
import app.banner.BannerUrlImage
import app.resources7.DrawableResources
import app.update.Stabler
import app.state.stable
import app.ui.theme.PassengerPreview

/**
 * Preview entry point wrapped in PassengerPreview; its click handler does nothing.
 */
@Composable
internal fun AnnouncementBannerView() {
    PassengerPreview {
        AnnouncementTextBanner(
            imageBitmap = ImageBitmap(1, 1).stable(),
            title = "Announcement",
            titleColor = Color.White,
            backgroundColor = Color.Black,
            onBannerClicked = {}
        )
    }
}

@Composable
fun AnnouncementImageBanner(
    imageBitmap: Stabler<ImageBitmap>,
    backgroundColor: Color,
    enabled: Boolean = true,
    onBannerClicked: () -> Unit
) {
    Banner(
        backgroundColor = backgroundColor,
        enabled = enabled
    ) {
        // The box paints the background color itself and is fixed at 40 dp tall; clicks are
        // ignored while enabled is false.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .height(40.dp)
                .clickable(enabled = enabled, onClick = onBannerClicked),
            contentAlignment = Alignment.TopStart
        ) {
            BannerUrlImage(imageBitmap)
        }
    }
}

@Composable
fun AnnouncementTextBanner(
    imageBitmap: Stabler<ImageBitmap?>,
    title: String,
    titleColor: Color,
    backgroundColor: Color,
    iconSize: Float = 0.2f,
    enabled: Boolean = true,
    @DrawableRes iconResId: Int = DrawableResources.ic_subscription_white,
    onBannerClicked: () -> Unit
) {
    Banner(
        backgroundColor = backgroundColor,
        enabled = enabled
    ) {
        // A loaded bitmap takes precedence over the resource icon
        if (imageBitmap.unwrap() != null) {
            // The non-null assertion is reached only after the null check above, and the unwrapped
            // bitmap is wrapped again with stable() before it is passed on.
            BannerBitmapIcon(iconSize, imageBitmap.unwrap()!!.stable())
        } else {
            // The resource icon also receives the title and its color.
            BannerIcon(iconSize, iconResId, title, titleColor)
        }
        // Clicks reach onBannerClicked only through the arrow; the row and the title add no click
        // handling of their own.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 lets the title take the width left over after the arrow, which keeps the
            // arrow at the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor
            )
            AnimatedArrow(
                tint = titleColor,
                iconRes = DrawableResources.ic_left_orange,
                onClick = { onBannerClicked() }
            )
        }
    }
}
