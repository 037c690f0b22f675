/*
 * Serializable response body that carries a single token string.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.GetTokenByCabTokenResponseDto")
data class GetTokenByCabTokenResponseDto(
	val token: String
)
