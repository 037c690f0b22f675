package app.orders

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.packAppModule
import app.errors2.ErrorParser
import app.order.OrderDetails
import app.order.preview.VoucherViewModel
import app.order.ui.CancelOrderViewModel
import app.order.ui.OrderDetailsViewModel
import app.orders.ui.OrderListViewModel
import app.plate.model.Coordinate
import app.plate.model.OrderStatus
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.state.ExhaustedPages
import app.state.PagedResourceFailure
import app.state.PagedResourceLoaded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import order.ordersubmission.OrderSubmissionViewModel
import order.ordersubmission.SearchAddressViewModel
import passenger.server.ApiError
import passenger.server.CreditEndpoints
import passenger.server.PackOrderEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import testing.packRetrofit
import testing.heldRequests
import testing.waitUntil
import testing.idleMain

/** The parcel orders through packAppModule (orderListModule) as the app loads it, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000082")
    /**
     * Koin is started when the test class is created, before any test places orders, and is
     * stopped in stop().
     */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(packAppModule() + module {
            single<Retrofit>(named("pack-retrofit")) { packRetrofit(server, user) }
            single<ErrorParser> { app.errors.ErrorParser(ApplicationProvider.getApplicationContext()) }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theSendersOrdersComeNewestFirstAndAShortPageEndsTheList() {
        val orders = PackOrderEndpoints.store(server)
        val ids = (1..23).map { orders.place(user.id, 35.70 to 51.40, "Receiver $it", 35.75 to 51.42, createdAt = 1_700_000_000_000L + it) }

        val viewModel = koin.get<OrderListViewModel>()
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is PagedResourceLoaded }
        // The first page holds the 20 newest of the 23 orders, ids 23 down to 4.
        assertEquals(ids.reversed().take(20), viewModel.currentState.paginationLoadableOrderItem.data!!.map { it.orderId })

        viewModel.loadNextPage()
        // The second request returns only the last 3 orders; a page shorter than 20 marks the list
        // as exhausted, and the list then holds all 23.
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is ExhaustedPages }
        assertEquals(ids.reversed(), viewModel.currentState.paginationLoadableOrderItem.data!!.map { it.orderId })
    }

    @Test
    fun aReloadWhileTheListLoadsShowsEachOrderOnce() {
        val orders = PackOrderEndpoints.store(server)
        val ids = (1..3).map { orders.place(user.id, 35.70 to 51.40, "Receiver $it", 35.75 to 51.42, createdAt = 1_700_000_000_000L + it) }
        // The dispatcher of the pack Retrofit's OkHttp client, used to wait until no call is still
        // running.
        val calls = (koin.get<Retrofit>(named("pack-retrofit")).callFactory() as OkHttpClient).dispatcher
        // The server holds the list's first load and the reload's (as after an order is cancelled) until both are asked.
        val viewModel = synchronized(server.state) {
            koin.get<OrderListViewModel>().also {
                // Building the view model starts its first load; the test waits until the server
                // holds it, then starts the reload.
                waitUntil { heldRequests() == 1 }
                it.reloadOrderList()
                waitUntil { heldRequests() == 2 }
            }
        }
        // Once the lock is released both held calls finish; runningCallsCount reaching 0 and
        // idleMain let their results reach the state. With 3 orders, any duplication would show
        // more than 3 ids.
        waitUntil { calls.runningCallsCount() == 0 }
        idleMain()
        assertEquals(ids.reversed(), viewModel.currentState.paginationLoadableOrderItem.data?.map { it.orderId })
    }

    @Test
    fun aRefreshAfterAFailedFirstLoadIsFollowedByTheNextPage() {
        val orders = PackOrderEndpoints.store(server)
        val ids = (1..23).map { orders.place(user.id, 35.70 to 51.40, "Receiver $it", 35.75 to 51.42, createdAt = 1_700_000_000_000L + it) }
        // One queued 503 for GET v1/orders, so only the first list request fails.
        server.failures["GET v1/orders"] = mutableListOf(ApiError(503, "UNAVAILABLE", "The orders are not available now"))
        val viewModel = koin.get<OrderListViewModel>()
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is PagedResourceFailure }

        // A poll tick brings the first page back; scrolling then asks for the one after it.
        viewModel.refreshLatestPage()
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is PagedResourceLoaded }
        viewModel.pageScrolled()
        // More than 20 items means the page after the first was appended; all 23 ids must then be
        // in order.
        waitUntil { viewModel.currentState.paginationLoadableOrderItem.data!!.size > 20 }
        assertEquals(ids.reversed(), viewModel.currentState.paginationLoadableOrderItem.data!!.map { it.orderId })
    }

    private fun details(orderId: String): OrderDetails {
        // parametersOf passes the order id to the details view model's definition.
        val viewModel = koin.get<OrderDetailsViewModel> { parametersOf(orderId) }
        waitUntil { viewModel.currentState.orderDetails is Loaded }
        return (viewModel.currentState.orderDetails as Loaded<OrderDetails>).data
    }

    @Test
    fun anOrderCanBeCancelledOnlyUntilItIsPickedUp() {
        val orders = PackOrderEndpoints.store(server)
        val waiting = orders.place(user.id, 35.70 to 51.40, "Sara", 35.75 to 51.42, createdAt = 1_700_000_000_000L)
        val pickedUp = orders.place(user.id, 35.70 to 51.40, "Reza", 35.72 to 51.45, createdAt = 1_700_000_000_001L)
        // The status is changed directly in the server's store, so the order counts as picked up
        // without any app call.
        orders.order(user.id, pickedUp).status = "PICKED_UP"
        assertTrue(details(waiting).cancellable)

        val cancel = koin.get<CancelOrderViewModel>()
        cancel.cancelOrder(waiting)
        waitUntil { cancel.currentState.cancelOrderStatus is Loaded }
        with(details(waiting)) {
            assertEquals(OrderStatus.CANCELLED_BY_SENDER, statusInfo.status)
            assertFalse(cancellable)
        }

        cancel.cancelOrder(pickedUp)
        // Cancelling a picked-up order must fail and leave its status as PICKED_UP.
        waitUntil { cancel.currentState.cancelOrderStatus is Failed }
        assertEquals(OrderStatus.PICKED_UP, details(pickedUp).statusInfo.status)
    }

    /** A new order from Vanak Square to Sara at Tajrish Square, once today's slots show. */
    private fun submission() = koin.get<OrderSubmissionViewModel>().apply {
        // The origin and the destination are set before waiting for the preview, which shows once
        // both are known.
        originSelected("Vanak Square", Coordinate(35.70, 51.40), "", "12", "Home", false)
        destinationSelected("Tajrish Square", Coordinate(35.75, 51.42), "", "5", "Sara", "09121112233")
        waitUntil { currentState.orderPreview is Loaded }
    }

    @Test
    fun theDescriptionGivenWithANewOrderShowsInItsDetails() {
        val submission = submission()
        // Tomorrow: all of its slots are still to come, so the first is chosen.
        submission.getTimeSlotsList(index = 1)
        waitUntil { submission.currentState.selectedDayIndex == 1 && submission.currentState.orderPreview is Loaded }
        submission.setOrderDescription("Two books, handle with care")
        // The order is paid in advance from the sender's credit.
        CreditEndpoints.store(server).record(user.id, 1_000_000, "Top-up")
        submission.orderSubmitted()
        waitUntil { submission.currentState.orderSubmissionStatus is Loaded }

        // single() requires that exactly one order was stored for the user.
        val orderId = PackOrderEndpoints.store(server).orders[user.id]!!.single().id
        assertEquals("Two books, handle with care", details(orderId).packageDetails.description)
    }

    @Test
    fun aDayLeftBeforeItsSlotsCameIsNoError() {
        val submission = submission()
        // The server holds every request while the test holds its state: the day after tomorrow is asked for, then tomorrow.
        synchronized(server.state) {
            submission.getTimeSlotsList(index = 2)
            waitUntil { heldRequests() == 1 }
            submission.getTimeSlotsList(index = 1)
            waitUntil { heldRequests() == 2 }
            // While both day requests are held, the preview shows InFlight. After release it must
            // end Loaded and not Failed, even though the index-2 request was overtaken.
            assertEquals(InFlight, submission.currentState.orderPreview)
        }
        waitUntil { submission.currentState.orderPreview is Loaded }
    }

    @Test
    fun aQueryLeftBeforeItsPlacesCameIsNoError() {
        val search = koin.get<SearchAddressViewModel>()
        synchronized(server.state) {
            search.addressedQueried("Vanak")
            waitUntil { heldRequests() == 1 }
            search.addressedQueried("Tajrish")
            // Two queries are held at once, and the results must end Loaded once both are
            // answered.
            waitUntil { heldRequests() == 2 }
            assertEquals(InFlight, search.currentState.searchedResults)
        }
        waitUntil { search.currentState.searchedResults is Loaded }
    }

    @Test
    fun aVoucherTheServerKnowsIsSetAndAnUnknownOneIsNot() {
        val orders = PackOrderEndpoints.store(server)
        orders.vouchers += "PACK20"
        val voucher = koin.get<VoucherViewModel>()

        voucher.onVoucherRequested("NOPE")
        waitUntil { voucher.currentState.voucherRequestStatus is Failed }
        // An unknown code leaves the voucher code null and fails with the server's "No such
        // voucher" title.
        assertEquals(null to "No such voucher", voucher.currentState.voucherCode to (voucher.currentState.voucherRequestStatus as Failed).title)

        voucher.onVoucherRequested("PACK20")
        waitUntil { voucher.currentState.voucherRequestStatus is Loaded }
        // A known code is set in the view model and recorded by the server as applied for this
        // user.
        assertEquals("PACK20" to "PACK20", voucher.currentState.voucherCode to orders.appliedVouchers[user.id])
    }

    @Test
    fun aVoucherDismissedWhileItIsCheckedStaysDismissed() {
        PackOrderEndpoints.store(server).vouchers += "PACK20"
        val voucher = koin.get<VoucherViewModel>()
        val calls = (koin.get<Retrofit>(named("pack-retrofit")).callFactory() as OkHttpClient).dispatcher
        synchronized(server.state) {
            voucher.onVoucherRequested("PACK20")
            waitUntil { heldRequests() == 1 }
            // Dismissed while the check is still held, so the answer arrives after the dismissal.
            // The answer must not bring back the status or the code.
            voucher.dismissVoucher()
        }
        waitUntil { calls.runningCallsCount() == 0 }
        idleMain()
        assertEquals(Uninitialized to null, voucher.currentState.voucherRequestStatus to voucher.currentState.voucherCode)
    }
}
