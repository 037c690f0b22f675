/*
 * Creates a WebView that fills its parent and is set up for script-heavy pages.
 */
package webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewFactory {

    /**
     * JavaScript, DOM storage, databases, geolocation and saved form data are on. Zoom is off.
     * File-URL pages cannot read other origins or files. The wide viewport together with overview
     * mode lays the page out at full width, then scales it to fit the screen.
     */
    fun createWebView(context: Context): WebView? = WebView(context).also { webView ->
        webView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(false)
            builtInZoomControls =  false
            setSaveFormData(true)
            setGeolocationEnabled(true)
            supportMultipleWindows()
            databaseEnabled = true
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            pluginState = WebSettings.PluginState.ON
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort= true
            loadWithOverviewMode = true
        }
    }
}
