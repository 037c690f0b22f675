/*
 * Gson request body that carries the stored refresh token under the key refreshToken.
 */
package app.net.refreshtoken

import com.google.gson.annotations.SerializedName

internal data class GetAccessTokenDto(
  @SerializedName(value = "refreshToken")
  val refreshToken: String,
)
