/*
 * Turns a throwable into a domain Error. An HTTP error body is first parsed as a JSON API response
 * that carries an error DTO. If that fails, a fixed set of exception types falls back to the
 * localized message with code "-1", and formatError is applied only to that fallback message.
 */
package app.data.util

import android.util.MalformedJsonException
import app.api.errors.AppException
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.domain.entity.Error

/**
 * Tries to build an [Error] from this throwable; returns null when no message can be extracted.
 */
fun Throwable.error(formatError: (String) -> String = { it }): Error? {
    if (this is HttpException) {
        // Any failure reading or parsing the body is swallowed, so the HTTP error continues to the
        // message-based path below.
        try {
            // Okio's peek reads from a copy of the buffered source, so this read does not consume
            // the body.
            val errorResponseJson = response()?.errorBody()?.source()?.peek()?.readUtf8()
            if (errorResponseJson != null) {
                val errorResponse: ApiResponse<ErrorDto> = GsonBuilder().create()
                    .fromJson(errorResponseJson, object : TypeToken<ApiResponse<ErrorDto>>() {}.type)
                return Error(
                    code = errorResponse.data.code,
                    message = errorResponse.data.message ?: "",
                    throwable = this
                )
            }
        } catch (ex: Throwable) {
            //No-op
        }
    }

    if (this is HttpException ||
        this is MalformedJsonException ||
        this is NullPointerException ||
        this is JsonSyntaxException ||
        this is AppException
    ) {
        // For example, a 350-character message keeps only its first 200 characters, while a null
        // or empty message skips this branch.
        val errorMessage = localizedMessage?.take(200)
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            return Error(code = "-1", message = formatError(errorMessage), throwable = this)
        }
    }
    // Exception types not listed above always end here.
    return null
}
