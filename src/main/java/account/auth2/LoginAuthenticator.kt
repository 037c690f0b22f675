/*
 * Acts as the Android account authenticator for this app's account type, answering AccountManager
 * requests with result Bundles. addAccount always replies with a KEY_INTENT pointing at the login
 * activity, and it passes along the request's response object and extras keyed by the shared
 * AccountDetails values. getAuthToken returns a cached token directly when there is one, and
 * otherwise sends the same kind of login intent.
 */
package account.auth2

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.account.AccountDetails

/**
 * loginActivity is the screen launched whenever credentials are needed, and extrasLoginActivity
 * lets the host add its own extras, which only addAccount applies.
 */
class LoginAuthenticator(
    val context: Context,
    val loginActivity: Class<out Activity?>,
    val extrasLoginActivity: ((Intent) -> Unit)
) : AbstractAccountAuthenticator(context) {
    private val accountDetails: AccountDetails = AuthAccountManager.ACCOUNT_DETAILS

    override fun addAccount(
        response: AccountAuthenticatorResponse?, accountType: String?,
        authTokenType: String?, requiredFeatures: Array<String>?, options: Bundle?
    ): Bundle {
        val loginIntent = Intent(context, loginActivity)
        // The host's extras are added first, so any of them that use the same keys as the fixed
        // extras below are overwritten.
        extrasLoginActivity.invoke(loginIntent)
        loginIntent.putExtra(accountDetails.accountType, accountType)
        // The requested token type travels under the accessToken key here, but under the
        // refreshToken key in getAuthToken.
        loginIntent.putExtra(accountDetails.accessToken, authTokenType)
        loginIntent.putExtra(accountDetails.isAddingAccount, true)
        // Carrying the response lets the launched screen report its result back to the waiting
        // AccountManager request.
        loginIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        val bundle = Bundle()
        // A Bundle holding KEY_INTENT tells AccountManager to start that activity rather than
        // treat the request as finished.
        bundle.putParcelable(AccountManager.KEY_INTENT, loginIntent)
        return bundle
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?, account: Account?,
        options: Bundle?
    ): Bundle {
        TODO("not implemented")
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle {
        TODO("not implemented")
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?, account: Account,
        authTokenType: String?, options: Bundle?
    ): Bundle {
        // Only the token already cached for this account and type is consulted, and no refresh is
        // attempted here.
        val accessToken =
            AccountManager.get(context).peekAuthToken(account, authTokenType)
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the login intent.
        if (!TextUtils.isEmpty(accessToken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, accessToken)
            return result
        }
        val loginIntent = Intent(context, loginActivity)
        loginIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        loginIntent.putExtra(accountDetails.accountType, account.type)
        loginIntent.putExtra(accountDetails.refreshToken, authTokenType)
        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, loginIntent)
        return bundle
    }

    override fun getAuthTokenLabel(authTokenType: String?): String {
        TODO("not implemented")
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?, account: Account?,
        features: Array<String>?
    ): Bundle {
        TODO("not implemented")
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?, authTokenType: String?, options: Bundle?
    ): Bundle {
        TODO("not implemented")
    }
}
