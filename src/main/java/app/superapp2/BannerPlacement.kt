package app.superapp2

/** Where a super-app banner stands on the home screen. */
enum class BannerPlacement {
    TopBanner,
    BottomBanner,
}
