package app.ui.layout

/** The axis a [FractionalSizeModifier] scales: Vertical the height only, Horizontal the width only. */
internal enum class Direction {
    Vertical, Horizontal
}
