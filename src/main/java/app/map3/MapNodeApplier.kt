package app.map3

import androidx.compose.runtime.AbstractApplier
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/**
 * Basic implementation to enable the modifiers, layouts, and other functionality of Compose
 * to call into the map
 */
class MapNodeApplier(
    val map: MapboxMap,
    mapStyleURL: String,
) : AbstractApplier<MapLifecycle>(DefaultMapLifecycle.INSTANCE) {
    /**
     * Mirrors the child order reported by Compose, so indices in insert, remove and move line up.
     */
    private val nodes = mutableListOf<MapLifecycle>()

    init {
        // Apply initial style now that it's been created
        map.setStyle(Style.Builder().fromUri(mapStyleURL)) { style ->
            applyMapStyle(map, style)
        }
        addInfoWindowListeners()
    }

    private fun addInfoWindowListeners() {
        map.setOnInfoWindowClickListener { onInfoWindowClick(it) }
        map.setOnInfoWindowCloseListener { onInfoWindowClose(it) }
        map.setOnInfoWindowLongClickListener { onInfoWindowLongClick(it) }
    }

    private companion object {
        fun applyMapStyle(map: MapboxMap, style: Style) {
            style.setMapboxMapStyle(map)
        }
        /**
         * Returns false, so the click is reported as not handled.
         */
        fun onInfoWindowClick(marker: com.mapbox.mapboxsdk.annotations.Marker): Boolean {
            // Callback for when an info window for a marker is clicked.
            return false
        }

        fun onInfoWindowClose(marker: com.mapbox.mapboxsdk.annotations.Marker) {
            // Callback for when an info window for a marker is closed.
        }

        fun onInfoWindowLongClick(marker: com.mapbox.mapboxsdk.annotations.Marker) {
            // Callback for when an info window for a marker is long clicked.
        }
    }

    override fun insertTopDown(index: Int, instance: MapLifecycle) {
        // Ignored, as we insert from the bottom up in [insertBottomUp]
    }

    override fun insertBottomUp(index: Int, instance: MapLifecycle) {
        // The node is placed in the list before onAttached runs.
        nodes.add(index, instance)
        instance.onAttached()
    }

    override fun remove(index: Int, count: Int) {
        // onRemoved runs while the nodes are still at their current indices; removal follows.
        repeat(count) { offset -> nodes[index + offset].onRemoved() }
        nodes.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        nodes.move(from, to, count)
    }

    override fun onClear() {
        // Removes the map's annotations.
        map.clear()
        nodes.forEach { it.onCleared() }
        nodes.clear()
    }
}
