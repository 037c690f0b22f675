/*
 * Keeps a wrapped view positioned over a BaseMap at a geographic location. It projects that
 * location to screen coordinates through the map's projection handler whenever the map moves or
 * the location is reassigned. Construction registers the move listener and sets the first
 * position. attach and detach add the view to, or remove it from, the map's overlay view, and
 * detach also unregisters the listener. The alpha and visibility setters pass their values
 * straight to the view.
 */
package app.map.cartographer

import android.view.View
import app.map.api.BaseMap
import app.map.overlay.GenericAttachment
import app.map.overlay.GenericResult
import app.map.overlay.ViewOverlayWrapper
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.LatLng

class MapboxViewAnnotation(
    private val viewAttachment: GenericAttachment,
    private val tap30Map: BaseMap
) : GenericResult {
    private val projectionHandler = tap30Map.projectionHandler
    override var location: LatLng = viewAttachment.location
        set(value) {
            field = value
            // Repositions the view at once instead of waiting for the next camera move.
            updateScreenPosition()
        }
    override val view: ViewOverlayWrapper = viewAttachment.view
    override var zIndex: Float? = viewAttachment.zIndex
    override var alpha: Float = viewAttachment.alpha
        set(value) {
            field = value
            view.setAlpha(value)
        }
    override var visible: Boolean = viewAttachment.visible
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden annotation takes no layout space.
            view.setVisibility(if (value) View.VISIBLE else View.GONE)
        }
    private var moveListener: ((CameraMoveReason) -> Unit)? = null

    init {
        // Add listeners for map movement
        moveListener = {
            updateScreenPosition()
        }

        // Registered at construction rather than in attach, so the view tracks the map even before
        // it is added; only detach removes it.
        tap30Map.addOnMoveChangedListener(moveListener!!)
        updateScreenPosition()
    }

    private fun updateScreenPosition() {
        projectionHandler.toScreenLocation(location).let(view::setPosition)
    }

    fun attach() {
        view.addTo(tap30Map.overlayView)
    }

    fun detach() {
        view.removeFrom(tap30Map.overlayView)
        moveListener?.let {
            tap30Map.removeOnMoveChangedListener(it)
        }
    }
}
