/*
 * Adds a bottom-sheet destination to the navigation graph. The sheet shows the auto-charge choices
 * built from the registration view model's state and passes the chosen threshold to the caller.
 */
package app.profit.screens

import androidx.navigation.NavGraphBuilder
import app.compose.state
import app.directdebit.nav.DirectDebitRoute
import app.directdebit2.AutoChargeBottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold

/**
 * The opt-in is required because bottomSheet comes from the experimental Accompanist material
 * navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.autoChargeBottomSheet(
    registrationViewModel: DirectDebitRegistrationViewModel,
    onSelected: (AutoChargeMaxThreshold) -> Unit
) {
    bottomSheet(
        route = DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName()
    ) {
        // The state is read each time the sheet content composes.
        val uiState =
            registrationViewModel.state().value


        AutoChargeBottomSheet(
            registrationState = uiState,
            onSelected = onSelected
        )
    }
}
