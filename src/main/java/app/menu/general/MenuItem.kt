package app.menu.general

import navigation.MenuDestination

/** One row of the side menu. */
sealed class MenuItem {
    /** The same entry (same kind and title, or link for the server's entries), whatever its badge shows. */
    fun isTheSameAs(other: MenuItem): Boolean = javaClass == other.javaClass && key() == other.key()

    /** The same entry showing the same things. */
    fun isOfTheSameContentAs(other: MenuItem): Boolean = this == other

    private fun key(): Any = when (this) {
        is Simple -> titleResource
        is Count -> titleResource
        is Balance -> titleResource
        is Settlement -> titleResource
        is Loyalty -> titleResource
        is Url -> url
    }

    /** A plain entry. */
    data class Simple(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination) : MenuItem()

    /** An entry with a badge count, shown when above zero. */
    data class Count(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val count: Int) : MenuItem()

    /** The wallet entry with the credit balance, already formatted. */
    data class Balance(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val balance: String?) : MenuItem()

    /** The pay-later entry, flagged when a debt should be settled. */
    data class Settlement(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: MenuDestination,
        val shouldBeSettled: Boolean?,
        val hasContract: Boolean,
    ) : MenuItem()

    /** The loyalty club entry with its count. */
    data class Loyalty(val titleResource: Int, val icon: Int, val menuDestination: MenuDestination, val data: Int) : MenuItem()

    /** An entry the server adds: icon address, title, link and an optional badge. */
    data class Url(val title: String, val icon: String, val url: String, val badge: String?) : MenuItem()
}
