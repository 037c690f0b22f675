package app.ixdadex

import rideStateHolder.IconSource

/**
 * One option's title, icon, and the action it carries.
 */
data class TorvaVexOption(
    val title: String,
    val icon: IconSource,
    val action: () -> Unit,
)
