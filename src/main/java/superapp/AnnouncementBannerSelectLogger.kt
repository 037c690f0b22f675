/*
 * Logs an announcement-banner selection analytics event tagged with the current user's id each
 * time execute runs.
 */
package superapp

import analytics.events.announcementBannerSelectEvent
import analytics2.log
import app.usecase.GetCurrentUserId

class AnnouncementBannerSelectLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        announcementBannerSelectEvent(getUserIdUseCase.execute()).log()
    }
}
