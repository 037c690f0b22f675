/*
 * Draws a home-screen widget whose tap opens the phone dialer with a number read from string
 * resources. onUpdate renders each requested widget id through updateWidget. updateWidget builds
 * the RemoteViews and attaches the dial PendingIntent that createDialIntent returns.
 */
package taxi.tap30.passenger.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import taxi.tapsi.passengers.R

class OBPAppWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Every id receives an identical layout and click action.
        appWidgetIds.forEach { appWidgetId->
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    fun updateWidget(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {

        val views = RemoteViews(context.packageName, R.layout.layout_obp_widget)

        val phoneNumber = context.getString(R.string.obp_phone_number)

        // Tapping anywhere on the obp_container view fires the dial intent.
        views.setOnClickPendingIntent(R.id.obp_container, createDialIntent(context, phoneNumber))

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    fun createDialIntent(context: Context, phoneNumber: String): PendingIntent {
        // Request code 0 with an equal intent yields one shared PendingIntent for all widgets;
        // FLAG_UPDATE_CURRENT refreshes it and FLAG_IMMUTABLE stops senders from altering it.
        // ACTION_VIEW on a tel: URI opens the dialer without placing the call.
        return PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber")),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
