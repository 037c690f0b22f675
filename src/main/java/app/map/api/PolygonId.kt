package app.map.api

/** Names a set of polygons drawn together. */
@JvmInline
value class PolygonId(val value: String)
