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
import app.update.EmptyCancellationState
import app.update.Failed
import app.update.Loaded
import bottomsheet.packBottomsheet
import order.cancel.OrderCancellationBottomSheet
import com.google.accompanist.navigation.animation.composable
import app.address.search.DestinationDetailsBottomSheet
import destination.SelectDestinationScreen
import errors.showErrors
import app.plate.model.Coordinate
import app.navigation4.AppRoute
import navigation.ProvideNavigation
import org.koin.androidx.compose.getViewModel
import app.order.address.SelectOriginScreen
import origin.SetAndSaveUserLocation
import preview.EditOrderTimeSlotBottomSheet
import preview.OrderPreviewScreen
import ui.LocalActivity
import ui.TapsiAnimatedNavHost
import ui.state
import app.order.preview.SetOrderVoucherBottomSheet
import app.order.preview.VoucherViewModel

@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OrderSubmissionNavGraph(
    modifier: Modifier = Modifier,
    onSubmissionFinished: () -> Unit,
    onSubmissionCancelled: () -> Unit,
) {
    ProvideNavigation { navController ->
        val viewModel: OrderSubmissionViewModel = getViewModel()
        // Both view models are obtained outside the destinations, so every route below shares
        // these same instances and their state.
        val voucherViewModel: VoucherViewModel = getViewModel()

        // Lets scrolling inside the graph reach an enclosing View-based nested-scroll parent.
        val modifier = Modifier
            .fillMaxSize()
            .then(Modifier.nestedScroll(rememberNestedScrollInteropConnection()))

        TapsiAnimatedNavHost(
            navController = navController,
            startDestination = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
            modifier = modifier,
        ) {

            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route) {
                val keyboard = LocalSoftwareKeyboardController.current

                // The keyboard is hidden on every composition of the preview screen.
                keyboard?.hide()

                showErrors(viewModel.state().value.availableDates) {}

                showErrors(viewModel.state().value.orderPreview) {}

                showErrors(viewModel.state().value.orderSubmissionStatus) {}

                // A plain snapshot of the state, so the callbacks below read this composition's
                // values.
                val currentState = viewModel.state().value
                val voucherState by voucherViewModel.state()

                val voucherCode = voucherState.voucherCode

                // Choosing a new time slot drops the voucher before the slot changes. Removing a
                // voucher refreshes the preview with no code. A missing day index falls back to
                // the first day.
                OrderPreviewScreen(
                    cancelOrder = { onSubmissionCancelled() },
                    origin = currentState.origin?.description,
                    destination = currentState.receiver?.location?.description,
                    originDestinationAreSelected = currentState.originDestinationAreSelected,
                    availableDates = currentState.availableDates,
                    orderPreview = currentState.orderPreview,
                    selectedDayIndex = currentState.selectedDayIndex ?: 0,
                    selectedTimeSlotIndex = currentState.selectedTimeSlotIndex,
                    selectedTimeSlot = currentState.selectedTimeSlot,
                    getTimeSlots = { dateIndex -> viewModel.getTimeSlotsList(dateIndex) },
                    onTimeSlotSelected = { timeSlotIndex ->
                        voucherViewModel.dismissVoucher()
                        viewModel.timeSlotSelected(timeSlotIndex)
                    },
                    confirmTimeSlot = { viewModel.currentTimeSlotConfirmedByUser() },
                    navigateToSelectOrigin = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionOriginRoute().route)
                    },
                    navigateToSelectDestination = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationRoute().route)
                    },
                    onEditTimeSlot = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderEditTimeslotRoute().route)
                    },
                    isTimeSlotConfirmedByUser = currentState.isTimeSlotConfirmedByUser,
                    navigateToOrderNote = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderSubmissionDescriptionRoute().route)
                    },
                    orderNote = currentState.orderDescription,
                    orderSubmissionStatus = currentState.orderSubmissionStatus,
                    submitOrder = { viewModel.orderSubmitted() },
                    openVoucherInput = {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderVoucherBottomSheetRoute().route)
                    },
                    voucherCode = voucherCode,
                    removeVoucher = {
                        viewModel.updateOrderPreview()
                        voucherViewModel.dismissVoucher()
                    },
                )

                // Fires each time the submission status changes. It finishes the flow only once
                // the status is Loaded.
                LaunchedEffect(currentState.orderSubmissionStatus) {
                    if (currentState.orderSubmissionStatus is Loaded) {
                        onSubmissionFinished()
                    }
                }

                val activity = LocalActivity.current

                // A failed submission carries a page to open in the browser, together with its token.
                LaunchedEffect(currentState.paymentPendingOrderId) {
                    viewModel.currentState.failedSubmissionData?.let {
                        onSubmissionFinished()
                        Intent(Intent.ACTION_VIEW).apply {
                            // The token is appended with "?", so the url must not already carry a
                            // query string of its own. For example, url "/pay" and token "abc"
                            // give "/pay?token=abc".
                            data = Uri.parse(it.url + "?token=" + it.token)
                            activity?.startActivity(this)
                        }
                    }
                }

                // Only enabled while the preview route is on top, so the other screens and sheets
                // keep the default back behaviour. With an origin already set, everything up to
                // and including the main route is popped before the cancellation sheet is shown.
                // With no origin set, the flow is cancelled at once.
                BackHandler(
                    enabled = navController.currentBackStackEntryAsState().value?.destination?.route == AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route
                ) {
                    if (currentState.origin != null) {
                        navController.navigate(AppRoute.OrderSubmissionRoute.OrderCancellationBottomSheetRoute.route) {
                            popUpTo(AppRoute.HomeRoute.MainRoute().route) {
                                inclusive = true
                            }
                        }
                    } else {
                        onSubmissionCancelled()
                    }
                }
            }

            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionOriginRoute().route) {
                SelectOriginScreen(
                    initialLocation = viewModel.state().value.origin?.coordinate,
                    onConfirmCoordinate = { coordinate, selectedAddress ->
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

            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationRoute().route) {
                val currentState by viewModel.state()
                SelectDestinationScreen(
                    initialCoordinate = currentState.receiver?.location?.coordinate,
                    onSelectDestination = { coordinate, address ->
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

            packBottomsheet(
                route = AppRoute.OrderSubmissionRoute.OrderSubmissionOriginDetailsRoute().route,
                arguments = listOf(
                    navArgument("ADDRESS") { type = NavType.StringType },
                    navArgument("LAT") { type = NavType.FloatType },
                    navArgument("LONG") { type = NavType.FloatType },
                ),
            ) {
                // The ADDRESS argument must be present, or the !! throws a NullPointerException. A
                // missing LAT or LONG reads as 0f, which is Bundle's default for getFloat.
                val arguments = it.arguments!!
                val address = arguments.getString("ADDRESS")!!
                val lat = arguments.getFloat("LAT")
                val long = arguments.getFloat("LONG")
                val coordinate = Coordinate(lat, long)

                val currentState by viewModel.state()

                // Prefilled from the origin chosen earlier. Empty when none has been chosen yet.
                val apartment = currentState.origin?.apartmentNumber ?: ""
                val building = currentState.origin?.buildingNumber ?: ""

                // After saving, the stack pops back to the preview without removing it. This drops
                // both the map screen and this sheet, so the user lands on the preview.
                SetAndSaveUserLocation(
                    initialAddress = address,
                    initialApartment = apartment,
                    initialBuilding = building,
                    coordinate = coordinate,
                    onNextStep = { address, coordinate, apartment, building, addressTitle, shouldSave ->
                        viewModel.originSelected(address, coordinate, apartment, building, addressTitle, shouldSave)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                )
            }

            packBottomsheet(
                route = AppRoute.OrderSubmissionRoute.OrderSubmissionDestinationDetailsRoute().route,
                arguments = listOf(
                    navArgument("ADDRESS") { type = NavType.StringType },
                    navArgument("LAT") { type = NavType.FloatType },
                    navArgument("LONG") { type = NavType.FloatType },
                ),
            ) {
                // Same argument rules as the origin details sheet: a missing ADDRESS throws, and a
                // missing LAT or LONG becomes 0f.
                val arguments = it.arguments!!
                val address = arguments.getString("ADDRESS")!!
                val lat = arguments.getFloat("LAT")
                val long = arguments.getFloat("LONG")
                val coordinate = Coordinate(lat, long)

                val currentState by viewModel.state()

                // The callback passes phone before name, while destinationSelected takes name
                // before phone. The argument order below follows that.
                DestinationDetailsBottomSheet(
                    initialAddress = address,
                    coordinate = coordinate,
                    receiverName = currentState.receiver?.fullName.orEmpty(),
                    receiverPhone = currentState.receiver?.phoneNumber.orEmpty(),
                    initialBuilding = currentState.receiver?.location?.buildingNumber.orEmpty(),
                    initialApartment = currentState.receiver?.location?.apartmentNumber.orEmpty(),
                    onNextStep = { address, coordinate, apartment, building, receiverPhone, receiverName ->
                        viewModel.destinationSelected(address, coordinate, apartment, building, receiverName, receiverPhone)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                )
            }

            // Picking a slot here updates the selection and returns straight to the preview.
            packBottomsheet(route = AppRoute.OrderSubmissionRoute.OrderEditTimeslotRoute().route) {
                val currentState by viewModel.state()

                EditOrderTimeSlotBottomSheet(
                    availableDates = currentState.availableDates,
                    orderPreview = currentState.orderPreview,
                    selectedDayIndex = currentState.selectedDayIndex ?: 0,
                    selectedTimeSlotIndex = currentState.selectedTimeSlotIndex,
                    getTimeSlots = { dayIndex -> viewModel.getTimeSlotsList(dayIndex) },
                    onTimeSlotSelected = { timeSlotIndex ->
                        viewModel.timeSlotSelected(timeSlotIndex)
                        navController.popBackStack(
                            route = AppRoute.OrderSubmissionRoute.OrderSubmissionPreviewRoute().route,
                            inclusive = false,
                        )
                    },
                    confirmTimeSlot = { viewModel.currentTimeSlotConfirmedByUser() },
                )
            }

            // Both submitting and cancelling pop only this screen. The description is saved only
            // on submit.
            composable(route = AppRoute.OrderSubmissionRoute.OrderSubmissionDescriptionRoute().route) {
                val currentState by viewModel.state()

                OrderDescriptionScreen(
                    orderDescription = currentState.orderDescription,
                    onDescriptionSubmitted = { newDescription ->
                        viewModel.setOrderDescription(newDescription)
                        navController.popBackStack()
                    },
                    onCancellation = { navController.popBackStack() },
                )
            }

            packBottomsheet(route = AppRoute.OrderSubmissionRoute.OrderVoucherBottomSheetRoute().route) {
                showErrors(voucherViewModel.state().value.voucherRequestStatus) {}

                val voucherRequestStatus = voucherViewModel.state().value.voucherRequestStatus
                // Loading is shown while the status is EmptyCancellationState, and the error state
                // while it is Failed. Going back refreshes the preview without a voucher code.
                SetOrderVoucherBottomSheet(
                    isLoading = voucherRequestStatus is EmptyCancellationState,
                    isError = voucherRequestStatus is Failed,
                    onVoucherCodeChanged = { newCode -> voucherViewModel.onVoucherRequested(newCode) },
                    onBack = {
                        viewModel.updateOrderPreview()
                        navController.popBackStack()
                    },
                )

                // Keyed on the boolean, so this runs only when the status moves into or out of
                // Loaded. Once a voucher loads, the preview is recomputed with its code before the
                // sheet closes.
                LaunchedEffect(voucherRequestStatus is Loaded) {
                    if (voucherRequestStatus is Loaded) {
                        viewModel.updateOrderPreview(
                            voucherCode = voucherViewModel.currentState.voucherCode
                        )
                        navController.popBackStack()
                    }
                }
            }

            // Confirming ends the whole flow. Declining just navigates up.
            packBottomsheet(route = AppRoute.OrderSubmissionRoute.OrderCancellationBottomSheetRoute.route) {
                OrderCancellationBottomSheet(
                    onConfirmCancel = { onSubmissionCancelled() },
                    onNoNeed = { navController.navigateUp() },
                )
            }
        }
    }
}
