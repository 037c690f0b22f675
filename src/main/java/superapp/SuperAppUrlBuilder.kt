/*
 * Appends a parent=Android query parameter and the account's current access token, as
 * superAppToken, to the given URL, keeping its existing path and query.
 */
package superapp

import android.net.Uri
import app.account.AccountManager2

class SuperAppUrlBuilder(
    private val accountManager: AccountManager2
) {

    fun execute(
        url: String
    ): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("parent", "Android")
            .appendQueryParameter("superAppToken", accountManager.getAccessToken())
            .build()
            .toString()
    }
}
