/*
 * Inserts configured URL entries into an existing menu list at the positions given by each entry's
 * index.
 */
package menu.notifications2

import app.menu.general.MenuItem
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class MenuItemsAggregator {

    fun aggregate(
        addedItems: List<MenuConfigDto.Item>,
        menuItems: List<MenuItem>,
    ): List<MenuItem> {
        // With no configured entries, the input list itself is returned rather than a copy.
        if (addedItems.isEmpty()) return menuItems

        val sorted = addedItems.sortedBy {
            it.index
        }

        val mutable = menuItems.toMutableList()

        // Each insertion shifts later entries, so the offset adds the count already inserted. For
        // example, indexes 1 and 1 on a 3-entry list land at 1 and 2. Positions are clamped, so
        // negative indexes go first and large ones go last.
        sorted.forEachIndexed { max, item ->
            val index = (item.index + max).coerceIn(0, mutable.size)

            mutable.add(
                index,
                MenuItem.Url(
                    title = item.title,
                    icon = item.iconUrl,
                    url = item.url,
                    badge = item.badge
                )
            )
        }

        return mutable
    }

}
