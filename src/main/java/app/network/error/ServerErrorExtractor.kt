package app.network.error

import app.dto.ErrorDto2
import app.plate.model.AppError
import app.util.ApiResponse
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Decodes an HTTP error body in the app.util.ApiResponse envelope. Returns null for non-HTTP throwables,
 * missing bodies or decode failures. A null message becomes "".
 */
fun Throwable.error(json: Json): AppError? {
    try {
        if (this is HttpException) {
            response()?.errorBody()?.string()?.let {
                val res = json.decodeFromString(ApiResponse.serializer(ErrorDto2.serializer()), it)
                with(res.data) {
                    return AppError(code, message ?: "", this@error)
                }
            }
        }
    } catch (e: Exception) {
    }
    return null
}
