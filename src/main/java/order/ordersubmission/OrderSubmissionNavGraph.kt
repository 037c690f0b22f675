/*
 * Runs the order submission flow as one navigation graph, with the preview screen as the start
 * destination and the origin, destination, detail, time slot, description, voucher and
 * cancellation destinations opened from it. One OrderSubmissionViewModel and one VoucherViewModel
 * are fetched once, above the host, and every destination reads and writes those same instances. A
 * value confirmed in a screen or sheet is therefore already in the state the preview shows after
 * the flow pops back. The detail sheets and the time slot sheet pop back to the preview route
 * non-inclusively, which also removes any selection screen opened between them. The caller learns
 * the outcome only through onSubmissionFinished and onSubmissionCancelled.
 */
package order.ordersubmission

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.navigation.NavType
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import order.cancel.OrderCancellationBottomSheet
import androidx.navigation.compose.composable
import app.address.search.DestinationDetailsBottomSheet
import app.address.search.SelectDestinationScreen
import app.ui.snackbar.showErrors
import app.plate.model.Coordinate
import app.navigation4.AppRoute
import app.navigation4.WithNavigation
import org.koin.androidx.compose.getViewModel
import app.order.address.SelectOriginScreen
import app.order.address.SetAndSaveUserLocation
import app.order.timeslot.EditOrderTimeSlotBottomSheet
import app.order.timeslot.OrderPreviewScreen
import app.ui.LocalActivity
import app.compose.TapsiAnimatedNavHost
import app.ui.state
import app.order.preview.SetOrderVoucherBottomSheet
import app.order.preview.VoucherViewModel

