/*
 * Shows a web page from the navigation arguments in a WebView inside a FrameLayout that the
 * fragment builds itself. Navigation inside the page goes through a client that checks URLs with
 * the view model's isUrlWhitelisted, and can open a URL with an ACTION_VIEW intent. A JavaScript
 * bridge lets the page pop this screen. Back presses first ask the page, then the web history,
 * then the nav back stack. A geolocation prompt stores its origin and callback until the location
 * permission result arrives, and the status bar and edge-to-edge settings changed in onCreateView
 * are reset in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.superApp.webview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import org.koin.core.parameter.parametersOf
import app.passenger.ride.Navigator2
import ui.snap.ContextDrawables
import org.koin.android.ext.android.inject
import androidx.core.content.ContextCompat
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.SystemBarTint
import app.resources7.ColorRes
import androidx.navigation.NavArgsLazy
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import webview.WebViewBridge
import webview.WebViewFactory
import webview.WebViewNavigationClient
import webview.WebViewScreenArgs
import webview.WebViewViewModel

class WebViewScreen : LayoutlessBaseFragment() {
    override var drawerState: DrawerState = DrawerState.Locked

    /**
     * Reads the arguments bundle lazily on first access, so webViewArgs must not be touched before
     * arguments are set, or this throws.
     */
    private val argsDelegate = NavArgsLazy(WebViewScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val webViewArgs get() = argsDelegate.value
    /**
     * The view model is created with the link as its Koin parameter, so the first access also
     * parses the arguments.
     */
    val whitelistViewModel: WebViewViewModel by viewModel { parametersOf(webViewArgs.link) }
    /**
     * Set by the page's geolocation prompt and read again when the permission result arrives;
     * never cleared after use.
     */
    var locationCallback: GeolocationPermissions.Callback? = null
    var locationOrigin: String? = null
    /**
     * Must match the check in onRequestPermissionsResult for the result to reach the page.
     */
    private val locationRequestCode = 123
    private val webViewClient = WebViewNavigationClient(canHoldUrl = { url ->
        whitelistViewModel.isUrlWhitelisted(url)
    },openInBrowser = {url ->
        val intent = Intent(Intent.ACTION_VIEW, url)
        startActivity(intent)
    },)
    private val service: Navigator2 by inject()

    override fun onBackPressed(): Boolean {
        // Relies on the WebView being the layout's first child, as added in onCreateView.
        val webView = (requireView() as FrameLayout).getChildAt(0) as WebView
        // The page decides whether it handled the back press itself.
        webView.evaluateJavascript("handleBack();") { result ->
            if (result != "true") {
                // evaluateJavascript returns a JSON-encoded value, so only a boolean true yields
                // "true"; a missing handleBack gives "null" and falls back to history, then to
                // popping the screen.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Always reports the press as consumed, because the JavaScript answer only arrives later.
        return true
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        SystemBarTint.zero(requireActivity()).darkStatusBarTint()
                .statusBarColorRaw(ContextDrawables.getColorFromTheme(inflater.context, ColorRes.colorBackground))
                .dawn()

        val layout = FrameLayout(inflater.context).apply {
            setBackgroundColor(ContextDrawables.getColorFromTheme(requireContext(), ColorRes.colorBackground))
            layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // createWebView can return null, in which case the layout is left empty.
        WebViewFactory().createWebView(inflater.context)?.apply {
            // `this` here is the WebView, so the NavController is found from the view hierarchy.
            addJavascriptInterface(
                    WebViewBridge(whitelistViewModel) { this.findNavController().popBackStack() },
                    "WebViewInterface"
            )
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
                    locationOrigin = origin
                    locationCallback = callback
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                    // If the permission is already held, the page gets access at once; otherwise
                    // the answer waits for onRequestPermissionsResult.
                    if (checkLocationPermission()) {
                        callback.invoke(origin, true, false)
                    }
                }
            }
            // Qualified so the fragment's client is used, not the WebView's own property.
            webViewClient = this@WebViewScreen.webViewClient
            loadUrl(webViewArgs.link)

            layout.addView(this)
        }

        // Draws edge-to-edge; fitsSystemWindows then pads the layout by the system bar insets.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        layout.fitsSystemWindows = true

        return layout
    }

    /**
     * Returns true only when fine location is granted. When it is not, the permission is requested
     * only if no rationale should be shown; otherwise nothing is requested and the stored callback
     * stays unanswered.
     */
    fun checkLocationPermission():Boolean {
        var permissionGranted = true
        if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted = false
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
            ) {
                // request location permissions
                requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        locationRequestCode
                )
            }
        }
        return permissionGranted
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //reset the status bar color.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        // Undoes the onCreateView changes with a translucent, transparent status bar.
        SystemBarTint.zero(activity).darkStatusBarTint()
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .dawn()
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == locationRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                // Permission granted
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    locationCallback?.invoke(locationOrigin, true, false)
                }
            } else {
                // Permission denied
                locationCallback?.invoke(locationOrigin, false, false)
            }
        }
    }

}
