package banner

/** Which of the home toolbar's banners [BannersComponent] shows. */
enum class BannerState {
  Empty,
  Loading,
  Loyalty,
  Announcement,
}
