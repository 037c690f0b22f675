/*
 * Sets the favourite list widget theme from a name: WidgetTheme.valueOf throws
 * IllegalArgumentException unless mode exactly matches a constant name.
 */
package app.widget

import android.content.Context
import widgetmode.WidgetModeRepository
import taxi.tap30.passenger.service.FavoriteListWidgetService

class WidgetModeUpdater(
    private val context: Context
) : WidgetModeRepository {
    override fun updateWidget(mode: String) {
        FavoriteListWidgetService.updateWidget(
            context,
            FavoriteListWidgetService.WidgetTheme.valueOf(mode)
        )
    }
}
