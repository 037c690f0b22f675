package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every answer: `result` is "OK" on success; `data` holds the payload, or an
 * [ErrorDto] in an error body.
 */
data class ApiResponse<T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: T
)
