package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneCallUtils {
    /** Opens the dialer with [phoneNumber]; the passenger starts the call. */
    fun makePhoneCall(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
