/*
 * Turns a throwable into a TaraError in two steps. The server error parser first extracts a code
 * and a message, and the result is then classified against a fixed list of codes. A null parse
 * result gives null.
 */
package tara.wallet2

import app.api.errors.ErrorParser
import tara.model.TaraError

internal class TaraErrorParser(
    private val serverExceptionParser: ErrorParser
) {

    fun parse(throwable: Throwable): TaraError? {
        val exception = serverExceptionParser.execute(throwable)
        val code = exception?.code
        val message = exception?.message
        return when {
            // For a listed code, a null message makes the whole function return null rather than
            // an error with no text.
            code in errorCodes -> TaraError(code, message ?: return null)

            // An unlisted or null code keeps only the message, so code X with message M gives
            // TaraError(null, M).
            message != null -> TaraError(null, message)

            else -> null
        }
    }

    companion object {

        /**
         * Codes are compared as exact strings, and a null code never matches.
         */
        private val errorCodes = arrayOf(
            "ERROR_IN_COMMUNICATE_WITH_TARA",
            "TARA_IPG_OTP_IS_INCORRECT",
            "TARA_ACCOUNT_BALANCE_IS_INSUFFICIENT",
            "TARA_IPG_PURCHASE_REQUEST_FAILED",
            "TARA_IPG_PURCHASE_REQUEST_IS_UNKNOWN"
        )
    }
}
