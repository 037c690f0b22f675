package taxi.tap30.passenger.feature.auth.ui

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * The terms-and-conditions link of the sign-up screen: a tap opens [url] in the browser.
 */
class TacLinkSpan(private val view: View, private val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
