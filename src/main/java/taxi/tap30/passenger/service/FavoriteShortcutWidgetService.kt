/*
 * Keeps the home-screen favorite shortcut widgets in step with the records behind
 * ShortcutWidgetDao. Callers use the static helpers, which put an action and its extra in an
 * explicit Intent and enqueue it as JobIntentService work. onHandleWork then routes by action on a
 * background thread, where the blocking Rx calls to the DAO may run. Delete actions only change
 * stored records. Update and save redraw widgets through AppWidgetManager, and save also announces
 * the widget id by local broadcast.
 */
package taxi.tap30.passenger.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources7.FavoriteIconMapperKt
import org.koin.java.KoinJavaComponent.inject
import passenger.api.ShortcutWidgetDao
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity
import taxi.tapsi.passengers.R

class FavoriteShortcutWidgetService : JobIntentService() {

    private val shortcutWidgetRepository: ShortcutWidgetDao by inject(ShortcutWidgetDao::class.java)

    override fun onHandleWork(intent: Intent) {
        handleAction(intent)
    }

    /**
     * Unknown actions are ignored. A missing id extra falls back to 0, which is still passed to
     * the DAO.
     */
    private fun handleAction(intent: Intent) {
        when (intent.action) {
            ACTION_DELETE_WIDGET -> {
                deleteWidget(intent.getIntExtra(EXTRA_WIDGET_ID, 0))
            }
            ACTION_DELETE_WIDGET_BY_SMART_LOCATION -> {
                removeSmartLocationWidgets(intent.getIntExtra(
                    EXTRA_SMART_LOCATION_ID,
                    0
                ))
            }

            ACTION_UPDATE_WIDGETS -> {
                updateAllWidgets()
            }
            ACTION_SAVE_WIDGET -> {
                // The entity travels under the key named EXTRA_WIDGET_TITLE. If it is absent,
                // nothing is drawn or broadcast.
                val widget = intent.getParcelableExtra<ShortcutWidgetEntity>(
                    EXTRA_WIDGET_TITLE
                )
                    ?: return
                saveWidget(widget)
            }
        }
    }

    /**
     * Blocks until the DAO delete completes. Any error is printed and swallowed, so the job still
     * finishes.
     */
    private fun deleteWidget(widgetId: Int) {
        try {
            shortcutWidgetRepository.deleteShortcutWidget(widgetId)
                .blockingAwait()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun removeSmartLocationWidgets(smartLocationId:Int){
        try {
            shortcutWidgetRepository.deleteShortcutWidgetBySmartLocationId(smartLocationId)
                .blockingAwait()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Reads all stored widgets once and redraws each in turn. An exception stops the loop where it
     * happens, so later widgets keep their old view.
     */
    private fun updateAllWidgets() {
        try {
            shortcutWidgetRepository.allShortcutWidgets
                .blockingGet()
                ?.forEach { updateWidget(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun updateWidget(widget: ShortcutWidgetEntity) {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        // Each redraw builds a fresh RemoteViews with icon, title and click action, so the whole
        // widget view is replaced.
        val views = RemoteViews(packageName, R.layout.layout_widget_favorite)

        views.setImageViewResource(
            R.id.favorite_address_icon_img,
            FavoriteIconMapperKt.mapFavoriteIconToResource(widget.iconId)
        )
        views.setTextViewText(
            R.id.tv_appwidget_location,
            widget.title
        )

        //open app by clicking
        views.setOnClickPendingIntent(
            R.id.favorite_shortcut_container,
            PendingIntent.getActivity(
                applicationContext,
                0,
                Intent(
                    applicationContext,
                    MainActivity::class.java
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // widget.id is used as the AppWidgetManager id, so it must be the home-screen widget's own
        // id. The click intent always uses request code 0 with FLAG_UPDATE_CURRENT, so every
        // widget gets the same PendingIntent, which just opens MainActivity.
        appWidgetManager.updateAppWidget(widget.id, views)
    }

    /**
     * Saving writes nothing to the DAO here. It only draws the widget and then reports its id.
     */
    private fun saveWidget(widget: ShortcutWidgetEntity) {
        updateWidget(widget)
        broadcastWidgetId(widget.id)
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process get this, under action
     * widget_configuration_action with extra widget_id.
     */
    private fun broadcastWidgetId(widgetId: Int) {
        val intent = Intent()
        intent.action = "widget_configuration_action"
        intent.putExtra("widget_id", widgetId)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    companion object {
        // Appropriate action for enqueueing work for job service

        private const val ACTION_DELETE_WIDGET =
            "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET"
        private const val ACTION_DELETE_WIDGET_BY_SMART_LOCATION =
            "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET_BY_SMART_LOCATION"
        private const val ACTION_UPDATE_WIDGETS =
            "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGETS"
        private const val ACTION_SAVE_WIDGET = "taxi.tap30.passenger.service.action.ACTION_SAVE_WIDGET"


        // Intent extra keys
        private const val EXTRA_WIDGET_ID =
            "EXTRA_WIDGET_ID"
        private const val EXTRA_WIDGET_TITLE =
            "EXTRA_WIDGET_TITLE"
        private const val EXTRA_SMART_LOCATION_ID =
            "EXTRA_SMART_LOCATION_ID"


        /**
         * Job id 4 keeps this work apart from the other JobIntentServices, which use 2 and 3.
         */
        private fun enqueue(context: Context, work: Intent) {
            enqueueWork(
                context,
                FavoriteShortcutWidgetService::class.java,
                4,
                work
            )
        }

        /**
         * Each helper enqueues work for this service, so callers need no running instance, and
         * queued actions run one after another.
         */
        @JvmStatic
        fun deleteShortcutWidget(context: Context, widgetId: Int) {

            val intent = Intent(
                context,
                FavoriteShortcutWidgetService::class.java
            ).apply {
                action =
                    ACTION_DELETE_WIDGET
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
            enqueue(context, intent)
        }

        @JvmStatic
        fun deleteWidgetBySmartLocationId(
            context: Context,
            smartLocationId: Int
        ) {
            val intent = Intent(
                context,
                FavoriteShortcutWidgetService::class.java
            ).apply {
                action = ACTION_DELETE_WIDGET_BY_SMART_LOCATION
                putExtra(EXTRA_SMART_LOCATION_ID, smartLocationId)
            }
            enqueue(context, intent)
        }

        @JvmStatic
        fun saveShortcutWidget(
            context: Context,
            shortcutWidgetEntity: ShortcutWidgetEntity
        ) {
            val intent = Intent(
                context,
                FavoriteShortcutWidgetService::class.java
            ).apply {
                action =
                    ACTION_SAVE_WIDGET
                // The entity is read back with getParcelableExtra, so it must stay Parcelable.
                putExtra(EXTRA_WIDGET_TITLE, shortcutWidgetEntity)
            }
            enqueue(context, intent)
        }

        @JvmStatic
        fun updateShortcutWidgets(context: Context) {

            val intent =
                Intent(
                    context,
                    FavoriteShortcutWidgetService::class.java
                ).apply {
                    action =
                        ACTION_UPDATE_WIDGETS
                }
            enqueue(context, intent)
        }
    }
}
