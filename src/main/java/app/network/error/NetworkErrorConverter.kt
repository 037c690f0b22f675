/*
 * Decodes HTTP error bodies into PackNetworkError. parseHttpError reads the body and passes it to
 * convertToNetworkError, which decodes the envelope and hands its details array to
 * ErrorDetailsParser. Any decode failure yields one shared default error.
 */
package app.network.error

import app.pack.error.PackErrorDetails
import app.pack.error.PackNetworkError
import app.pack.error.PackNetworkErrorDto
import kotlinx.serialization.json.Json
import retrofit2.HttpException

fun HttpException.parseHttpError(json: Json): PackNetworkError? {
    // With no response or no error body this is null, and parseHttpError then returns null rather
    // than the default error.
    val errorBody = response()?.errorBody()?.string()
    return errorBody?.let {
         convertToNetworkError(it, json)
    }
}

/**
 * Code 1 with exactly one LocalizedMessage detail, so a caller looking for a localized message
 * still finds one on this fallback.
 */
private val defaultError = PackNetworkError(
    code = 1,
    message = "Unknown Error",
    details = listOf(
        PackErrorDetails.LocalizedMessage(
            type = "localizedMessage",
            locale = "fa-IR",
            message = "خطایی رخ داده\u200c است"
        )
    )
)

fun convertToNetworkError(errorString: String, json: Json): PackNetworkError {
    return try {
        val packNetworkErrorDto = json.decodeFromString(PackNetworkErrorDto.serializer(), errorString)
        PackNetworkError(
            code = packNetworkErrorDto.code,
            message = packNetworkErrorDto.message,
            details = packNetworkErrorDto.details?.let {
                ErrorDetailsParser(json).invoke(it)
            },
        )
    } catch (e: Throwable) {
        // Catching Throwable means any failure here, not only malformed JSON, returns the default
        // error.
        defaultError
    }
}

/**
 * Returns the same shared instance on every call.
 */
fun getPackDefaultError(): PackNetworkError = defaultError
