package analytics

import analytics2.AnalyticsEvent

/** The full-page announcement's "got it" button was tapped. */
val fullPageAnnouncementGotItButtonClickedEvent = AnalyticsEvent("full_page_announcement_got_it")

/** The full-page announcement's "more info" button was tapped (its link opens). */
val fullPageAnnouncementShowMoreButtonClickedEvent = AnalyticsEvent("full_page_announcement_show_more")

/** An item of the home announcements list was tapped (its link opens). */
val selectAnnouncementBannerEvent = AnalyticsEvent("select_announcement_banner")
