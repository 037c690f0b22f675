/*
 * Feeds bank redirect URIs to BankRedirectHandler and reads back the PaymentStatus it writes into
 * a PaymentStore. Each query's status value maps to Successful or to Rejected with a specific
 * string resource.
 */
package app.credit.di

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import data.store.PaymentStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.entity.PaymentStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankRedirectHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = PaymentStore()
    /**
     * The handler's only output checked here is the status it writes into store.
     */
    private val handler = BankRedirectHandler(store, context)

    private fun redirect(query: String): PaymentStatus? {
        // The query is appended to a fixed path; an empty query gives a URI with no status
        // parameter.
        handler.execute(Uri.parse("app://bank/result$query"))
        // Read straight after execute, with no wait, so the handler must write its result during
        // the call.
        return store.paymentStatus().value
    }

    @Test
    fun onlyAVerifiedPaymentCountsAsPaid() {
        // Only VERIFIED gives Successful; each other status gives Rejected with its own message.
        assertEquals(PaymentStatus.Successful, redirect("?status=VERIFIED"))
        assertEquals(PaymentStatus.Rejected(context.getString(taxi.tapsi.passengers.R.string.bank_rejected)), redirect("?status=REJECTED"))
        assertEquals(PaymentStatus.Rejected(context.getString(taxi.tapsi.passengers.R.string.bank_error)), redirect("?status=ERROR"))
        // A redirect without a status is taken as cancelled.
        assertEquals(PaymentStatus.Rejected(context.getString(taxi.tapsi.passengers.R.string.bank_cancelled)), redirect(""))
    }
}
