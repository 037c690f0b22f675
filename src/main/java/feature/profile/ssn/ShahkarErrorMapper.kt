/*
 * Turns any Throwable from the SSN verification flow into a ShahkarExceptionType carrying a
 * message from string resources. An HTTP error's body is parsed with Gson into
 * ApiResponse<ErrorDto?> and sorted by its error code. Unknown-host and timeout failures become
 * network exceptions, and anything else goes through the error extension. Any exception thrown
 * while mapping is caught and becomes Unknown.
 */
package feature.profile.ssn

import android.content.Context
import app.data.util.error
import app.resources5.R
import com.google.gson.Gson
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.domain.entity.ShahkarError
import taxi.tap30.passenger.domain.entity.ShahkarErrorType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType.ShahkarHttpException
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType.ShahkarNetworkException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ShahkarErrorMapper(
    private val gson: Gson,
    private val context: Context,
) {
    fun execute(throwable: Throwable): ShahkarExceptionType {
        return try {
            when (throwable) {
                is retrofit2.HttpException -> {
                    // A missing response or error body returns Unknown straight from execute and
                    // skips the code-based classification.
                    val error = throwable.response()
                        ?.errorBody()
                        ?.string()
                        ?: return ShahkarExceptionType.Unknown(
                            context.getString(
                                R.string.error_unknown
                            )
                        )
                    // The token's type gives fromJson the whole generic signature, which a raw
                    // class would lose along with the ErrorDto parameter.
                    val apiResponseError = with(throwable) {
                        ApiResponseErrorTypeToken()
                    }
                    // A body that is not valid JSON is treated like a missing error payload
                    val response: ApiResponse<ErrorDto?>? = runCatching<ApiResponse<ErrorDto?>?> {
                        gson.fromJson(error, apiResponseError.type)
                    }.getOrNull()
                    val data = response?.data;
                    // A body that parses but has no data field also maps to Unknown.
                    if (data == null) {
                        return ShahkarExceptionType.Unknown(
                            context.getString(
                                R.string.error_unknown
                            )
                        )
                    } else {
                        // Each known code gets its own ShahkarErrorType, and only SsnNotMatched
                        // also keeps the server message inside ShahkarError. The two named codes
                        // fall back to an empty message when the server sends none, while any
                        // other code falls back to the generic unknown-error text.
                        when (data.code) {
                            "PHONE_NUMBER_SSN_NOT_MATCHED" -> {
                                ShahkarHttpException(
                                    ShahkarError(
                                        ShahkarErrorType.SsnNotMatched,
                                        data.message,
                                    ),
                                    data.message ?: ""
                                )
                            }
                            "ERROR_IN_COMMUNICATE_WITH_SHAHKAR" -> {
                                ShahkarHttpException(
                                    ShahkarError(ShahkarErrorType.ShahkarCommunication),
                                    data.message ?: ""
                                )
                            }
                            else -> {
                                ShahkarHttpException(
                                    ShahkarError(ShahkarErrorType.Other),
                                    data.message ?: context.getString(R.string.error_unknown)
                                )
                            }
                        }
                    }
                }
                is UnknownHostException -> {
                    // A host name that cannot be resolved is reported with the internet connection
                    // message.
                    ShahkarNetworkException(context.getString(R.string.internet_connection_error))
                }
                is TimeoutException, is SocketTimeoutException -> {
                    // Both timeout kinds share one connection-error message, taken from a
                    // different resource than the unknown-host case.
                    ShahkarNetworkException(context.resources.getString(R.string.errorparser_internetconnectionerror))
                }
                else -> {
                    // The lambda formats server_error_formatted with whatever value the error
                    // extension passes to it.
                    val parsedError = throwable.error {
                        context.resources.getString(
                            R.string.server_error_formatted,
                            it
                        )
                    }

                    if (parsedError != null) {
                        // A null or empty parsed message falls back to the generic server error
                        // text.
                        val networkMessage =
                            parsedError.message?.takeIf { message -> message.isNotEmpty() }
                                ?: context.resources.getString(R.string.error_parser_server_unknown_error)

                        ShahkarNetworkException(networkMessage)
                    } else {
                        // When the extension yields nothing, the failure is reported as a
                        // connection problem.
                        ShahkarNetworkException(context.resources.getString(R.string.errorparser_internetconnectionerror))
                    }
                }
            }
        } catch (t: Throwable) {
            return ShahkarExceptionType.Unknown(
                context.getString(
                    R.string.error_unknown
                )
            )
        }
    }

    companion object
}
