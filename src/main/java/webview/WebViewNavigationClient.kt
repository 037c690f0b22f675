/*
 * Keeps navigation inside the WebView only for URLs that canHoldUrl accepts and sends every other
 * URL to an external browser.
 */
package webview

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewNavigationClient(
    private val canHoldUrl: (Uri) -> Boolean,
    private val openInBrowser: (Uri) -> Unit,

    ) : WebViewClient() {

    /**
     * A null URI counts as not holdable.
     */
    private fun shouldHoldUrl(uri: Uri?): Boolean {
        uri ?: return false
        return canHoldUrl(uri)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        super.onReceivedError(view, request, e)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Deferring to super keeps the load in the WebView, because the default returns false.
        // Returning true cancels the in-view load after openInBrowser takes the URL. If either
        // callback throws, getOrElse falls back to super, so the page loads in the WebView.
        return runCatching {
            if (shouldHoldUrl(request.url)) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                openInBrowser(request.url)
                true;
            }
        }.getOrElse { super.shouldOverrideUrlLoading(view, request) }
    }

}
