package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.view.View
import android.widget.ImageView
import app.map.api.BaseMap
import com.zalrerex.cartographer.LatLng
import marker.MarkerInfo
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/** A tap on a map label: hands its place to the handler. */
class MapLabelClickListener(private val handler: TorvaVexMapHandler, private val marker: MarkerInfo) : View.OnClickListener {
    override fun onClick(view: View) = handler.onLocationClicked(marker)
}

/** A tap on a map image: hands its place to the handler. */
class ImageClickListener(private val handler: TorvaVexMapHandler, private val marker: MarkerInfo) : View.OnClickListener {
    override fun onClick(view: View) = handler.onLocationClicked(marker)
}

/** Places a label over [lng] once it has been laid out, then stops listening. */
class LabelLayoutChangeListener(
    private val label: MapLocationLabelView,
    private val baseMap: BaseMap,
    private val lng: LatLng,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        label.updatePosition(baseMap.projectionHandler.toScreenLocation(lng))
    }
}

/** Places an image over [lng] once it has been laid out, then stops listening. */
class ImageLayoutChangeListener(
    private val handler: TorvaVexMapHandler,
    private val image: ImageView,
    private val baseMap: BaseMap,
    private val lng: LatLng,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        handler.updateImagePosition(image, baseMap.projectionHandler.toScreenLocation(lng))
    }
}
