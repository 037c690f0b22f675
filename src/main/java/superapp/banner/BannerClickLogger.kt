/*
 * Turns a banner click into an analytics event chosen by placement, top or bottom. It tags the
 * event with the current user id and uses the event's value as the banner id, then logs it.
 */
package superapp.banner

import analytics2.log
import app.superapp2.BannerPlacement
import app.superapp2.SuperAppBannerEvent
import app.usecase.GetCurrentUserId

class BannerClickLogger(
    private val getUserIdUseCase: GetCurrentUserId,
) {
    fun execute(event: SuperAppBannerEvent) {
        // Placements other than top and bottom fall to the empty branch, so nothing is logged for
        // them.
        when (event.type) {
            BannerPlacement.BottomBanner -> superAppBottomBannerClickEvent(
                userId = getUserIdUseCase.execute(),
                bannerId = event.value,
            ).log()

            BannerPlacement.TopBanner -> superAppTopBannerClickEvent(
                userId = getUserIdUseCase.execute(),
                bannerId = event.value,
            ).log()

            else -> {}
        }
    }
}
