/*
 * A fragment loads a link from its navigation arguments into a WebView, with a progress bar driven
 * by ProgressWebViewClient. Back presses step through the WebView's history before falling back to
 * the fragment's default handling.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.navigation.fragment.navArgs
import app.ui.binding3.ControllerWebviewBinding
import webview.WebViewScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import webview.ProgressWebViewClient

class WebViewScreen : BaseFragment() {

    private val viewModel by navArgs<WebViewScreenArgs>()
    private val viewBinding by viewBound(ControllerWebviewBinding::bind)
    private lateinit var url: String

    override val layoutId: Int = R.layout.controller_webview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        url = viewModel.link

        with(viewBinding.webviewWebview) {
            webChromeClient = WebChromeClient()
            webViewClient = ProgressWebViewClient(viewBinding.progressbarWebview)
            // The this@WebViewScreen qualifier is needed because, inside with(webView), a bare url
            // would resolve to the WebView's own url property.
            loadUrl(this@WebViewScreen.url)
        }

    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as consumed; otherwise the base class decides.
        return if (viewBinding.webviewWebview.canGoBack()) {
            viewBinding.webviewWebview.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

}
