/*
 * Picks the next registration step from view-model state: bank selection first, then the
 * auto-charge page when it can be selected, otherwise contract submission.
 */
package app.directdebit.nav

import androidx.navigation.NavHostController
import directdebit4.DirectDebitRegistrationViewModel

class DirectDebitNavigator {

    fun navigateToNext(
        registrationViewModel: DirectDebitRegistrationViewModel,
        navigation: NavHostController,
        currentPage: DirectDebitRoute
    ) {
        when {
            registrationViewModel.needsToSelectBank() -> {
                // select a bank first, then continue with the registration
                navigation.navigate(DirectDebitRoute.RegistrationRoute.BankSelectionRoute.getDestination(true))
            }

            // Excluding the current page stops the auto-charge page from navigating to itself, so
            // calling this from there falls through to submitContract.
            registrationViewModel.currentState.canSelectAutoCharge() &&
                currentPage != DirectDebitRoute.RegistrationRoute.AutoChargeRoute -> {
                navigation.navigate(DirectDebitRoute.RegistrationRoute.AutoChargeRoute.navigationName())
            }

            else -> {
                registrationViewModel.submitContract()
            }
        }
    }
}
