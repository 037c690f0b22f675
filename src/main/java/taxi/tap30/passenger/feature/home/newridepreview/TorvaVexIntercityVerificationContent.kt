/*
 * Body of the verification modal lambda: renders the intercity verification nav graph from the
 * given authorization state and handler, sending card hide, finished verification and error-dialog
 * dismissal to screen actions.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import feature.profile.ssn.SsnAuthorizationHandler
import feature.profile.ssn.SsnAuthorizationState
import app.intercity.verification.IntercityVerificationNavGraph

class TorvaVexIntercityVerificationContent(
    private val onFinish: () -> Unit,
    private val screen: TorvaVexScreen
) : Function4<SsnAuthorizationState, SsnAuthorizationHandler, Composer, Int, Unit> {
    override fun invoke(
        state: SsnAuthorizationState,
        intercityEvents: SsnAuthorizationHandler,
        composer: Composer,
        changed: Int
    ) {
        // first argument left to its default (mask 1)
        IntercityVerificationNavGraph(
            null,
            onCardHide = TorvaVexIntercityHideAction(screen),
            intercityAuthorizationState = state,
            handler = intercityEvents,
            verifyIntercityUser = onFinish,
            dismissShahkarErrorDialog = TorvaVexShahkarErrorAction(screen),
            composer,
            0x1000 or (changed shl 6 and 0x380),
            1
        )
    }

}
