package app.util2

/** Where a view stands in its parent and how big it is, in pixels. */
data class ViewBounds(
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
)
