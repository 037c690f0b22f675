package app.widget

import android.content.Context
import widget.ShortcutWidgetServiceStarter
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity
import taxi.tap30.passenger.service.FavoriteShortcutWidgetService

/**
 * Forwards ShortcutWidgetServiceStarter calls to FavoriteShortcutWidgetService. Deletion is keyed by
 * smart location id, not by the entity.
 */
class ShortcutWidgetUpdater(
    private val context: Context
) : ShortcutWidgetServiceStarter {
    override fun addShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity) {
        FavoriteShortcutWidgetService.saveShortcutWidget(
            context,
            shortcutWidgetEntity
        )
    }

    override fun deleteShortcutWidget(smartLocationId: Int) {
        FavoriteShortcutWidgetService.deleteWidgetBySmartLocationId(context, smartLocationId)
    }
}
