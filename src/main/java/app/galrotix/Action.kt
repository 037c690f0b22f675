/*
 * Pairs a display title with a no-argument callback run on click.
 */
package app.galrotix

data class Action(
    val title: String,
    val onClick: () -> Unit,
)