/**
 * onSubmissionFinished fires both when submission reaches Loaded and when a failed submission
 * hands off to the browser. onSubmissionCancelled fires from the preview's back action, from a
 * back press with no origin, and from the cancellation sheet's confirmation.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun OrderSubmissionNavGraph(
    modifier: Modifier = Modifier,
    onSubmissionFinished: () -> Unit,
    onSubmissionCancelled: () -> Unit,
) {
    // The view models are created here rather than inside a destination block, so each lambda
    // below captures the same two instances.
    WithNavigation { navController ->
        val viewModel: OrderSubmissionViewModel = getViewModel()
        val voucherViewModel: VoucherViewModel = getViewModel()

        // The parameter is shadowed, so the caller's modifier is kept and extended. The nested
        // scroll interop connection lets the Compose content take part in scrolling of an
        // enclosing View-based parent.
        val modifier = modifier
            .fillMaxSize()
            .then(Modifier.nestedScroll(rememberNestedScrollInteropConnection()))

        // The start destination and the later popBackStack targets use the same preview route
        // string, so changing one without the others breaks the returns to the preview.
        TapsiAnimatedNavHost(
            navController = navController,
            startDestination = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
            modifier = modifier,
        ) {

            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route) {
                val keyboard = LocalSoftwareKeyboardController.current

                // The keyboard is hidden on every composition of the preview screen.
                keyboard?.hide()

                // These three showErrors calls surface errors from the date list, the preview and
                // the submission status. Each reads the latest state on every recomposition of
                // this destination.
                viewModel.state().value.availableDates.showErrors {}

                viewModel.state().value.orderPreview.showErrors {}

                viewModel.state().value.orderSubmissionStatus.showErrors {}

                // This snapshot is read once per composition, and the callbacks below capture it.
                // A lambda that runs later sees the state from the last composition, not a fresh
                // read.
                val currentState = viewModel.state().value
                val voucherState by voucherViewModel.state()

                val voucherCode = voucherState.voucherCode

                // A null day index is turned into 0, matching the dayIndex fallback. A null time
                // slot index is ignored. A non-null one first drops any applied voucher and then
                // selects the slot. Dismissing the voucher refreshes the preview before the
                // voucher state is cleared.
                OrderPreviewScreen(
                    onBackPressed = { onSubmissionCancelled() },
                    originAddress = currentState.origin?.description,
                    destinationAddress = currentState.receiver?.location?.description,
                    showTimeSlots = currentState.originDestinationAreSelected,
                    availableDates = currentState.availableDates,
                    orderPreview = currentState.orderPreview,
                    dayIndex = currentState.selectedDayIndex ?: 0,
                    timeSlotIndex = currentState.selectedTimeSlotIndex,
                    invoice = currentState.selectedTimeSlot,
                    onSelectedDayChanges = { dateIndex -> viewModel.getTimeSlotsList(dateIndex ?: 0) },
                    onSelectedTimeSlotChanges = { timeSlotIndex ->
                        if (timeSlotIndex != null) {
                            voucherViewModel.dismissVoucher()
                            viewModel.timeSlotSelected(timeSlotIndex)
                        }
                    },
                    onTimeSlotConfirmed = { viewModel.currentTimeSlotConfirmedByUser() },
                    onSetOriginClicked = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionOriginRoute().route)
                    },
                    onSetDestinationClicked = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationRoute().route)
                    },
                    onEditOrderTimeSlotClicked = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderEditTimeslotRoute().route)
                    },
                    showPayment = currentState.isTimeSlotConfirmedByUser,
                    onAddOrEditDescriptionClicked = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionDescriptionRoute().route)
                    },
                    description = currentState.orderDescription,
                    orderSubmissionStatus = currentState.orderSubmissionStatus,
                    orderSubmitted = { viewModel.orderSubmitted() },
                    onVoucherRequested = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderVoucherBottomSheetRoute().route)
                    },
                    voucherCode = voucherCode,
                    onDismissVoucher = {
                        viewModel.updateOrderPreview()
                        voucherViewModel.dismissVoucher()
                    },
                )

                // Keyed on the status value, so the effect restarts only when the status changes.
                // A change to Loaded ends the flow through onSubmissionFinished.
                LaunchedEffect(currentState.orderSubmissionStatus) {
                    if (currentState.orderSubmissionStatus is Loaded) {
                        onSubmissionFinished()
                    }
                }

                // The activity may be absent, in which case the browser intent is built but never
                // started.
                val activity = LocalActivity.current

                // A failed submission carries a page to open in the browser, together with its token.
                LaunchedEffect(currentState.paymentPendingOrderId) {
                    // The effect runs on first composition and again whenever
                    // paymentPendingOrderId changes. It reads viewModel.currentState at run time
                    // rather than the captured snapshot. With no failed submission data it does
                    // nothing. Otherwise the flow is reported finished first, and then a url U
                    // with token T opens as U?token=T.
                    viewModel.currentState.failedSubmissionData?.let {
                        onSubmissionFinished()
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(it.url + "?token=" + it.token)
                            activity?.startActivity(this)
                        }
                    }
                }

                // Only enabled while the preview route is on top, so the other screens and sheets
                // keep the default back behaviour. With an origin already set, the cancellation
                // sheet is shown above the preview, which stays on the stack.
                // With no origin set, the flow is cancelled at once.
                BackHandler(
                    enabled = navController.currentBackStackEntryAsState().value?.destination?.route == AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route
                ) {
                    // origin is read from the captured snapshot. The non-inclusive popUpTo keeps
                    // the preview directly beneath the cancellation sheet, so dismissing the sheet
                    // returns to it.
                    if (currentState.origin != null) {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderCancellationBottomSheetRoute.route) {
                            popUpTo(AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route) {
                                inclusive = false
                            }
                        }
                    } else {
                        onSubmissionCancelled()
                    }
                }
            }

            // The current origin coordinate, if any, is passed as the screen's starting point. A
            // pick passes the address text and the coordinates to the details sheet as route
            // arguments.
            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionOriginRoute().route) {
                SelectOriginScreen(
                    originCoordinate = viewModel.state().value.origin?.coordinate,
                    originSelected = { coordinate, selectedAddress ->
                        navController.navigate(
                            AppRoute.OrderSubmissionRoute.OrderSubmissionOriginDetailsRoute().getDestination(
                                selectedAddress,
                                coordinate.latitude,
                                coordinate.longitude,
                            ),
                        )
                    },
                )
            }

            // The parameter named origin receives the receiver's saved coordinate, so the
            // destination picker starts from the last chosen destination.
            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationRoute().route) {
                val currentState by viewModel.state()
                SelectDestinationScreen(
                    origin = currentState.receiver?.location?.coordinate,
                    originSelected = { coordinate, address ->
                        navController.navigate(
                            AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationDetailsRoute().getDestination(
                                address,
                                coordinate.latitude,
                                coordinate.longitude,
                            ),
                        )
                    },
                )
            }

            // The coordinates travel as Float route arguments and are widened back to Double. A
            // latitude of 35.7 therefore arrives as about 35.70000076.
            bottomSheet(
                route = AppRoute.OrderSubmissionRoute.OrderSubmissionOriginDetailsRoute().route,
                arguments = listOf(
                    navArgument("ADDRESS") { type = NavType.StringType },
                    navArgument("LAT") { type = NavType.FloatType },
                    navArgument("LONG") { type = NavType.FloatType },
                ),
            ) {
                // The !! operators throw if the entry has no arguments or the ADDRESS argument is
                // missing. getFloat itself returns 0 for a missing key.
                val arguments = it.arguments!!
                val address = arguments.getString("ADDRESS")!!
                val lat = arguments.getFloat("LAT")
                val long = arguments.getFloat("LONG")
                val coordinate = Coordinate(lat.toDouble(), long.toDouble())

                val currentState by viewModel.state()

                // With no origin yet, the apartment and building fields start empty. Otherwise
                // they are prefilled from the stored origin.
                val apartment = currentState.origin?.apartmentNumber ?: ""
                val building = currentState.origin?.buildingNumber ?: ""

                // The confirmation lambda's parameters shadow the outer address and coordinate, so
                // the values saved are the ones confirmed in the sheet. Popping to the preview
                // removes both this sheet and the origin selection screen.
                SetAndSaveUserLocation(
                    senderAddress = address,
                    apartment = apartment,
                    building = building,
                    coordinate = coordinate,
                    locationConfirmed = { address, coordinate, apartment, building, addressTitle, shouldSave ->
                        viewModel.originSelected(address, coordinate, apartment, building, addressTitle, shouldSave)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                )
            }

            bottomSheet(
                route = AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationDetailsRoute().route,
                arguments = listOf(
                    navArgument("ADDRESS") { type = NavType.StringType },
                    navArgument("LAT") { type = NavType.FloatType },
                    navArgument("LONG") { type = NavType.FloatType },
                ),
            ) {
                // This follows the same argument handling as the origin details sheet, including
                // the !! failures and the Float round trip of the coordinates.
                val arguments = it.arguments!!
                val address = arguments.getString("ADDRESS")!!
                val lat = arguments.getFloat("LAT")
                val long = arguments.getFloat("LONG")
                val coordinate = Coordinate(lat.toDouble(), long.toDouble())

                val currentState by viewModel.state()

                // Receiver fields default to empty strings when nothing is stored. The callback
                // supplies phone before name, and the call passes them to destinationSelected as
                // name and then phone.
                DestinationDetailsBottomSheet(
                    receiverAddress = address,
                    coordinate = coordinate,
                    name = currentState.receiver?.fullName.orEmpty(),
                    phone = currentState.receiver?.phoneNumber.orEmpty(),
                    receiverBuildingNumber = currentState.receiver?.location?.buildingNumber.orEmpty(),
                    receiverApartmentNumber = currentState.receiver?.location?.apartmentNumber.orEmpty(),
                    locationConfirmed = { address, coordinate, apartment, building, receiverPhone, receiverName ->
                        viewModel.destinationSelected(address, coordinate, apartment, building, receiverName, receiverPhone)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                )
            }

            // A missing day index shows day 0. Picking a slot selects it and pops straight back to
            // the preview. This path passes the index as given and does not touch the voucher.
            bottomSheet(route = AppRoute.OrderSubmissionRoute.OrderEditTimeslotRoute().route) {
                val currentState by viewModel.state()

                EditOrderTimeSlotBottomSheet(
                    availableDates = currentState.availableDates,
                    orderPreview = currentState.orderPreview,
                    selectedDay = currentState.selectedDayIndex ?: 0,
                    selectedTimeSlot = currentState.selectedTimeSlotIndex,
                    onSelectedDayChanges = { dayIndex -> viewModel.getTimeSlotsList(dayIndex) },
                    onSelectedTimeSlotChanges = { timeSlotIndex ->
                        viewModel.timeSlotSelected(timeSlotIndex)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                    onTimeSlotConfirmed = { viewModel.currentTimeSlotConfirmedByUser() },
                )
            }

            // Both confirming and going back pop a single entry, which returns to the preview
            // because this screen is only opened from there.
            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionDescriptionRoute().route) {
                val currentState by viewModel.state()

                OrderDescriptionScreen(
                    description = currentState.orderDescription,
                    onDescriptionEntered = { newDescription ->
                        viewModel.setOrderDescription(newDescription)
                        navController.popBackStack()
                    },
                    onBackPressed = { navController.popBackStack() },
                )
            }

            bottomSheet(route = AppRoute.OrderSubmissionRoute.OrderVoucherBottomSheetRoute().route) {
                // Errors from the voucher request are surfaced on each recomposition of this
                // sheet.
                voucherViewModel.state().value.voucherRequestStatus.showErrors {}

                val voucherRequestStatus = voucherViewModel.state().value.voucherRequestStatus
                // The button is off while the status is InFlight (the request is in
                // flight). Going back refreshes the preview without a voucher code.
                SetOrderVoucherBottomSheet(
                    enabled = voucherRequestStatus !is InFlight,
                    isLoading = voucherRequestStatus is InFlight,
                    onSetVoucherCodeRequested = { newCode -> voucherViewModel.onVoucherRequested(newCode) },
                    onDismissBottomSheet = {
                        viewModel.updateOrderPreview()
                        navController.popBackStack()
                    },
                )

                // The key is a Boolean, so the effect restarts only when Loaded turns on or off,
                // not on every recomposition. On the change from InFlight to Loaded it refreshes
                // the preview with the voucher code read at that moment and then closes the sheet.
                LaunchedEffect(voucherRequestStatus is Loaded) {
                    if (voucherRequestStatus is Loaded) {
                        viewModel.updateOrderPreview(
                            voucherViewModel.currentState.voucherCode
                        )
                        navController.popBackStack()
                    }
                }
            }

            // Confirming cancels the whole flow. Declining calls navigateUp, which returns to the
            // preview left beneath this sheet.
            bottomSheet(route = AppRoute.OrderSubmissionRoute.OrderCancellationBottomSheetRoute.route) {
                OrderCancellationBottomSheet(
                    onConfirmCancellation = { onSubmissionCancelled() },
                    onCancelRequest = { navController.navigateUp() },
                )
            }
        }
    }
}
