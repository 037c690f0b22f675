package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import org.koin.android.ext.android.inject
import suggestion.SuggestionService

/**
 * An [JobIntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
class FavoriteListWidgetService : JobIntentService() {

    private val widgetRepository by inject<SuggestionService>()

    override fun onHandleWork(intent: Intent) {
        handleAction(intent)
    }

    private fun updateWidgetMetaData(widgetTheme: WidgetTheme) {
    }

    private fun handleAction(intent: Intent) {
        when (intent.action) {
            ACTION_UPDATE_WIDGET -> {
                // Work without a mode extra is dropped. valueOf throws on a name outside
                // WidgetTheme.
                val mode = intent.getStringExtra(EXTRA_MODE) ?: return
                updateWidgetMetaData(WidgetTheme.valueOf(mode))
            }
        }
    }

    companion object {
        // Appropriate action for enqueueing work for job service
        private const val ACTION_UPDATE_WIDGET =
            "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGET"

        // Intent extra keys
        private const val EXTRA_MODE = "taxi.tap30.passenger.service.extra.EXTRA_MODE"


        private fun enqueue(context: Context, work: Intent) {
            // Job ID 3 must stay the same for all work of this class and differ from the IDs 2 and
            // 4 used by the other services.
            enqueueWork(context, FavoriteListWidgetService::class.java, 3, work)
        }

        /**
         * Starts this service to update the widget with the given theme. If
         * the service is already performing a task this action will be queued.
         *
         * @see JobIntentService
         */
        @JvmStatic
        fun updateWidget(context: Context, widgetTheme: WidgetTheme?) {

            val intent = Intent(context, FavoriteListWidgetService::class.java).apply {
                action = ACTION_UPDATE_WIDGET
                // A null theme is sent as ALL, so work enqueued here always carries a mode.
                putExtra(EXTRA_MODE, (widgetTheme ?: WidgetTheme.ALL).name)
            }
            enqueue(context, intent)
        }
    }

    enum class WidgetTheme {
        LIGHT, DARK, ALL
    }
}
