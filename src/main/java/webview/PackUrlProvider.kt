/*
 * Builds the pack web app's entry URI from the configured base URL, adding a parent marker and the
 * current access token as query parameters.
 */
package webview

import android.net.Uri
import app.account.AccountManager2
import app.config.AppConfigRepository

class PackUrlProvider(
    private val appConfigDataStore: AppConfigRepository,
    private val accountManager: AccountManager2
) {
    fun execute(): Uri {
        // The !! throws a NullPointerException when there is no current config, no pack config or
        // no base URL.
        val packUrl = appConfigDataStore.currentAppConfig
            ?.packAppConfig
            ?.packBaseUrl!!
        return Uri.parse(packUrl).buildUpon()
                .appendQueryParameter("parent", "Android")
                .appendQueryParameter("superAppToken", accountManager.getAccessToken())
            .build()
    }
}
