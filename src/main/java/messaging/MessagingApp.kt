package messaging

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the messaging app with a new message to [phoneNumber]. */
fun openMessagingApp(context: Context, phoneNumber: String) {
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
}
