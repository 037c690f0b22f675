/*
 * Small Context, Theme, Intent and Activity helpers: resolving colors from resources or theme
 * attributes, fetching system services, and handing a number to the dialer or messaging app.
 */
package app.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(colorRes:Int) = ContextCompat.getColor(this, colorRes)

fun Resources.Theme.getColorFromAttr(
    @AttrRes attrColor: Int
): Int {
    val typedValue = TypedValue()
    // Passing true follows attribute references to their final value, so data holds the resolved
    // color int rather than a resource reference.
    resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

fun Context.getColorFromTheme(@AttrRes id:Int) = theme.getColorFromAttr(id)

fun Context.getNotificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Returns the intent itself when some activity can handle it and null otherwise, so callers can
 * chain with ?. before starting it.
 */
fun Intent.hasActivity(context: Context) = if (resolveActivity(context.packageManager) != null) this else null

fun Context.isInCall() = try {
    val audioManager = (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    audioManager.mode == AudioManager.MODE_IN_CALL
} catch (ex: java.lang.Exception) {
    false
}

fun Context.phoneCall(number:String) = startActivity(Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$number")
})


fun Context.sendSMSText(number: String) {

    val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))

    startActivity(sendIntent)
}

fun Activity.setStatusBarColor(color: Int) {

    window.statusBarColor = color
}
