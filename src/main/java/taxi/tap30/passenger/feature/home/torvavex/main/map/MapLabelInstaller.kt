/*
 * Serves as a callback that takes a BaseMap and installs a marker's custom view on it. A
 * MapLocationLabelView positions itself, while an ImageView is positioned through the handler.
 * Each gets a click listener bound to the handler and marker. Placement needs the view's layout,
 * so when layout is not settled a layout-change listener defers it.
 */
package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.zalrerex.cartographer.LatLng
import app.map.api.BaseMap
import marker.MarkerInfo
import app.map.overlay.CustomViewHolder
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/**
 * Attaches the custom view of [holder] to the map, makes it clickable and places it at [lng].
 */
class MapLabelInstaller(
    private val holder: CustomViewHolder,
    private val handler: TorvaVexMapHandler,
    private val marker: MarkerInfo,
    private val lng: LatLng
) : (BaseMap) -> Unit {

    /**
     * The two casts are tried one after the other, so a view of neither type gets no listener and
     * is never attached to the map.
     */
    override fun invoke(baseMap: BaseMap) {

        (holder.customView as? MapLocationLabelView)
            ?.also {
                it.setOnClickListener(MapLabelClickListener(handler, marker))
                baseMap.attach(holder)
                // The view is positioned now only if it has been laid out and no layout pass is
                // pending; otherwise placement waits for the listener.
                if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                    it.updatePosition(
                        baseMap.projectionHandler.toScreenLocation(lng)
                    )
                } else {
                    // Position the view once its layout is done.
                    it.addOnLayoutChangeListener(
                        LabelLayoutChangeListener(
                            it,
                            baseMap,
                            lng
                        )
                    )
                }
            }

        (holder.customView as? ImageView)?.also {
            it.setOnClickListener(ImageClickListener(handler, marker))
            baseMap.attach(holder)
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                handler.updateImagePosition(
                    it,
                    baseMap.projectionHandler.toScreenLocation(lng)
                )
            } else {
                // This defers placement the same way as for the label, but the listener also takes
                // the handler, which does the image placement.
                it.addOnLayoutChangeListener(
                    ImageLayoutChangeListener(
                        handler,
                        it,
                        baseMap,
                        lng
                    )
                )
            }
        }
    }

}
