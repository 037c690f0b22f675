/*
 * Callback that passes each received Referral straight to the screen for display.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.datastore.Referral

class ReferralConsumer(private val screen: InRideLegacyScreen) : (Referral) -> Unit {
    override fun invoke(it: Referral) {
        screen.showReferral(it)
    }
}
