/*
 * Composable body that shows the user-authorization flow, giving it a back-or-hide action as the
 * card-hide callback and a composable lambda that renders the intercity verification modal for a
 * given authorization state and handler.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import feature.profile.ssn.SsnAuthorizationHandler
import feature.profile.ssn.SsnAuthorizationState

class TorvaVexAuthorizeUserContent(private val screen: TorvaVexScreen) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed: keep the previous composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // One action instance serves both as the card-hide callback and as the verification
        // content's finish callback, so both close the overlay or go back the same way.
        val onHide = TorvaVexBackOrHideAction(screen)
        // AuthorizeUser runs with the screen's locationTracker as its receiver.
        with(screen.locationTracker) {
            AuthorizeUser(
                onCardHide = onHide,
                verificationModal = composableLambda(
                    composer,
                    2085020572,
                    true,
                    TorvaVexIntercityVerificationContent(onHide, screen)
                ) as (SsnAuthorizationState, SsnAuthorizationHandler, Composer, Int) -> Unit,
                composer,
                560
            )
        }
    }

}
