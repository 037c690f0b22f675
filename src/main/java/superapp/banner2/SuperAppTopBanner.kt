/*
 * Shows the top banner of the super app from a loading resource. SuperAppTopBanner picks a view
 * from the resource state: a shimmer placeholder while idle or loading, the fetched banner on
 * success, and a built-in default banner on failure or when the data is null. BannerContent draws
 * the banner, reports it as seen, and turns taps into SuperAppBannerEvent values. A tap goes to
 * onLinkClick when the banner has a link and to onClick otherwise. Colors arrive as strings and
 * are turned into colors with Color.parse.
 */
package superapp.banner2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.LaunchOnce
import app.compose.conditional
import app.compose.parse
import app.compose.supportDirection
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.superapp2.BannerPlacement
import app.superapp2.SuperAppBannerEvent
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerThemePreview
import app.ui.theme.getLightGray
import app.resources7.DrawableResources
import app.resources7.StringResources
import superapp.banner.Banner
import superapp.banner.BannerStyle
import superapp.banner.BannerText
import superapp.banner.BannerTitle
import unnamed.Shimmer

@Composable
fun SuperAppTopBanner(
    banner: Resource<Banner>,
    onClick: (SuperAppBannerEvent) -> Unit,
    onLinkClick: (SuperAppBannerEvent) -> Unit,
    onBannerSeen: (SuperAppBannerEvent) -> Unit,
    modifier: Modifier = Modifier,
    imagePlaceholder: @Composable (String) -> Unit,
) {
    // A Success whose data is null falls back to the default banner, the same as Fail, so the user
    // still sees a banner instead of an empty slot. Resource states that are not listed here reach
    // the else branch and draw nothing.
    when (banner) {
        is Success ->
            BannerContent(
                banner = banner.data ?: defaultBanner(),
                onClick = onClick,
                onLinkClick = onLinkClick,
                modifier = modifier,
                onBannerSeen = onBannerSeen,
                imagePlaceholder = imagePlaceholder,
            )

        is IdleState,
        is Loading,
        -> {
            // Idle and Loading both show the loading placeholder, so an idle banner looks the same
            // as a loading one.
            BannerShimmer()
        }

        is Fail ->
            BannerContent(
                defaultBanner(),
                onClick,
                onLinkClick,
                onBannerSeen,
                modifier,
                imagePlaceholder,
            )

        else -> {
            // Nothing is shown for the remaining states
        }
    }
}

/**
 * Renders the sample banner inside the preview theme so it can be seen in the IDE.
 */
@Preview
@Composable
fun SuperAppTopBannerPreview() =
    PassengerThemePreview {
        SuperAppBannerComposables.SuperAppTopBannerSample()
    }

