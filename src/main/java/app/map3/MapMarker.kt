/*
 * Pairs source, layer and icon ids with coordinates; the bitmap is assigned later.
 */
package app.map3

import android.graphics.Bitmap

internal data class MapMarker(
	val sourceId: String,
	val layerId: String,
	val iconId: String,
	val mapCoordinateList: List<MapCoordinate>,
) {
	lateinit var icon: Bitmap
}
