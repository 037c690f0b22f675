package app.api.errors

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto

class ErrorParser(private val gson: Gson) {
    /**
     * Returns null for non-HTTP failures, an absent body, unparsable JSON or a response without
     * data. The body is read from a peek, so it stays readable for the next reader of the same error.
     */
    fun execute(throwable: Throwable): AppException? {
        return when (throwable) {
            is HttpException -> {
                val errorBody = throwable.response()?.errorBody()

                val body = errorBody?.source()?.peek()?.readUtf8() ?: return null
                val typeToken = object : TypeToken<ApiResponse<ErrorDto>>() {}.type
                val error = runCatching {
                    gson.fromJson<ApiResponse<ErrorDto>>(body, typeToken)
                }.getOrNull()
                val dto = error?.data ?: return null

                AppException(
                    dto.code,
                    dto.message,
                    dto.payload,
                    throwable
                )
            }
            else -> null
        }
    }
}
