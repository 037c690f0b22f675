/*
 * Rebuilds a BlueNotification whose title is replaced by the styled text from getSpannableTitle,
 * keeping its type, info icon and timer.
 */
package app.notification

import android.content.res.Resources
import app.di.BlueNotification

object BlueNotificationMapper {

    fun toBlueNotification(blueNotification: BlueNotification, resources: Resources): BlueNotification {
        return BlueNotification(
            blueNotification.type,
            getSpannableTitle(blueNotification, resources),
            blueNotification.infoIcon,
            blueNotification.timer
        )
    }
}
