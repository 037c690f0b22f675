/*
 * Reads the status query parameter of a bank redirect URI and records the outcome through
 * PaymentManager: VERIFIED stores Successful, and every other value stores Rejected with a
 * localized message.
 */
package app.credit.di

import android.content.Context
import android.net.Uri
import app.resources4.StringResources
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.PaymentStatus

internal class BankRedirectHandler(
    private val creditDataStore: PaymentManager,
    private val context: Context,
) {
    fun execute(uri: Uri) {
        val status = uri.getQueryParameter("status")
        // A missing parameter (null) or any unrecognised value falls to the else branch and gets
        // the cancelled message, the same as CANCELED.
        val (message, isVerified) = when (status) {
            "VERIFIED" -> StringResources.bank_verified to true
            "REJECTED" -> StringResources.bank_rejected to false
            "ERROR" -> StringResources.bank_error to false
            "CANCELED" -> StringResources.bank_cancelled to false
            else -> StringResources.bank_cancelled to false
        }
        if (isVerified) {
            creditDataStore.setPaymentStatus(PaymentStatus.Successful)
        } else {
            creditDataStore.setPaymentStatus(PaymentStatus.Rejected(context.getString(message)))
        }
    }

    companion object
}
