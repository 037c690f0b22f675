/*
 * Passes each received referral straight to the screen to apply.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.datastore.Referral

internal class ReferralHandler(
        private val screen: InRideRedesignScreen
) : (Referral) -> Unit {
    override fun invoke(particle: Referral) {
        screen.applyReferral(particle)
    }
}
