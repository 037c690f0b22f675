/*
 * Extension functions that convert parsed DTOs into superapp.banner domain types and
 * AnnouncementDto into Announcement. toAnnouncement delegates each banner to toBanner, which
 * delegates each nested DTO to its own converter.
 */
package banner.dto

import taxi.tap30.passenger.feature.home.announcement.data.AnnouncementDto
import taxi.tap30.passenger.feature.home.announcement.domain.Announcement

import superapp.banner.Banner
import superapp.banner.BannerButton
import superapp.banner.BannerStyle
import superapp.banner.BannerText
import superapp.banner.BannerTitle

internal fun BannerButtonDto.toBannerButton(): BannerButton {
    return BannerButton(
        backgroundColor,
        title,
        titleColor
    )
}

/**
 * A missing isFullWidth becomes false, so BannerStyle always gets a definite flag.
 */
internal fun BannerStyleDto.toBannerStyle(): BannerStyle {
    return BannerStyle(
        backgroundColor,
        isFullWidth ?: false
    )
}

internal fun BannerTextDto.toBannerText(): BannerText {
    return BannerText(
        color,
        value
    )
}

internal fun BannerTitleDto.toBannerTitle(): BannerTitle {
    return BannerTitle(
        color,
        value
    )
}

/**
 * A null top banner or inside-banner list stays null, and an empty list maps to an empty list. The
 * remaining fields are passed on unchanged.
 */
internal fun AnnouncementDto.toAnnouncement(): Announcement {
    return Announcement(
        fullPageAnnouncement,
        brateNorAds,
        loyaltyClubBanner,
        superAppTopBannerDto?.toBanner(),
        superAppInsideBanners?.map { bannerDto -> bannerDto.toBanner() },
        homePageItems
    )
}

/**
 * Button and text are converted only when present, while style and title are always converted.
 */
internal fun BannerDto.toBanner(): Banner {
    return Banner(
        bannerImage,
        bannerButtonDto?.toBannerButton(),
        clickable,
        id,
        link,
        bannerStyleDto.toBannerStyle(),
        bannerTextDto?.toBannerText(),
        bannerTitleDto.toBannerTitle()
    )
}
