package app.galrotix

import app.galrotix.ChipShape

sealed class Notice(
    open val title: String,
    open val icon: IconSlot = IconSlot.DefaultIcon,
    open val dismissAction: (() -> Unit)?
) {
    data class Compact(
        override val title: String,
        override val icon: IconSlot,
        override val dismissAction: (() -> Unit)?
    ) : Notice(title, icon, dismissAction) {
        /**
         * Returns only the variant name, so the title and dismiss lambda never appear in logs.
         */
        override fun toString(): String = "Compact"
    }

    data class Extended(
        override val title: String,
        override val icon: IconSlot,
        override val dismissAction: (() -> Unit)?,
        val description: ChipShape?,
        val button: ActionSet = ActionSet.NoActionSet
    ) : Notice(title, icon, dismissAction) {
        /**
         * Plain-text overload: a null description stays null, otherwise the text is wrapped in a
         * ChipShape.
         */
        constructor(
            title: String,
            icon: IconSlot,
            dismissAction: (() -> Unit)?,
            description: String?,
            button: ActionSet = ActionSet.NoActionSet
        ) : this(
            title,
            icon,
            dismissAction,
            description?.let { ChipShape(it) },
            button
        )

        /**
         * Same as Compact: only the variant name, omitting title and description.
         */
        override fun toString(): String = "Extended"
    }
}
