/*
 * Gson response payload; refreshToken is nullable, so readers must handle its absence.
 */
package app.net.refreshtoken

import com.google.gson.annotations.SerializedName

internal data class GetAccessTokenResponseDto(
  @SerializedName(value = "refreshToken")
  val refreshToken: String?,
)
