/*
 * Reports that a banner was shown, picking the top or bottom seen event by placement. It attaches
 * the current user id and the event's value as banner id.
 */
package superapp.banner

import analytics2.log
import app.superapp2.BannerPlacement
import app.superapp2.SuperAppBannerEvent
import app.usecase.GetCurrentUserId

class BannerSeenLogger(
    private val getUserIdUseCase: GetCurrentUserId,
) {
    fun execute(event: SuperAppBannerEvent) {
        // Any other placement is dropped silently without logging.
        when (event.type) {
            BannerPlacement.BottomBanner -> superAppBottomBannerSeen(
                userId = getUserIdUseCase.execute(),
                bannerId = event.value,
            ).log()

            BannerPlacement.TopBanner -> superAppTopBannerSeen(
                userId = getUserIdUseCase.execute(),
                bannerId = event.value,
            ).log()

            else -> {}
        }
    }
}
