/*
 * Draws a promotional banner card from a Banner model. Its title, optional text and optional
 * button sit over a background image slot that the caller fills through imagePlaceholder. A seen
 * event is reported through LaunchOnce when the card enters composition. Taps are routed by
 * banner.link: a non-empty link goes to onLinkClicked with the link, and otherwise
 * onMessageClicked gets the banner id. Every event is tagged BannerPlacement.BottomBanner.
 */
package superapp.banner2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.LaunchOnce
import app.compose.conditional
import app.compose.parse
import app.compose.supportDirection
import app.resources7.DrawableResources
import app.superapp2.BannerPlacement
import app.superapp2.SuperAppBannerEvent
import app.text2.isNotNull
import app.theme.AppTheme
import app.ui.space.Space
import app.ui.theme.PassengerNewTheme
import app.ui.theme.PassengerThemePreview
import superapp.banner.Banner

/**
 * imagePlaceholder receives banner.bannerImage and runs in the image box's BoxScope, so it can
 * fill or align within that area; modifier is applied to the inner card Box, not to
 * AnimatedContent.
 */
@Composable
fun SuperAppContentBanner(
    banner: Banner,
    onMessageClicked: (SuperAppBannerEvent) -> Unit,
    onLinkClicked: (SuperAppBannerEvent) -> Unit,
    onBannerSeen: (SuperAppBannerEvent) -> Unit,
    modifier: Modifier = Modifier,
    imagePlaceholder: @Composable BoxScope.(imageUrl: String) -> Unit
) {
    PassengerNewTheme {

        // The seen event reports the id of the outer banner parameter, not the one captured by the
        // AnimatedContent lambda below.
        LaunchOnce {
            onBannerSeen(
                SuperAppBannerEvent(
                    type = BannerPlacement.BottomBanner,
                    value = banner.id
                )
            )
        }
        // The lambda parameter shadows the outer banner, so during a transition the outgoing
        // content still reads its own banner's fields and callbacks report that banner's id or
        // link.
        AnimatedContent (
                    targetState = banner,
        ){ banner ->
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .conditional(
                        Modifier
                            .padding(horizontal = AppTheme.paddings.padding16)
                            .clip(AppTheme.shapes.round12),
                        condition = !banner.bannerStyle.isFullWidth
                    )
                    .conditional(
                        Modifier.clickable {
                            // When banner.clickable is true, exactly one of the two clickable
                            // modifiers is applied, chosen by whether link is null or empty; when
                            // clickable is false, the card takes no taps at all. The condition
                            // ensures link is non-null and non-empty whenever this lambda can run.
                            onLinkClicked(
                                SuperAppBannerEvent(
                                    type = BannerPlacement.BottomBanner,
                                    value = banner.link!!
                                )
                            )
                        },
                        condition = (banner.clickable) and !(banner.link.isNullOrEmpty())
                    )
                    .conditional(
                        Modifier.clickable {
                            // Reached only for clickable banners with no link, so the message
                            // callback identifies the banner by id.
                            onMessageClicked(
                                SuperAppBannerEvent(
                                    type = BannerPlacement.BottomBanner,
                                    value = banner.id
                                )
                            )
                        },
                        condition = (banner.clickable) and (banner.link.isNullOrEmpty())
                    )
                    .requiredHeightIn(min = 56.dp)
                    .background(Color.parse(banner.bannerStyle.backgroundColor))
                    .height(IntrinsicSize.Min)

            ) {
                // Because the outer Box uses height(IntrinsicSize.Min), fillMaxHeight here matches
                // the text column's height rather than growing unbounded. The widths overlap: on a
                // 360dp card the image spans 230.4–360dp and the 70% column spans 0–252dp, so text
                // may draw over the image's left edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.36f)
                        .align(Alignment.BottomEnd)
                        .fillMaxHeight()
                        .supportDirection()
                ) {
                    imagePlaceholder(banner.bannerImage)
                }
                // Full-width banners have no outer padding, so they add 4dp to the 16dp inset,
                // giving 20dp on each side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .align(Alignment.CenterStart)
                        .padding(AppTheme.paddings.padding16)
                        .conditional(
                            Modifier.padding(AppTheme.paddings.padding4),
                            banner.bannerStyle.isFullWidth
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                    Text(
                        text = banner.bannerTitle.value,
                        color = Color.parse(banner.bannerTitle.color)
                        ,
                        style = AppTheme.typography.headline.xSmall
                    )


                    // The spacing depends on which parts are present. There is 2dp between title
                    // and text, and 12dp after the text only when a button follows. If the text is
                    // null and a button exists, the button sits directly under the title.
                    val bannerText = banner.bannerText
                    if (bannerText != null) {
                        Space(2.dp)

                        Text(
                            text = bannerText.value,
                            color = Color.parse(bannerText.color),
                            style = AppTheme.typography.body.xSmall
                        )
                        if (banner.bannerButton.isNotNull)
                            Space(12.dp)

                    }

                    val bannerButton = banner.bannerButton
                    if (bannerButton != null) {

                        // The button's click handling ignores banner.clickable. It fires the link
                        // or message callback even on non-clickable cards. Being the inner
                        // clickable, it takes the tap before the card's own clickable. Clip comes
                        // before clickable so the press ripple stays within the round16 shape.
                        Row(
                            modifier = Modifier
                                .background(
                                    Color.parse(bannerButton.backgroundColor), AppTheme.shapes.round16
                                )
                                .clip(AppTheme.shapes.round16)
                                .conditional(
                                    modifier = Modifier.clickable {
                                        // The button falls back to the message callback with the
                                        // banner id when no link is set, the same rule the card
                                        // itself uses.
                                        onMessageClicked(
                                            SuperAppBannerEvent(
                                                type = BannerPlacement.BottomBanner,
                                                value = banner.id
                                            )
                                        )
                                    },
                                    condition = banner.link.isNullOrEmpty(),
                                )
                                .conditional(
                                    modifier = Modifier.clickable {
                                        onLinkClicked(
                                            SuperAppBannerEvent(
                                                type = BannerPlacement.BottomBanner,
                                                value = banner.link!!
                                            )
                                        )
                                    },
                                    condition = !(banner.link.isNullOrEmpty())
                                )

                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The asymmetric padding (start 4dp, top 3dp, bottom 4dp) adds to the
                            // Row's 8dp horizontal padding, so the text starts 12dp from the
                            // button edge.
                            Text(
                                text = bannerButton.title,
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 3.dp, bottom = 4.dp),
                                color = Color.parse(bannerButton.titleColor),
                                style = AppTheme.typography.label.small
                            )

                            Space(8.dp)

                            // The arrow uses the title text as its content description and the
                            // title color as its tint, keeping it visually paired with the label.
                            Icon(
                                painter = painterResource(DrawableResources.arrow_forward_24px),
                                contentDescription = bannerButton.title,
                                modifier = Modifier.supportDirection(),
                                tint = Color.parse(bannerButton.titleColor)
                            )
                        }
                    }
                }
            }
        }

    }
}

@Composable
@Preview
fun SuperAppContentBannerPreview(
) {

    PassengerThemePreview {
    }
}
