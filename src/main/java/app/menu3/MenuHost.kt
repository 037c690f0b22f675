package app.menu3

/**
 * Implementations handle opening, closing and locking; the closeMenu callback may be omitted.
 */
interface MenuHost {

    /**
     * Opens the menu.
     * */
    fun openMenu()

    /**
     * Closes the menu, then calls [afterClosed] (if provided).
     *
     * */
    fun closeMenu(afterClosed: (() -> Unit)?=null)

    /**
     * Locks the menu.
     *
     * */
    fun lockMenu()

    /**
     * Unlocks the menu again.
     * */
    fun unlockMenu()
}
