// Stand-in for the map renderer (see StandInMap): used instead of the Mapbox or Google provider
// when the system property passenger.map.renderer is "standin" (the start command and tests set it,
// since neither renderer can run under Robolectric). Its fragment is a plain view that draws no map.
package com.zalrerex.cartographer.standin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map.api.AttachmentManager
import app.map.api.MapAttachmentHandler
import app.map.api.MapProvider
import app.map.cartographer.MapboxViewAnnotation
import app.map.overlay.BitmapOverlay
import app.map.overlay.CircleOverlay
import app.map.overlay.GenericAttachment
import app.map.overlay.GenericResult
import app.map.overlay.GoogleMapPolygonDelegate
import app.map.overlay.GoogleMapPolylineDelegate
import app.map.overlay.PolygonOverlay
import com.zalrerex.cartographer.CartographerOverlayView

class StandInMapProvider : MapProvider<StandInMap> {
    private var map: StandInMap? = null
    private val pending = mutableListOf<(StandInMap) -> Unit>()

    override fun getFragment(overlayView: CartographerOverlayView): Fragment {
        val created = StandInMap(overlayView)
        map = created
        overlayView.post {
            // As a real map, no callback once the map's view has left its window.
            if (!overlayView.isAttachedToWindow) return@post
            val actions = pending.toList()
            pending.clear()
            actions.forEach { it(created) }
        }
        return StandInMapFragment()
    }

    override fun onInitialized(onStartedAction: (StandInMap) -> Unit) = onReady(onStartedAction)

    override fun onReady(onReadyAction: (StandInMap) -> Unit) {
        map?.let(onReadyAction) ?: pending.add(onReadyAction)
    }

    override fun onBoundsReady(onCameraReady: (StandInMap) -> Unit) = onReady(onCameraReady)

    override fun onDestroy() {
        map = null
    }

    companion object {
        val enabled: Boolean get() = System.getProperty("passenger.map.renderer") == "standin"

        /** Overlays keep their own values (no delegate) and are listed on the map; app views go onto the overlay view. */
        init {
            val keep = object : MapAttachmentHandler<StandInMap, Any, Any?> {
                override fun attach(mapAttachment: Any, mapViewHandler: StandInMap): Any? {
                    mapViewHandler.overlays.add(mapAttachment)
                    return null
                }

                override fun detach(mapAttachment: Any, mapViewHandler: StandInMap) {
                    mapViewHandler.overlays.remove(mapAttachment)
                }
            }
            listOf(
                BitmapOverlay::class.java, CircleOverlay::class.java, PolygonOverlay::class.java,
                GoogleMapPolylineDelegate::class.java, GoogleMapPolygonDelegate::class.java,
            ).forEach {
                @Suppress("UNCHECKED_CAST")
                AttachmentManager.setAttachmentHandler(it as Class<Any>, StandInMap::class.java, keep)
            }
            AttachmentManager.setAttachmentHandler(
                GenericAttachment::class.java,
                StandInMap::class.java,
                object : MapAttachmentHandler<StandInMap, GenericAttachment, GenericResult> {
                    override fun attach(mapAttachment: GenericAttachment, mapViewHandler: StandInMap): GenericResult =
                        MapboxViewAnnotation(mapAttachment, mapViewHandler).apply { attach() }

                    override fun detach(mapAttachment: GenericAttachment, mapViewHandler: StandInMap) {
                        (mapAttachment.delegate as? MapboxViewAnnotation)?.detach()
                    }
                },
            )
        }
    }
}

/** The plain view that stands where the map would be drawn. */
class StandInMapFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4)) }
}
