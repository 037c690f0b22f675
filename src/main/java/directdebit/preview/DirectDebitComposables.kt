/*
 * Renders the direct debit contract screen in Compose. DirectDebitMainContractPage takes the
 * contract and registration view models from composition locals and collects their state. It
 * passes plain values and callbacks into DirectDebitContent, which draws nothing until the
 * contract resource is a Success. The screen shows the contract status row with its switch, and
 * for a ContractLoaded state also a contract card and the auto-charge section. Each switch is
 * disabled while its matching update resource is Loading.
 */
package directdebit.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.state
import app.navigation4.LocalNavigation
import app.resources4.StringResources
import app.snackbar.showErrors
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.ui.space.Space
import app.ui.theme.contentPaddings
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.animation.Switch
import analytics2.log
import app.directdebit.AutoChargeSelectionButton
import app.directdebit.AutoChargeText
import app.directdebit.DirectDebitToolbar
import contract.redirection.ContractRedirectionHandler
import directdebit.DirectDebitScreenNames.directDebitAutoChargeToggleSection
import directdebit.LocalContractViewModel
import directdebit.LocalDDViewModel
import directdebit.isActive
import directdebit.isEnabled
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse
import app.directdebit.nav.DirectDebitRoute

@Composable
fun DirectDebitMainContractPage(
    onBackPressed: () -> Unit,
    onAutoChargeSelectionClicked: () -> Unit
) {
    val contractViewModel = LocalContractViewModel.current
    val directDebitRegistrationViewModel = LocalDDViewModel.current
    val directDebitRegistrationState by directDebitRegistrationViewModel.state()
    // This is null when the registration data, its directDebitConfig or the selectable
    // configuration is missing, and a null value keeps the auto-charge section hidden.
    val contractState = directDebitRegistrationState.registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration
    val viewState by contractViewModel.state()
    val navController = LocalNavigation.current
    // This is read from the view model's currentState, not from the collected
    // directDebitRegistrationState above.
    val canSelectAutoCharge = directDebitRegistrationViewModel.currentState.canSelectAutoCharge()

    // Only the enable path logs the directDebitAutoChargeToggleSection event; disabling calls the
    // view model directly. Contract editing navigates to the navigationName of
    // ContractUpdateRoute.
    DirectDebitContent(
        contract = viewState.contract,
        updateContract = viewState.updateContract,
        updateAutoCharge = viewState.updateAutoCharge,
        configuration = contractState,
        canSelectAutoCharge = canSelectAutoCharge,
        amount = viewState.autoChargeAmount(),
        onUpdateDirectDebitEnabled = contractViewModel::updateDirectDebitEnabled,
        onEnableAutoCharge = {
            contractViewModel.enableAutoCharge()
            log(directDebitAutoChargeToggleSection)
        },
        onDisableAutoCharge = contractViewModel::disableAutoCharge,
        onNavigateToContract = {
            navController.navigate(DirectDebitRoute.ContractRoute.ContractUpdateRoute.navigationName())
        },
        onRedirectionHandled = contractViewModel::redirectionHandled,
        onClearErrors = contractViewModel::clearErrors,
        onBackPressed = onBackPressed,
        onAutoChargeSelectionClicked = onAutoChargeSelectionClicked
    )
}

