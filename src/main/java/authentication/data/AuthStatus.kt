/*
 * Serializable login flag whose fixed serial name keeps its encoded form stable.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.AuthStatus")
enum class AuthStatus {
    LOGGED_IN, LOGGED_OUT
}
