package webview

import android.webkit.JavascriptInterface

/**
 * Exposes close and webViewSyriNo to page JavaScript, forwarding them to the supplied callback and
 * view model.
 */
internal class WebViewBridge(
    private val webViewViewModel: WebViewViewModel,
    private val onClose: () -> Unit
) {

    @JavascriptInterface
    fun close() {
        onClose()
    }

    @JavascriptInterface
    fun webViewSyriNo() = webViewViewModel.webViewSyriNo()
}
