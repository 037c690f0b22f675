package app.authentication

/**
 * The super-app pack's session token, kept on the device's account.
 */
interface AccountManager2 {
    fun addAccount(token: String)
    fun deleteAccount()
    fun getAuthToken(): String?
    fun isAuthenticated(): Boolean
}