@Composable
fun BannerContent(
    banner: Banner,
    onClick: (SuperAppBannerEvent) -> Unit,
    onLinkClick: (SuperAppBannerEvent) -> Unit,
    onBannerSeen: (SuperAppBannerEvent) -> Unit,
    modifier: Modifier,
    imagePlaceholder: @Composable (String) -> Unit,
) {
    // Reports the banner id under the TopBanner placement through LaunchOnce. On Fail or null data
    // the id comes from defaultBanner, so "1" is what gets reported as seen.
    LaunchOnce {
        onBannerSeen.invoke(
            SuperAppBannerEvent(
                BannerPlacement.TopBanner,
                banner.id,
            ),
        )
    }
    // The lambda parameter shadows the outer banner, so everything inside reads the target state
    // being animated. A new Banner value animates the whole box.
    AnimatedContent(
        targetState = banner,
    ) { banner ->
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = 160.dp)
                    .background(
                        color = Color.parse(banner.bannerStyle.backgroundColor),
                    ).conditional(
                        Modifier.clickable {
                            // The `!!` relies on the paired condition, which requires a non-empty
                            // link. The two box-level conditions exclude each other. With
                            // clickable true and link "x", only onLinkClick fires with "x". With
                            // clickable true and no link, only onClick fires with the id. With
                            // clickable false, the box takes no tap at all.
                            onLinkClick.invoke(
                                SuperAppBannerEvent(
                                    BannerPlacement.TopBanner,
                                    banner.link!!,
                                ),
                            )
                        },
                        banner.clickable && !banner.link.isNullOrEmpty(),
                    ).conditional(
                        Modifier.clickable {
                            onClick.invoke(
                                SuperAppBannerEvent(
                                    BannerPlacement.TopBanner,
                                    banner.id,
                                ),
                            )
                        },
                        banner.clickable && banner.link.isNullOrEmpty(),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image column takes 36% of the width and is pinned to the bottom end. The text
            // column takes 70% and starts at the left edge, so together they cover 106% and
            // overlap. On a 360dp box that is about 129.6dp and 252dp.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(0.36f)
                        .align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                imagePlaceholder.invoke(banner.bannerImage)
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(0.7f)
                        .align(Alignment.CenterStart)
                        .padding(
                            start = 20.dp,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 56dp gap above the title is added only when a text or a button follows. A
                // banner with only a title keeps its title nearer the top.
                if (banner.bannerButton != null || banner.bannerText != null) Space(56.dp)
                // Only the title converts literal "\n" sequences into line breaks. The body text
                // is shown as it arrives.
                Text(
                    text = banner.bannerTitle.value.replaceEscapedNewlines(),
                    color = Color.parse(banner.bannerTitle.color),
                    style = AppTheme.typography.headline.small,
                )
                banner.bannerText?.let { bannerText ->
                    Space(2.dp)
                    Text(
                        text = bannerText.value,
                        color = Color.parse(bannerText.color),
                        style = AppTheme.typography.body.medium,
                    )
                    Space(12.dp)
                }
                // The button handles its own taps and ignores banner.clickable, so it responds
                // even when the box does not. Its own pair of conditions also excludes each other:
                // a non-empty link calls onLinkClick with the link, and anything else calls
                // onClick with the id.
                banner.bannerButton?.let { bannerButton ->
                    Row(
                        modifier =
                            Modifier
                                .background(
                                    color = Color.parse(bannerButton.backgroundColor),
                                    shape = AppTheme.shapes.round16,
                                ).clip(AppTheme.shapes.round16)
                                .conditional(
                                    Modifier.clickable {
                                        onClick.invoke(
                                            SuperAppBannerEvent(
                                                BannerPlacement.TopBanner,
                                                banner.id,
                                            ),
                                        )
                                    },
                                    banner.link.isNullOrEmpty(),
                                ).conditional(
                                    Modifier.clickable {
                                        onLinkClick.invoke(
                                            SuperAppBannerEvent(
                                                BannerPlacement.TopBanner,
                                                banner.link!!,
                                            ),
                                        )
                                    },
                                    !banner.link.isNullOrEmpty(),
                                ).padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = bannerButton.title,
                            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 5.dp),
                            color = Color.parse(bannerButton.titleColor),
                            style = AppTheme.typography.label.small,
                        )
                        Space(8.dp)
                        // The arrow is tinted with the button title color, so it always matches
                        // the label text.
                        Icon(
                            painter = painterResource(DrawableResources.arrow_forward_24px),
                            contentDescription = "",
                            modifier = Modifier.supportDirection(),
                            tint = Color.parse(bannerButton.titleColor),
                        )
                    }
                    // The 24dp space after the button comes only with the button. A banner without
                    // a button gets no gap below its last text.
                    Space(24.dp)
                }
            }
        }
    }
}

/**
 * The shimmer ignores the modifier passed to SuperAppTopBanner. Its width is the screen width from
 * LocalConfiguration, and its fixed 204dp height differs from the content's 160dp minimum, so the
 * layout can shift when the content arrives.
 */
@Composable
fun BannerShimmer() {
    Shimmer(
        LocalConfiguration.current.screenWidthDp.dp,
        204.dp,
        200f,
        shape = MaterialTheme.shapes.small,
        baseColor = MaterialTheme.colors.background,
        highColor = getLightGray(MaterialTheme.colors),
    )
}

@Composable
fun defaultBanner() =
    Banner(
        bannerImage = "https://static.example/img/car-default.png",
        clickable = false,
        id = "1",
        bannerStyle = BannerStyle(backgroundColor = "#276EF1", true),
        bannerText = BannerText("#BBFFFFFF", stringResource(StringResources.default_banner_desctiption)),
        bannerTitle =
            BannerTitle(
                color = "#FFFFFF",
                value = stringResource(StringResources.default_banner_title),
            ),
    )

/**
 * The search pattern is a backslash followed by n, not a newline. For example, the text
 * `Hi\nthere` with a real backslash becomes two lines, "Hi" and "there". Text that already
 * contains real line breaks passes through unchanged.
 */
fun String.replaceEscapedNewlines(): String = this.replace("\\n", "\n")
