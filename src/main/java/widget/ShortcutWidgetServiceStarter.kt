/*
 * Adds a shortcut widget from its entity and removes one by its smart location id.
 */
package widget

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

interface ShortcutWidgetServiceStarter {
    fun addShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity)

    fun deleteShortcutWidget(smartLocationId: Int)
}
