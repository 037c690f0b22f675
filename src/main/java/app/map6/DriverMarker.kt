package app.map6

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnLayout
import app.map.api.BaseMap
import app.map.overlay.CustomViewHolder
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.CarLocationDto

/**
 * The driver's car on the ride map: a view over the map, centred on the car's last location and
 * turned to its bearing, placed again whenever the camera moves.
 */
class DriverMarker(context: Context) {
    private val carView = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val holder = CustomViewHolder(carView)
    private var location: CarLocationDto? = null

    fun add(map: BaseMap) {
        map.attach(holder)
        cameraUpdated(map)
    }

    fun remove(map: BaseMap) {
        map.detach(holder)
    }

    fun update(map: BaseMap, location: CarLocationDto) {
        this.location = location
        location.bearing?.let { carView.rotation = it }
        cameraUpdated(map)
    }

    fun updateBitmap(map: BaseMap, bitmap: Bitmap) {
        carView.setImageBitmap(bitmap)
        // A bitmap of another size is centred once the view has its new size.
        carView.doOnLayout { cameraUpdated(map) }
    }

    fun cameraUpdated(map: BaseMap) {
        val location = location ?: return
        val point = map.projectionHandler.toScreenLocation(LatLng(location.latitude, location.longitude))
        carView.translationX = point.x - carView.width / 2f
        carView.translationY = point.y - carView.height / 2f
    }
}
