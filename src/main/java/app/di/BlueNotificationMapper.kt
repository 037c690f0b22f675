package app.di

import android.content.res.Resources

object BlueNotificationMapper {
    fun toBlueNotification(blueNotification: BlueNotification, resources: Resources): BlueNotification {
        // The title is replaced by its spannable form. description is not copied, so it takes the
        // default "".
        return BlueNotification(
            type = blueNotification.type,
            title = blueNotification.getSpannableTitle(resources),
            infoIcon = blueNotification.infoIcon,
            timer = blueNotification.timer
        )
    }
}
