/*
 * Refreshes the favorite-list home-screen widget in its dark theme whenever the system requests an
 * update, handing all building of the widget to FavoriteListWidgetService.
 */
package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import taxi.tap30.passenger.service.FavoriteListWidgetService

class DarkFavoriteAppWidgetProvider : AppWidgetProvider(){

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        "DarkFavoriteAppWidgetProvider:".plus(appWidgetIds?.joinToString())
        // The ids only gate the call: any non-null array, even an empty one, triggers a single
        // themed update rather than one per id.
        appWidgetIds?.let {
            FavoriteListWidgetService.updateWidget(
                context!!,FavoriteListWidgetService.WidgetTheme.DARK
            )
        }
    }
}
