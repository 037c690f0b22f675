/*
 * Turns a Throwable into a user-facing message string from Android resources. Connection failures
 * map directly to fixed strings. Any other throwable goes through the imported error extension,
 * and a missing or empty message falls back to generic strings.
 */
package app.errors

import android.content.Context
import app.api.errors.AppException
import app.data.util.error
import app.errors2.DefaultErrorParser
import taxi.tapsi.passengers.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Needs a Context only to resolve string resources, so it has no other state.
 */
internal class ErrorParser(private val context: Context): DefaultErrorParser {
    /**
     * The when is checked top to bottom. UnknownHostException gets internet_connection_error. Both
     * timeout types share the errorparser_internetconnectionerror string.
     */
    override fun parse(throwable: Throwable): String {
        return when (throwable) {
            is UnknownHostException -> context.getString(R.string.internet_connection_error)
            is TimeoutException, is SocketTimeoutException -> context.resources.getString(R.string.errorparser_internetconnectionerror)
            else -> throwable.error {
                // An AppException keeps the value the error extension supplies as it is. Any other
                // throwable has that value inserted into the server_error_formatted template.
                when (throwable) {
                    is AppException -> it
                    else -> context.resources.getString(R.string.server_error_formatted, it)
                }
            }?.let { message ->
                if (message.message.isNullOrEmpty()) {
                    // A null or empty message falls back to the unknown server error string. A
                    // null result from the whole chain falls back to the connection error text
                    // instead.
                    context.resources.getString(R.string.error_parser_server_unknown_error)
                } else {
                    // The isNullOrEmpty check above rules out null here, so the !! cannot throw.
                    message.message!!
                }
            } ?: context.resources.getString(R.string.errorparser_internetconnectionerror)
        }
    }
}
