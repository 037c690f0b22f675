/*
 * Holds a heading row's description text, trailing marker and density, which defaults to Compact.
 */
package app.ui.components

data class GalrotixHeadingRowConfig(
    val description: String,
    val trailing: SheetStateMarker,
    val type: DensityMode = DensityMode.Compact,
)
