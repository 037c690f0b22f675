package app.map.overlay

/** How a line's ends are drawn. */
enum class LineCap {
    BUTT,
    ROUND,
    SQUARE,
}
