package layout

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Measures every child with the incoming constraints and places them all at the top-start corner;
 * the layout takes the size of its largest child, within the constraints.
 */
val SimpleLayoutPolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
    layout(width, height, placementBlock = PlaceablesLayoutBlock(placeables))
}
