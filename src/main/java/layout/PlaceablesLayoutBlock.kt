package layout

import androidx.compose.ui.layout.Placeable

/**
 * Places every placeable at the top-left corner of the layout.
 */
internal class PlaceablesLayoutBlock(private val placeables: List<Placeable>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Every child gets the same origin and is placed in list order, so later children draw
        // over earlier ones.
        placeables.forEach {
            with(placementScope) { it.place(x = 0, y = 0) }
        }
    }
}
