package app.map.overlay

/** What every map overlay and its map-side delegate share: stacking order, opacity, visibility. */
interface MapAttachment {
    var zIndex: Float?
    var alpha: Float
    var visible: Boolean
}
