package app.menu.general

import navigation.MenuDestination

/** One row of the side menu. */
sealed class MenuItem {
    /** A plain entry. */
    class Simple(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination) : MenuItem()

    /** An entry with a badge count, shown when above zero. */
    class Count(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val count: Int) : MenuItem()

    /** The wallet entry with the credit balance, already formatted. */
    class Balance(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val balance: String?) : MenuItem()

    /** The pay-later entry, flagged when a debt should be settled. */
    class Settlement(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: MenuDestination,
        val shouldBeSettled: Boolean?,
        val hasContract: Boolean,
    ) : MenuItem()

    /** The loyalty club entry with its count. */
    class Loyalty(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val data: Int) : MenuItem()

    /** An entry the server adds: icon address, title, link and an optional badge. */
    class Url(val title: String, val icon: String, val url: String, val badge: String?) : MenuItem()
}
