/*
 * Contract for the pack session's server side: token exchange, account storage, and profile read
 * and update.
 */
package authentication.data

import app.plate.model.User2

/**
 * The pack session on the server.
 */
interface AuthRemoteSource {
    suspend fun getTokenByCabToken(passengerToken: String): String
    fun addAccount(token: String)
    suspend fun getUser(): User2
    suspend fun updateUser(firstName: String, lastName: String): User2
}
