/*
 * Keeps the login token in Android's AccountManager under one fixed account whose type is the
 * app's package name. addAccount creates that account and then stores the token under the
 * configured token type, deleteAccount removes the account, and getAuthToken reads the cached
 * token. isAuthenticated checks only that an account of that type exists, not that a token is
 * stored. Exceptions from these calls are printed or turned into null, never rethrown.
 */
package authentication.data

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import app.authentication.AccountManager2
import app.plate.model.AuthConstants

@SuppressLint("MissingPermission")
class AccountAuthenticator(
    private val accountManager: AccountManager,
    private val authConstants: AuthConstants,
    private val context: Context,
) : AccountManager2 {

    // The app's single account; its account type is the package name.
    private fun getAccount(): Account {
        return Account("tap30_passenger", context.packageName)
    }

    /**
     * If the account already exists, addAccountExplicitly returns false rather than throwing, so
     * onSuccess still runs and the token is overwritten.
     */
    override fun addAccount(token: String) {
        runCatching {
            accountManager.addAccountExplicitly(getAccount(), null, null)
        }.onFailure {
            it.printStackTrace()
        }.onSuccess {
            accountManager.setAuthToken(getAccount(), authConstants.TOKEN_TYPE, token)
        }
    }

    override fun deleteAccount() {
        runCatching {
            accountManager.removeAccount(getAccount(), null, null)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Any exception here yields null.
     */
    override fun getAuthToken(): String? {
        return runCatching {
            accountManager.peekAuthToken(getAccount(), authConstants.TOKEN_TYPE)
        }.getOrNull()
    }

    override fun isAuthenticated(): Boolean {
        return accountManager.getAccountsByType(context.packageName).isNotEmpty()
    }
}
