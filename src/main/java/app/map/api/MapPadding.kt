package app.map.api

/** Insets in pixels that keep a camera fit clear of the map's edges. */
data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(all: Int) : this(all, all, all, all)
}
