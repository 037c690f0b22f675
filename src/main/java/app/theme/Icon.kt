/*
 * Bundles filled, outlined and spot icon sets; equality compares all three.
 */
package app.theme

data class Icon(
    val filled: FilledIcons,
    val outlined: OutlinedIcons,
    val spot: Spot
) {
}
