package app.apierror

import app.update.ForceUpdateInfoDto
import app.update.toForceUpdateInfo
import com.google.gson.Gson
import json.JsonObjectWrapper
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.HttpException
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.passenger.common.platform.ErrorCodes

private val gson = Gson()
private val json = Json { ignoreUnknownKeys = true }

/**
 * Reads the error body as a server error and hands it to the closure; nothing runs without a body. The body is read
 * from a peek, so it stays readable for the closure (the splash reads the server's message from it).
 */
fun HttpException.consumeAsError(closure: (body: ResponseBody, error: NetworkError) -> Unit) {
    val errorBody = response()?.errorBody() ?: return
    closure(errorBody, errorBody.source().peek().readUtf8().toNetworkError())
}

/**
 * The "data" of an error body as the NetworkError of its code; a body that doesn't read is
 * UnknownNetworkErrorType.
 */
fun String.toNetworkError(): NetworkError = try {
    val data = JsonObjectWrapper(this).getJSONObject("data")
    val errorDto = gson.fromJson(data.toString(), NetworkErrorDto::class.java)
    when (errorDto.code) {
        ErrorCodes.FORCE_UPDATE.id -> NetworkError.ForceType(
            json.decodeFromString(ForceUpdateInfoDto.serializer(), errorDto.payload.toString()).toForceUpdateInfo()
        )
        ErrorCodes.USER_BLOCKED.id -> NetworkError.UserBlockType(errorDto.message)
        ErrorCodes.TAC_NOT_APPROVED.id -> NetworkError.TacApprove(
            gson.fromJson(errorDto.payload, NetworkError.TacPayload::class.java)
        )
        else -> NetworkError(errorCode = errorDto.code, publicMsg = errorDto.message)
    }
} catch (t: Throwable) {
    NetworkError.UnknownNetworkErrorType(t)
}
