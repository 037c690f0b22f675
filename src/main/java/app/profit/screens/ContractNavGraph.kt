/*
 * Registers the direct debit contract screens in a navigation graph: the main contract page, an
 * update page, and delete and change-bank bottom sheets, plus payment and auto-charge sheets added
 * by helper functions. All moves go through the one NavHostController, and sheets close with
 * popBackStack. The same registration and contract view models are passed to every destination
 * that uses them, so their state is shared across these screens.
 */
package app.profit.screens

import app.compose.logOnce
import app.directdebit.nav.DirectDebitNavigator
import app.directdebit.nav.DirectDebitRoute
import app.directdebit2.onAutoChargeSelected
import contract.redirection.DirectDebitUpdateContractPage
import directdebit.changebank.DirectDebitChangeBankContractPage
import me0.DirectDebitDeleteContractPage
import directdebit.preview.DirectDebitMainContractPage
import directdebit.DirectDebitScreenNames.directDebitDeleteScreen
import directdebit.DirectDebitScreenNames.directDebitUpdateBankScreen
import directdebit.DirectDebitScreenNames.directDebitUpdateScreen
import directdebit4.DirectDebitRegistrationViewModel
import feature.directdebit.contract.ContractViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.animation.ExperimentalAnimationApi

/**
 * The opt-in is required because accompanist's bottomSheet destinations are experimental material
 * navigation API.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.contractNavGraph(
   rootName: String,
   navHostController: NavHostController,
   directDebitRegistrationViewModel: DirectDebitRegistrationViewModel,
   contractViewModel: ContractViewModel,
   nextNavigationStep:DirectDebitNavigator,
   onBackPressed: () -> Unit,
   onNavigateToBeginning: () -> Unit,
) {

   // One lambda is shared by both main-page destinations, so both open the same auto-charge route.
   val onAutoChargeSelectionClick: () -> Unit = {
      navHostController.navigate(DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName())
   }
   // The main page is registered under rootName and again under ContractMainRoute, so it can be
   // reached as the graph's start or by its named route.
   composable(rootName) {
      DirectDebitMainContractPage(onBackPressed, onAutoChargeSelectionClick)
   }
   composable(DirectDebitRoute.ContractRoute.ContractMainRoute.navigationName()) {
      DirectDebitMainContractPage(onBackPressed, onAutoChargeSelectionClick)
   }
   bottomSheet(DirectDebitRoute.ContractRoute.ContractDeleteRoute.navigationName()) {
      // Records the delete screen name from inside the sheet content, before the page is shown.
      logOnce(directDebitDeleteScreen)
      // Deleting is delegated to the shared contractViewModel, back only closes this sheet, and
      // "beginning" goes to the caller's callback.
      DirectDebitDeleteContractPage(
         onRouteToBeginning = onNavigateToBeginning,
         onDeleteContracts = { contractViewModel.deleteContract() },
         onBackPressed = { navHostController.popBackStack() },
      )
   }
   bottomSheet(DirectDebitRoute.ContractRoute.ChangeBankRoute.navigationName()) {
      logOnce(directDebitUpdateBankScreen)
      DirectDebitChangeBankContractPage(
         onRouteToBeginning = onNavigateToBeginning,
         onBackPressed = { navHostController.popBackStack() },
         onChangeBank = {
            contractViewModel.changeBank()
         },
      )
   }
   // The update page acts as a hub. Its limit and duration buttons open RegistrationRoute
   // destinations, and navigate throws if a route is missing from the NavHost graph.
   composable(DirectDebitRoute.ContractRoute.ContractUpdateRoute.navigationName()) {
      logOnce(directDebitUpdateScreen)
      DirectDebitUpdateContractPage(
         onDelete = { navHostController.navigate(DirectDebitRoute.ContractRoute.ContractDeleteRoute.navigationName()) },
         onChangeBank = { navHostController.navigate(DirectDebitRoute.ContractRoute.ChangeBankRoute.navigationName()) },
         onSelectMaxDailyTransactionCount = { navHostController.navigate(DirectDebitRoute.RegistrationRoute.TransactionLimitRoute.navigationName()) },
         onSelectMaxTransactionLimit = { navHostController.navigate(DirectDebitRoute.RegistrationRoute.TransactionMaxRoute.navigationName()) },
         onSelectContractDuration = { navHostController.navigate(DirectDebitRoute.RegistrationRoute.ContractDurationRoute.navigationName()) },
         onBackPressed = { navHostController.popBackStack() },
      )
   }
   // Registered on this builder, so these sheets join the same graph as the routes above.
   updatePaymentBottomSheets(
      navHost = navHostController,
      directDebitRegistrationViewModel = directDebitRegistrationViewModel,
      directDebitNextNavigationStep = nextNavigationStep,
   )
   // Pops the sheet first, then applies the chosen option to both view models through
   // onAutoChargeSelected.
   autoChargeBottomSheet(
      registrationViewModel = directDebitRegistrationViewModel,
      onSelected = { ibanDirectDebitSelected ->
         navHostController.popBackStack()
         onAutoChargeSelected(
            ibanDirectDebitSelected,
            directDebitRegistrationViewModel,
            contractViewModel,
         )
      },
   )
}
