/*
 * Shows link push notifications off the main thread. startPushWorkerService puts the LinkData in
 * an intent and enqueues it under job id 2. onHandleWork reads the data back and builds the
 * notification from its title, text and optional url. When a media url is set, the image is first
 * fetched synchronously with Glide.
 */
package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.JobIntentService
import app.api.errors.getOpenUrlIntent
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import taxi.tap30.api.LinkData
import taxi.tap30.passenger.data.NotificationService

class ImageLoaderService : JobIntentService() {

    val notificationHandler by inject<NotificationService>()

    /**
     * Shows a notification for the given link push, with its image when a
     * media url is set.
     */
    private fun showLinkNotification(pushData: LinkData) {
        try {
            val title = pushData.title
            val description = pushData.text
            val url = pushData.url
            val imageUrl = pushData.mediaUrl
            // A null or blank media url skips the image fetch entirely.
            if (!imageUrl.isNullOrBlank()) {
                val bitmap = try {
                    loadBitmap(imageUrl)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
                // With no url, no open-url intent is attached, so tapping the notification gets no
                // link action.
                notificationHandler.showRegularNotification(
                    title, description, bitmap,
                    url?.run { getOpenUrlIntent(this) })
            } else
                notificationHandler.showRegularNotification(
                    title, description, null,
                    url?.run { getOpenUrlIntent(this) })

        } catch (t: Throwable) {
            // Any other failure is only logged and no notification is shown; a failed image load
            // shows the notification without a picture.
            t.printStackTrace()
        }
    }

    /**
     * Blocks until Glide delivers the image sized for a 512 by 256 target. This works only because
     * onHandleWork runs off the main thread.
     */
    private fun loadBitmap(url: String): Bitmap = Glide
        .with(applicationContext)
        .asBitmap()
        .load(url)
        .into(512, 256)
        .get()

    override fun onHandleWork(intent: Intent) {
        try {
            when (intent.action) {
                // A missing extra, or one that is not LinkData, throws on the cast and is caught
                // below, so no notification appears.
                ACTION_PUSH_LINK -> showLinkNotification(intent.getSerializableExtra(EXTRA_PUSH_DATA) as LinkData)
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    companion object {
        // Appropriate action for enqueueing work for job service
        private const val ACTION_PUSH_LINK = "taxi.tap30.passenger.service.action.push.link"

        // Intent extra keys
        private const val EXTRA_PUSH_DATA = "taxi.tap30.passenger.service.extra.push.data"

        private fun enqueue(context: Context, work: Intent) {
            enqueueWork(
                context,
                ImageLoaderService::class.java,
                2,
                work
            )
        }

        @JvmStatic
        fun startPushWorkerService(
            context: Context,
            pushData: LinkData
        ) {
            val intent = Intent(
                context,
                ImageLoaderService::class.java
            ).apply {
                action =
                    ACTION_PUSH_LINK
                // The data is read back with getSerializableExtra, so LinkData must stay
                // Serializable.
                putExtra(EXTRA_PUSH_DATA, pushData)
            }
            enqueue(context, intent)
        }
    }
}
