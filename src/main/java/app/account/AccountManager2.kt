package app.account

import phone.PhoneNumber

/**
 * The passenger's session on the device: the refresh and access tokens and the phone number of the
 * signed-in account.
 */
interface AccountManager2 {
    fun getAccountDetails(): AccountDetails
    fun addAccount(refreshToken: String, accessToken: String, phoneNumber: String)
    fun deleteAccount()
    fun getAccessToken(): String?
    fun setAccessToken(accessToken: String?)
    fun getLastSavedPhoneNumber(): PhoneNumber?
    fun getRefreshToken(): String?
    fun setRefreshToken(refreshToken: String)
    fun invalidateAccessToken()
    fun invalidateRefreshToken()
    fun isAuthenticated(): Boolean
}
