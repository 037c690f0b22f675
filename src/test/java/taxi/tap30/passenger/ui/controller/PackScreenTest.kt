package taxi.tap30.passenger.ui.controller

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.credit4.CreditRepository
import app.extensions.toJalaliDayOfWeek
import app.time.Timestamp
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import passenger.server.CreditEndpoints
import passenger.server.PackOrderEndpoints
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.clickable
import testing.clickables
import testing.nodes
import testing.settle
import testing.startRideKoin
import testing.superAppHome
import testing.textOf

/** The parcel service as the super-app home opens it: its "Pack" card opens the pack, which lists the sender's orders and submits new ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackScreenTest {
    private val phone = "09121234567"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private var controller: ActivityController<*>? = null

    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun openPack(): Pair<NavHostFragment, View> {
        val (controller, host) = superAppHome(app, phone)
        this.controller = controller
        val root = controller.get().window.decorView
        settle(root) { clickable(root, "Pack") != null }
        click(root, "Pack")
        settle(root) { host.navController.currentDestination?.id == R.id.pack_screen }
        return host to root
    }

    private fun click(root: View, label: String) = clickable(root, label)!!.config[SemanticsActions.OnClick].action!!()

    private fun shows(root: View, text: String) = nodes(root).any { textOf(it) == text }

    /** Types [text] into the text field labelled [label]. */
    private fun type(root: View, label: String, text: String) {
        var field: SemanticsNode? = nodes(root).first { textOf(it) == label }
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun thePackCardOpensTheSendersOrdersAndANewOrderStartsFromTheOrigin() {
        val user = app.signIn(phone)
        PackOrderEndpoints.store(app.server).place(user.id, 35.70 to 51.40, "Sara", 35.75 to 51.42, createdAt = 1_700_000_000_000L)
        val (host, root) = openPack()

        // The pack signs in with the passenger's token, then shows the orders the server holds.
        settle(root) { shows(root, "Sara") }

        click(root, "Set order")
        settle(root) { shows(root, "Enter origin address") }
        assertEquals(R.id.pack_screen, host.navController.currentDestination?.id)
    }

    @Test
    fun anOrderCancelledFromItsDetailsShowsCancelledInTheList() {
        val user = app.signIn(phone)
        PackOrderEndpoints.store(app.server).place(user.id, 35.70 to 51.40, "Sara", 35.75 to 51.42, createdAt = 1_700_000_000_000L)
        val (_, root) = openPack()
        // From here frames come only as the clock moves: else the cancel button's spinner runs the clock on, a frame
        // at a time, for as long as the reply takes in real time.
        ShadowChoreographer.setPaused(true)
        val start = SystemClock.uptimeMillis()
        settle(root) { shows(root, "Sara") }
        click(root, "Sara")
        settle(root) { clickable(root, "Cancel order") != null }
        click(root, "Cancel order")

        // The sheet asks again; its own button cancels and closes onto the list.
        settle(root) { shows(root, "Are you sure to cancel order") }
        clickables(root, "Cancel order").last().config[SemanticsActions.OnClick].action!!()
        // The list shows the order cancelled before its poll (15 s after it opened) would reload it.
        settle(root) { shows(root, "cancelled by sender") || SystemClock.uptimeMillis() - start > 14_000 }
        assertTrue(shows(root, "cancelled by sender"))
    }

    @Test
    fun anOrdersDriverPositionOpensFromItsDetailsAndStays() {
        val user = app.signIn(phone)
        PackOrderEndpoints.store(app.server).place(user.id, 35.70 to 51.40, "Sara", 35.75 to 51.42, createdAt = 1_700_000_000_000L)
        PackOrderEndpoints.moveOn(app.server)
        val (_, root) = openPack()
        settle(root) { shows(root, "Sara") }
        click(root, "Sara")
        // The details show the driver the order was assigned to and the link to their position.
        settle(root) { shows(root, "Driver 1") && clickable(root, "Location") != null }
        click(root, "Location")
        // The sheet draws the driver's and the origin's positions; where it cannot read them it closes itself at once.
        fun sheetOpen() = nodes(root).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close sheet") == true }
        settle(root) { sheetOpen() }
        val shown = SystemClock.uptimeMillis()
        settle(root) { !sheetOpen() || SystemClock.uptimeMillis() - shown > 1_000 }
        assertTrue(sheetOpen())
    }

    /** Sets a new order through the order pages up to its payment; returns the start of tomorrow, whose first slot it has. */
    private fun setOrderUpToPayment(root: View): Long {
        settle(root) { shows(root, "Your orders are empty") }
        click(root, "Set order")

        // Origin: the map's pin, then the sender's building.
        settle(root) { shows(root, "Enter origin address") }
        click(root, "Enter origin address")
        settle(root) { shows(root, "Confirm origin") }
        settle(root) {
            click(root, "Confirm origin")
            shows(root, "Sender information")
        }
        type(root, "Building num", "12")
        click(root, "Next step")
        settle(root) { !shows(root, "Enter origin address") && shows(root, "Enter destination address quote") }

        // Destination: the map's pin, then the receiver.
        click(root, "Enter destination address quote")
        settle(root) { shows(root, "Confirm destination") }
        settle(root) {
            click(root, "Confirm destination")
            shows(root, "Confirm location")
        }
        type(root, "Receiver name", "Sara")
        type(root, "Phone", "09121112233")
        type(root, "Building", "5")
        click(root, "Confirm location")

        // Tomorrow (all of its slots are still to come): its first slot is chosen, confirmed, then paid for.
        val zone = ZoneId.systemDefault()
        val tomorrow = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        val tomorrowLabel = toJalaliDayOfWeek(Timestamp(tomorrow), context)
        val previews = PackOrderEndpoints.store(app.server).previews
        settle(root) { clickable(root, tomorrowLabel) != null && previews.isNotEmpty() }
        val priced = previews.size
        click(root, tomorrowLabel)
        settle(root) { previews.size > priced && nodes(root).any { textOf(it)?.contains(" - ") == true } }
        settle(root) {
            clickable(root, "Pay invoice")?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            clickable(root, "Pay and set order") != null
        }
        return tomorrow
    }

    @Test
    fun anOrderSetThroughTheOrderPagesIsSubmittedForTheChosenSlotAndPaidFromTheCredit() {
        val user = app.signIn(phone)
        CreditEndpoints.store(app.server).record(user.id, 1_000_000, "Top-up")
        val (_, root) = openPack()
        val tomorrow = setOrderUpToPayment(root)
        // A voucher set on the order takes its discount off the price.
        PackOrderEndpoints.store(app.server).vouchers += "SPRING"
        click(root, "Set voucher code")
        settle(root) { shows(root, "Enter voucher code") }
        type(root, "Enter voucher code", "SPRING")
        click(root, "Continue")
        settle(root) { nodes(root).any { textOf(it)?.endsWith(" off your order") == true && textOf(it) != "0 off your order" } }
        settle(root) { clickable(root, "Pay and set order") != null }
        click(root, "Pay and set order")

        settle(root) { PackOrderEndpoints.store(app.server).orders[user.id] != null }
        val order = PackOrderEndpoints.store(app.server).orders[user.id]!!.single()
        assertEquals(
            listOf("Sara", "09121112233", tomorrow + 9 * 3_600_000L, order.slot!!.price * (100 - PackOrderEndpoints.VOUCHER_DISCOUNT_PERCENT) / 100),
            listOf(order.receiverName, order.receiverPhone, order.slot!!.start, order.price),
        )
        assertEquals(1_000_000 - order.price, CreditEndpoints.store(app.server).account(user.id).balance)
        // The pack's credit history lists the payment.
        assertEquals(-order.price, runBlocking { app.koin.get<CreditRepository>().getTransactions(0, 10) }.creditHistories.first().amount)
        // The order pages close onto the sender's orders, which now list the new one.
        settle(root) { shows(root, "Sara") && shows(root, "submitted") }
        // Its details show the origin with the building number given and no apartment number.
        click(root, "Sara")
        settle(root) { shows(root, "Vanak Square12") }
    }

    @Test
    fun anOrderTheCreditDoesNotCoverOpensTheBankAndIsSubmittedOncePaid() {
        val user = app.signIn(phone)
        CreditEndpoints.store(app.server).record(user.id, 1_000, "Top-up")
        val (_, root) = openPack()
        setOrderUpToPayment(root)
        click(root, "Pay and set order")

        // The bank's page opens for what the credit lacks; the order waits for it.
        var page: String? = null
        settle(root) { page = shadowOf(controller!!.get()).nextStartedActivity?.dataString ?: page; page != null }
        assertTrue(page!!, page!!.startsWith(app.server.baseUrl + "v2/payment/bank?token="))
        assertTrue(PackOrderEndpoints.store(app.server).orders[user.id].isNullOrEmpty())
        // An order made meanwhile gets an id of its own.
        val later = PackOrderEndpoints.store(app.server).place(user.id, 35.70 to 51.40, "Reza", 35.75 to 51.42, createdAt = 1_700_000_000_000L)
        CreditEndpoints.store(app.server).pay(page!!.substringAfter("token="))
        val order = PackOrderEndpoints.store(app.server).orders[user.id]!!.first()
        assertEquals(listOf("Sara", 0L), listOf(order.receiverName, CreditEndpoints.store(app.server).account(user.id).balance))
        assertTrue(later != order.id)
    }
}
