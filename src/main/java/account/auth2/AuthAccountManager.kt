/*
 * Stores and clears the signed-in passenger's credentials in the Android AccountManager under one
 * fixed account built from ACCOUNT_DETAILS. addAccount writes the refresh token, the access token
 * and the phone number, and the getters read them back with peekAuthToken and getUserData, turning
 * any thrown error into null. deleteAccount first reads the access token to enqueue the logout and
 * FCM-token workers, then removes the account and resets the tutorial and tooltip preferences.
 * isAuthenticated needs both an account of the type and at least one cached token.
 */
package account.auth2

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.account.AccountDetails
import app.account.AccountManager2
import app.network.error.booleanPref
import app.network.error.intPref
import app.network.error.nonNullStringPref
import phone.PhoneNumber
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker

class AuthAccountManager(
    context: Context,
    val accountManager: AccountManager,
    private val deleteFCMToken: DeleteFCMTokenWorker.Enqueuer,
    private val logoutWorkerUseCase: LogoutUserWorker.Enqueuer
) : AccountManager2 {

    /**
     * Each property delegates its reads and writes to a pref helper under the given key and
     * default; deleteAccount resets every one of them except cloudMessagingToken back to these
     * defaults.
     */
    private var showHomeTutorialCounter by intPref("show_home_tutorial_counter", 0)
    private var showCreditTutorialCounter by intPref("show_credit_tutorial_counter", 0)
    private var showVoiceSearchTutorialCounter by intPref("show_voice_search_tutorial_counter", 0)
    private var rideCountForShowTutorial by intPref("show_safety", 0)
    private var isShownPoiItemsLatestState by booleanPref("is_shown_poi_items", false)
    private var tipTooltipShownCounter by intPref("tip_tooltip_counter", 0)
    private var cloudMessagingToken by nonNullStringPref("cloud_messaging_token", "")

    override fun getAccountDetails(): AccountDetails {
        return ACCOUNT_DETAILS
    }

    /**
     * A new Account is built on every call, but Account equality compares name and type, so every
     * call addresses the same stored account.
     */
    private fun buildAccount(): Account {
        return Account(getAccountDetails().accountUserName, getAccountDetails().accountType)
    }

    override fun addAccount(refreshToken: String, accessToken: String, phoneNumber: String) {
        val account = buildAccount()

        // addAccountExplicitly returns false if the account already exists, so a repeat login
        // still overwrites the tokens and phone number on the existing account.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, getAccountDetails().refreshToken, refreshToken)
        accountManager.setAuthToken(account, getAccountDetails().accessToken, accessToken)
        accountManager.setUserData(account, "phoneNumber", phoneNumber)
    }

    override fun deleteAccount() {
        try {
            val account = buildAccount()
            // The token is read before removeAccount, because removing the account drops its
            // tokens and the logout job would get nothing; with no token, neither worker is
            // enqueued.
            getAccessToken()?.let {
                logoutWorkerUseCase.execute(it, cloudMessagingToken)
                deleteFCMToken.execute()
            }
            // With a null callback and handler, removal runs asynchronously and its outcome is not
            // checked here.
            accountManager.removeAccount(account, null, null)
            showHomeTutorialCounter = 0
            showCreditTutorialCounter = 0
            showVoiceSearchTutorialCounter = 0
            rideCountForShowTutorial = 0
            isShownPoiItemsLatestState = false
            tipTooltipShownCounter = 0
        } catch (e: Throwable) {
            // failures while removing the account are ignored
        }
    }

    /**
     * peekAuthToken returns only the cached token and never calls the authenticator; any throwable
     * becomes null, so callers treat a failed lookup like having no token.
     */
    override fun getAccessToken(): String? = try {
        accountManager.peekAuthToken(buildAccount(), getAccountDetails().accessToken)
    } catch (e: Throwable) {
        null
    }

    override fun setAccessToken(accessToken: String?) {
        // Passing null clears the cached access token on the account.
        accountManager.setAuthToken(buildAccount(), getAccountDetails().accessToken, accessToken)
        if (accessToken == null) {
            accountManager.invalidateAuthToken(
                buildAccount().type, getAccountDetails().accessToken
            )
        }
    }

    /**
     * The phone number saved by addAccount is wrapped in PhoneNumber, and any Exception from the
     * lookup or the constructor yields null.
     */
    override fun getLastSavedPhoneNumber(): PhoneNumber? {
        return try {
            PhoneNumber(
                accountManager.getUserData(
                    buildAccount(),
                    "phoneNumber"
                )
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun getRefreshToken(): String? = try {
        accountManager.peekAuthToken(buildAccount(), getAccountDetails().refreshToken)
    } catch (e: Throwable) {
        null
    }

    override fun setRefreshToken(refreshToken: String) {
        accountManager.setAuthToken(buildAccount(), getAccountDetails().refreshToken, refreshToken)
    }

    override fun invalidateAccessToken() {
        try {
            setAccessToken(null)
            accountManager.invalidateAuthToken(
                buildAccount().type, getAccountDetails().accessToken
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun invalidateRefreshToken() {
        // Both tokens are read by value and invalidated before the account is removed, since after
        // removal the reads would no longer find them.
        accountManager.invalidateAuthToken(buildAccount().type, getRefreshToken())
        accountManager.invalidateAuthToken(buildAccount().type, getAccessToken())
        accountManager.removeAccount(buildAccount(), null, null)
    }

    override fun isAuthenticated(): Boolean {
        val accounts = accountManager.getAccountsByType(getAccountDetails().accountType)
        // For example, an existing account that holds only a refresh token still counts as
        // authenticated, while no account at all returns false without reading any token.
        return accounts.isNotEmpty() && (getAccessToken() != null || getRefreshToken() != null)
    }

    companion object {
        /**
         * These details are shared with LoginAuthenticator, so both classes use the same account
         * and the same extra keys.
         */
        val ACCOUNT_DETAILS = AccountDetails("taxi.tapsi.passengers", "tap30_passenger")
    }
}
