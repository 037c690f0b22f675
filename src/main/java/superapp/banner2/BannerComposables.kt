/*
 * Renders three sample banners, one after another, inside the passenger preview theme, so the
 * SuperAppContentBanner layout can be checked against different content. Each sample builds a
 * Banner by hand, passes no-op lambdas for every callback and supplies its own image placeholder.
 * The samples differ in which optional parts they set (body text, button) and in the full-width
 * style flag, so each one shows a separate layout case.
 */
package superapp.banner2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources7.DrawableResources
import app.ui.space.Space
import app.ui.theme.PassengerThemePreview
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import superapp.banner.Banner
import superapp.banner.BannerButton
import superapp.banner.BannerStyle
import superapp.banner.BannerText
import superapp.banner.BannerTitle

/**
 * Takes no parameters and keeps no state, so it can be called only to draw fixed sample data.
 */
@Composable
fun SuperAppBannerPreview() {
    // Every banner sits inside this wrapper so that it picks up the theme's colours and typography
    // instead of defaults.
    PassengerThemePreview {
        // First case: a title that breaks onto two lines, a long body text that has to wrap, and a
        // button, with the style not full width.
        SuperAppContentBanner(
            banner = Banner(
                id = "231",
                link = "sampleapp://profile",
                clickable = true,
                bannerImage = "",
                bannerTitle = BannerTitle(
                    color = "#FFFFFF",
                    value = "با سرویس نمونه تا آخر ماه \n دست توی جیب نکنید!"
                ),
                bannerStyle = BannerStyle(
                    backgroundColor = "#048848",
                    isFullWidth = false
                ),
                bannerText = BannerText(
                    color = "#99FFFFFF",
                    value = "SAMPLE-20 با کـد تخفیف  با کـد تخفیف  با کـد با کـد تخفیف  با کـد تخفیف  با کـد تخفیف  با کـد تخفیف v تخفیف  v v با کـد تخفیف با کـد تخفیف  "
                ),
                bannerButton = BannerButton(
                    backgroundColor = "#03703C",
                    title = "بزن بریم",
                    titleColor = "#FFFFFF"
                )
            ),
            onMessageClicked = {},
            onBannerSeen = {},
            onLinkClicked = {},
            modifier = Modifier,
            imagePlaceholder = @Composable {
                // A static drawable stands in for the banner image; a null content description
                // keeps it out of accessibility output.
                Image(
                    painter = painterResource(DrawableResources.ic_add),
                    contentDescription = null,
                )
            }
        )

        // The same 24 dp gap is passed to Space between each pair of samples.
        Space(24.dp)

        // Second case: the same banner without a button and with a longer body text, so Banner's
        // default for the omitted argument is what gets drawn.
        SuperAppContentBanner(
            banner = Banner(
                id = "231",
                link = "sampleapp://profile",
                clickable = true,
                bannerImage = "",
                bannerTitle = BannerTitle(
                    color = "#FFFFFF",
                    value = "با سرویس نمونه تا آخر ماه \n دست توی جیب نکنید!"
                ),
                bannerStyle = BannerStyle(
                    backgroundColor = "#048848",
                    isFullWidth = false
                ),
                bannerText = BannerText(
                    color = "#99FFFFFF",
                    value = " با کـد تخفیف  با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 با کـد تخفیف SAMPLE-20 SAMPLE-20با کـد تخفیف SAMPLE-20 "
                )
            ),
            onMessageClicked = {},
            onBannerSeen = {},
            onLinkClicked = {},
            modifier = Modifier,
            imagePlaceholder = {
                Image(
                    painter = painterResource(DrawableResources.ic_add),
                    contentDescription = null,
                )
            }
        )

        Space(24.dp)

        // Third case: a short title only, with no body text and no button, and the style set to
        // full width.
        SuperAppContentBanner(
            banner = Banner(
                id = "231",
                link = "sampleapp://profile",
                clickable = true,
                bannerImage = "",
                bannerTitle = BannerTitle(
                    color = "#FFFFFF",
                    value = "سرویس نمونه "
                ),
                bannerStyle = BannerStyle(
                    backgroundColor = "#048848",
                    isFullWidth = true
                )
            ),
            onMessageClicked = {},
            onBannerSeen = {},
            onLinkClicked = {},
            modifier = Modifier,
            imagePlaceholder = @Composable {
                // FillWidth scales the image to the placeholder's width and lets its height follow
                // the aspect ratio.
                val requestOptions = ImageOptions(
                    contentScale = ContentScale.FillWidth
                )

                // matchParentSize is a BoxScope extension, so this lambda runs with a Box
                // receiver. The previewPlaceholder drawable is shown in inspection mode instead of
                // a Glide load.
                GlideImage(
                    imageModel = {
                        ""
                    },
                    modifier = Modifier.matchParentSize(),
                    imageOptions = requestOptions,
                    previewPlaceholder = DrawableResources.ic_add,
                )
            }
        )
    }
}
