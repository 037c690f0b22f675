/*
 * Builds preview content for SuperAppTopBanner: three hard-coded banners, each wrapped in Success,
 * are stacked in a Column with 24 dp gaps between them. Each banner gets its own image placeholder
 * lambda. All three lambdas draw the same drawable, and only the third stretches it across the
 * full width. Every onLinkClick, onBannerSeen and onClick is an empty lambda, so tapping or
 * showing a sample triggers nothing. The three samples differ in which optional parts they set:
 * the first has a button and long text, the second has long text only, and the third has just a
 * title.
 */
package superapp.banner2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import superapp.banner.Banner
import superapp.banner.BannerButton
import superapp.banner.BannerStyle
import superapp.banner.BannerText
import superapp.banner.BannerTitle
import androidx.compose.foundation.layout.ColumnScope
import app.resources7.DrawableResources
import app.ui.space.Space
import app.state.Success

/**
 * Keeping the placeholders and sample content as object properties means each one is created once,
 * when the object is first used. After that, every call of SuperAppTopBannerSample reuses the same
 * lambda instances.
 */
object SuperAppBannerComposables {

    /**
     * The String argument is never read, so whatever image value the banner passes in, this always
     * shows the same drawable at its own size with the default scaling. Because contentDescription
     * is null, accessibility services treat the image as decorative and skip it.
     */
    internal val firstBannerImagePlaceholder: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(DrawableResources.ic_add),
            contentDescription = null
        )
    }

    /**
     * Same body as firstBannerImagePlaceholder but used by the second banner, so changing one leaves the other banner
     * unaffected. The String argument is ignored here as well.
     */
    internal val secondBannerImagePlaceholder: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(DrawableResources.ic_add),
            contentDescription = null
        )
    }

    /**
     * This lambda also ignores its String argument, but it fills the width the parent allows and
     * scales the drawable with FillWidth, which keeps the aspect ratio. For example, a square
     * drawable in a 360 dp wide column is scaled to 360 dp wide and, with its ratio kept, 360 dp
     * tall. It is handed to the third banner, which has a title only, so the preview shows how a
     * full-width image looks next to minimal text.
     */
    internal val fullWidthImagePlaceholder: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(DrawableResources.ic_add),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }


    // The top banner preview: the three banners of topBannerSamples in a column
    @Composable
    fun SuperAppTopBannerSample() = Column(content = topBannerSamples)

    // Preview content: three top banners, the latter ones leaving the button and the text at their defaults
    internal val topBannerSamples: @Composable ColumnScope.() -> Unit = {

        SuperAppTopBanner(
            banner = Success(
                Banner(
                    bannerImage = "",
                    bannerButton = BannerButton(
                        backgroundColor = "#03703C",
                        title = "بزن بریم",
                        titleColor = "#FFFFFF",
                    ),
                    clickable = true,
                    link = "tapsi://profile",
                    id = "231",
                    bannerTitle = BannerTitle(
                        color = "#FFFFFF",
                        value = "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                    ),
                    bannerText = BannerText(
                        color = "#99FFFFFF",
                        value = "TAPSI-20 با کـد تخفیف  با کـد تخفیف  با کـد با کـد تخفیف  با کـد تخفیف  با کـد تخفیف  با کـد تخفیف v تخفیف  v v با کـد تخفیف با کـد تخفیف  ",
                    ),
                    bannerStyle = BannerStyle(
                        backgroundColor = "#048848",
                        isFullWidth = true
                    )
                )
            ),
            onLinkClick = {},
            onBannerSeen = {},
            onClick = {},
            modifier = Modifier,
            imagePlaceholder = firstBannerImagePlaceholder,
        )

        Space(space = 24.dp)

        SuperAppTopBanner(
            banner = Success(
                Banner(
                    bannerImage = "",
                    clickable = true,
                    link = "tapsi://profile",
                    id = "231",
                    bannerTitle = BannerTitle(
                        color = "#FFFFFF",
                        value = "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                    ),
                    bannerText = BannerText(
                        color = "#99FFFFFF",
                        value = " با کـد تخفیف  با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 با کـد تخفیف TAPSI-20 TAPSI-20با کـد تخفیف TAPSI-20 ",
                    ),
                    bannerStyle = BannerStyle(
                        backgroundColor = "#048848",
                        isFullWidth = true
                    )
                )
            ),
            onLinkClick = {},
            onBannerSeen = {},
            onClick = {},
            modifier = Modifier,
            imagePlaceholder = secondBannerImagePlaceholder,
        )

        Space(space = 24.dp)

        SuperAppTopBanner(
            banner = Success(
                Banner(
                    bannerImage = "",
                    clickable = true,
                    link = "tapsi://profile",
                    id = "231",
                    bannerTitle = BannerTitle(
                        color = "#FFFFFF",
                        value = "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                    ),
                    bannerStyle = BannerStyle(
                        backgroundColor = "#048848",
                        isFullWidth = true
                    )
                )
            ),
            onLinkClick = {},
            onBannerSeen = {},
            onClick = {},
            modifier = Modifier,
            imagePlaceholder = fullWidthImagePlaceholder,
        )
    }

}
