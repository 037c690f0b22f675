/*
 * Produces a user-facing error string for the ErrorParser interface. For HTTP errors it first
 * tries the structured error body through parseHttpError. It then falls back to the ApiResponse
 * envelope through Throwable.error, and last to one of two resource strings.
 */
package app.network.error

import android.content.Context
import app.core.di.R
import app.errors2.ErrorParser
import app.pack.error.PackErrorDetails
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class ErrorMessageParser(
        private val context: Context ,
        private val json: Json
) : ErrorParser {

    /**
     * Tries the structured error's localized message first, then the app.util.ApiResponse format, then
     * fixed strings.
     */
    override fun parse(throwable: Throwable): String {
        if (throwable is HttpException) {
            // Any exception while reading or decoding the structured error is swallowed, so
            // parsing continues with the envelope format.
            try {
                val packNetworkError = throwable.parseHttpError(json)
                // Only the first LocalizedMessage detail is used, and other detail kinds are
                // ignored.
                val localizedMessage = packNetworkError?.details?.firstOrNull {
                    it is PackErrorDetails.LocalizedMessage
                }
                if (localizedMessage != null) {
                    return (localizedMessage as PackErrorDetails.LocalizedMessage).message
                }
            } catch (e: Exception) {
            }
        }
        // If the envelope decodes but its message is empty, the generic server-error string is
        // returned. If it cannot be decoded, or the throwable is not an HTTP error, the
        // connection-error string is returned.
        return throwable.error(json)?.let {
            it.message.takeIf { message -> !message.isNullOrEmpty() } ?: context.resources.getString(R.string.error_parser_server_on_known_error)
        } ?: context.resources.getString(R.string.error_parser_internet_connection_error)
    }
}
