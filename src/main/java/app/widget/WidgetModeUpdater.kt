package app.widget

import android.content.Context
import fx.WidgetUpdater
import taxi.tap30.passenger.service.FavoriteListWidgetService

class WidgetModeUpdater(
    private val context: Context
) : WidgetUpdater {
    override fun updateWidget(mode: String) {
        FavoriteListWidgetService.updateWidget(
            context,
            FavoriteListWidgetService.WidgetTheme.valueOf(mode)
        )
    }
}