@Composable
fun DirectDebitContent(
    contract: Resource<DirectDebitState>,
    updateContract: Resource<UpdateContractResponse>,
    updateAutoCharge: Resource<Unit>,
    configuration: AutoChargeConfiguration?,
    canSelectAutoCharge : Boolean,
    amount: Int?,
    onUpdateDirectDebitEnabled: (Boolean) -> Unit,
    onEnableAutoCharge: () -> Unit,
    onDisableAutoCharge: () -> Unit,
    onNavigateToContract: () -> Unit,
    onRedirectionHandled: () -> Unit,
    onClearErrors: () -> Unit,
    onBackPressed: () -> Unit,
    onAutoChargeSelectionClicked: () -> Unit
) {
    // This runs before the Success check, so a completed updateContract is handled whatever state
    // the contract resource is in; onRedirectionHandled reports it back to the view model.
    ContractRedirectionHandler(redirectionCompleted = updateContract, onRedirectionCompleted = onRedirectionHandled)
    // Loading marks an update in flight (the view model's guard): the contract switch is
    // disabled until it ends.
    val contractSwitchEnabled = updateContract !is Loading
    (contract as? Success<DirectDebitState>)?.data?.let { directDebitState ->
        Column(
            modifier = Modifier.contentPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both update resources share one clear callback. Because these calls sit inside the
            // Success branch, their errors only appear while the contract has loaded.
            updateContract.showErrors(onClearErrors)
            updateAutoCharge.showErrors(onClearErrors)

            // The toolbar gets an empty title and only supplies the back action.
            DirectDebitToolbar(title = "", onBackPressed = onBackPressed)
            Space(16.dp)

            // The switch reflects directDebitState and is disabled while updateContract is
            // Loading; a toggle sends the new checked value to onUpdateDirectDebitEnabled.
            DirectDebitContractSection(
                directDebitState,
                contractSwitchEnabled,
                onCheckedChange = onUpdateDirectDebitEnabled
            )

            Space(32.dp)

            (directDebitState as? DirectDebitState.ContractLoaded)?.contract?.let {
                // The card and the auto-charge section appear only for ContractLoaded, so another
                // Success state shows just the status row.
                ContractCard(contract = it, onEdit = onNavigateToContract)
                // Same rule as the contract switch: auto-charge toggling is disabled while
                // updateAutoCharge is Loading (in flight).
                val autoChargeTitleEnabled = updateAutoCharge !is Loading

                // The arguments are positional and must follow AutoChargeSection's parameter
                // order; autoChargeTitleEnabled, for example, lands in switchEnabled.
                AutoChargeSection(
                    configuration,
                    it,
                    autoChargeTitleEnabled,
                    canSelectAutoCharge,
                    onEnableAutoCharge,
                    onDisableAutoCharge,
                    amount,
                    onAutoChargeSelectionClicked
                )
            }
        }
    }
}

@Composable
fun DirectDebitContractSection(
    directDebitState: DirectDebitState,
    switchEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(StringResources.direct_debit_contract_title),
            style = MaterialTheme.typography.h1
        )

        Space(4.dp)
        // The label depends only on the state type: ContractLoaded gives the enabled title and any
        // other state gives the disabled title, whatever the contract's isEnabled value.
        val contractStatus = if (directDebitState is DirectDebitState.ContractLoaded) {
            stringResource(StringResources.direct_debit_contract_enabled_title)
        } else {
            stringResource(StringResources.direct_debit_contract_disabled_title)
        }

        Text(
            text = contractStatus,
            style = MaterialTheme.typography.regularTitle
        )

        Spacer(modifier = Modifier.weight(1f))

        // Only ContractLoaded carries a contract, so every other state yields null here.
        val contract = when (directDebitState) {
            is DirectDebitState.ContractLoaded -> {
                directDebitState.contract
            }

            else -> {
                null
            }
        }

        // A null contract makes the switch unchecked. For example, a state other than
        // ContractLoaded shows an unchecked switch beside the disabled title.
        Switch(
            checked = contract?.isEnabled ?: false,
            enabled = switchEnabled,
            onToggle = onCheckedChange
        )
    }
}

@Composable
fun AutoChargeSection(
    configuration: AutoChargeConfiguration?,
    contract: Contract,
    switchEnabled: Boolean,
    canSelectAutoCharge: Boolean,
    onEnableAutoCharge: () -> Unit,
    onDisableAutoCharge: () -> Unit,
    amount: Int?,
    onAutoChargeSelectionClicked: () -> Unit
) {

    // The section animates in only when a configuration exists and the contract is active, so a
    // null configuration or an inactive contract hides it entirely.
    AnimatedVisibility(visible = configuration != null && contract.isActive) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(32.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(StringResources.direct_debit_registration_auto_charge_title),
                    style = MaterialTheme.typography.mediumTitle
                )
                Spacer(modifier = Modifier.weight(1f))
                // The checked state comes from the contract's autoCharge.enable. A toggle picks a
                // callback by its new value: true calls onEnableAutoCharge, which also logs, and
                // false calls onDisableAutoCharge.
                Switch(
                    checked = contract.autoCharge.enable,
                    enabled = switchEnabled,
                    onToggle = { enable ->
                        if (enable) {
                            onEnableAutoCharge()
                        } else {
                            onDisableAutoCharge()
                        }
                    }
                )
            }

            // When canSelectAutoCharge is false, only the title row and its switch are shown.
            if(canSelectAutoCharge){
                Space(12.dp)

                // The threshold falls back to 0 when configuration is null.
                AutoChargeText(configuration?.minThreshold ?: 0)

                Space(24.dp)

                // The button's visibility follows autoCharge.enable, selected is fixed at false
                // here, and amount is passed through even when it is null.
                AutoChargeSelectionButton(
                    visible = contract.autoCharge.enable,
                    amount = amount,
                    selected = false,
                    onAutoChargeSelectionClicked = onAutoChargeSelectionClicked
                )
            }
        }

    }
}
