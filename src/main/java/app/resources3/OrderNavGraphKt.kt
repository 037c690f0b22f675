/*
 * Builds the order section's navigation graph: an order list as the start destination, an order
 * details screen keyed by an order ID, a cancellation bottom sheet, a driver position bottom sheet
 * and a nested order submission flow. A single list view model is obtained once outside the nav
 * host and shared by every destination, so the details, cancellation and submission flows can each
 * ask it to reload after orders change. Control moves forward through navigate calls and returns
 * through popBackStack, either one step or back to the list route while keeping that route. Data
 * moves either as a route argument (the order ID) or as JSON strings stored in the details entry's
 * saved state.
 */
package app.resources3

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation4.AppRoute
import app.navigation4.WithNavigation
import app.order.ui.CancelOrderViewModel
import app.order.ui.OrderCancellationBottomSheet
import app.order.ui.OrderDetailScreen
import app.order.ui.OrderDetailsViewModel
import app.orders.ui.OrderListScreen
import app.orders.ui.OrderListViewModel
import app.plate.model.Coordinate
import app.compose.TapsiAnimatedNavHost
import app.ui.snackbar.showErrors
import app.ui.state
import app.update.Loaded
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import evvevo.EvveVo
import androidx.navigation.compose.composable
import kotlinx.serialization.json.Json
import order.ordersubmission.OrderSubmissionNavGraph
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The material opt-in covers the accompanist bottomSheet destinations used below, and the
 * animation opt-in covers the animated host.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun OrderNavGraph(
    onOpenCreditPageClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onProfileClicked: () -> Unit,
) {
    WithNavigation { navController ->
        val orderListViewModel = getViewModel<OrderListViewModel>()
        // The list route string is both the start destination and the target of every pop-to-list
        // call below, so all of these must stay the same string.
        TapsiAnimatedNavHost(navController, startDestination = AppRoute.HomeRoute.HomeOrdersListRoute().route) {
            composable(route = AppRoute.HomeRoute.HomeOrdersListRoute().route) {
                // Tapping an order first tells the list view model which order was opened and then
                // navigates to the details destination built from that order's orderId.
                OrderListScreen(orders = orderListViewModel.state().value.paginationLoadableOrderItem,
                    onOrderDetailsClicked = {
                        orderListViewModel.requestOpenOrder(it)
                        navController.navigate(AppRoute.HomeRoute.OrderDetailsRoute().getDestination(it.orderId))
                    }, onNewOrderClicked = {
                        navController.navigate(AppRoute.HomeRoute.OrderPreviewRoute().route)
                    }, onLoadMore = {
                        orderListViewModel.pageScrolled()
                    }, onOpenCreditPageClicked = onOpenCreditPageClicked, onSupportClicked = onSupportClicked, onProfileClicked = onProfileClicked)
            }
            // The argument name declared here must match the placeholder in the details route
            // template, because the entry reads the ID back under the same key.
            composable(route = AppRoute.HomeRoute.OrderDetailsRoute().route,
                arguments = listOf(navArgument(name = "orderID") {
                    type = NavType.StringType

                })) { backStackEntry ->
                val orderID = backStackEntry.arguments!!.getString("orderID")!!
                // The order ID is handed over as a Koin parameter, so the details view model is
                // built for this specific order.
                val orderDetailsViewModel = getViewModel<OrderDetailsViewModel>(
                    parameters = { parametersOf(orderID) })
                val orderDetailsState = orderDetailsViewModel.state().value
                // The key changes only when the cancel status enters or leaves Loaded, so the
                // effect reruns on that transition rather than on every state update. The body
                // re-reads currentState so it acts on the latest value; on success it reloads the
                // list and pops the details screen.
                LaunchedEffect(key1 = orderDetailsState.cancelOrderStatus is Loaded) {
                    if (orderDetailsViewModel.currentState.cancelOrderStatus is Loaded) {
                        orderListViewModel.reloadOrderList()
                        navController.popBackStack()
                    }
                }
                orderDetailsState.cancelOrderStatus.showErrors {

                }
                // Requesting a cancellation opens the cancellation sheet with this order's ID
                // embedded in its route.
                OrderDetailScreen(order = orderDetailsState.orderDetails,
                    onCancelOrderRequest = {
                        navController.navigate(AppRoute.HomeRoute.OrderCancellationRoute().getDestination(orderID))
                    },
                    cancelOrderStatus = orderDetailsState.cancelOrderStatus,
                    onPositionOnMapClicked = { driverCoordinate, transceiverCoordinate ->
                        // Coordinates are handed to the driver position sheet through the current entry's saved state
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            AppRoute.HomeRoute.DriverPositionRoute.driverCoordinateKey,
                            Json.encodeToString(Coordinate.serializer(), driverCoordinate)
                        )
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            AppRoute.HomeRoute.DriverPositionRoute.transceiverCoordinateKey,
                            Json.encodeToString(Coordinate.serializer(), transceiverCoordinate)
                        )
                        navController.navigate(AppRoute.HomeRoute.DriverPositionRoute().route)
                    },
                    onBackClicked = { navController.popBackStack() })
            }
            bottomSheet(AppRoute.HomeRoute.OrderCancellationRoute().route) {
                val cancelOrderViewModel = getViewModel<CancelOrderViewModel>()
                // When no ID is found, the sheet draws no content, but the effect below is still
                // launched.
                val orderId = navController.currentBackStackEntry?.arguments?.getString("OrderId")
                val cancelOrderState = cancelOrderViewModel.state()
                if (orderId != null) {
                    OrderCancellationBottomSheet(
                        onCancelRequested = { cancelOrderViewModel.cancelOrder(orderId) },
                        onDismissRequested = {
                            navController.popBackStack()
                        },
                        cancellationState = cancelOrderState.value.cancelOrderStatus,
                        modifier = Modifier
                    )
                }
                // A finished cancellation pops back to the order list and keeps it, which removes
                // both this sheet and the details screen under it, and reloads the list.
                LaunchedEffect(key1 = cancelOrderState.value.cancelOrderStatus is Loaded) {
                    // The status is checked again on currentState, so navigation only happens if
                    // the status is still Loaded when the effect runs.
                    if (cancelOrderViewModel.currentState.cancelOrderStatus is Loaded) {
                        navController.popBackStack(
                            route = AppRoute.HomeRoute.HomeOrdersListRoute().route,
                            inclusive = false
                        )
                        // The reload runs after the pop, so the list that becomes visible fetches
                        // fresh orders.
                        orderListViewModel.reloadOrderList()
                    }
                }
            }
            // The coordinates are read from the previous entry because the details screen put them
            // into its own saved state before navigating here.
            bottomSheet(AppRoute.HomeRoute.DriverPositionRoute().route) {
                // If either coordinate string is missing, the sheet pops itself instead of drawing
                // anything.
                navController.previousBackStackEntry?.savedStateHandle?.get<String>(AppRoute.HomeRoute.DriverPositionRoute.driverCoordinateKey)
                    ?.let {
                        // Decoding uses the same Coordinate serializer that encoded the value on
                        // the details screen, so both sides must keep that format in sync.
                        val driverCoordinate = Json.decodeFromString(Coordinate.serializer(), it)
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            AppRoute.HomeRoute.DriverPositionRoute.transceiverCoordinateKey
                        )?.let { target ->
                            val targetCoordinate = Json.decodeFromString(Coordinate.serializer(), target)
                            // The sheet content is drawn only when both coordinates are present
                            // and decoded.
                            EvveVo(
                                modifier = Modifier,
                                driverLocation = driverCoordinate,
                                transceiverLocation = targetCoordinate,
                            )
                        } ?: navController.popBackStack()
                    } ?: navController.popBackStack()
            }
            // The submission flow runs as its own nested graph. Finishing it pops back to the list
            // and reloads it, while cancelling it pops back to the list without a reload.
            composable(route = AppRoute.HomeRoute.OrderPreviewRoute().route) {
                OrderSubmissionNavGraph(onSubmissionFinished = {
                    navController.popBackStack(
                        route = AppRoute.HomeRoute.HomeOrdersListRoute().route,
                        inclusive = false
                    )
                    orderListViewModel.reloadOrderList()
                }, onSubmissionCancelled = {
                    navController.popBackStack(
                        route = AppRoute.HomeRoute.HomeOrdersListRoute().route,
                        inclusive = false
                    )
                })
            }
        }
    }
}
