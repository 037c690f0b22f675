/*
 * Captures the full generic type ApiResponse<ErrorDto?>? so Gson can deserialize error bodies.
 */
package feature.profile.ssn

import com.google.gson.reflect.TypeToken
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto

internal class ApiResponseErrorTypeToken : TypeToken<ApiResponse<ErrorDto?>?>()
