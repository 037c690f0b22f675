package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.map.overlay.CustomViewHolder
import app.resources7.DrawableResources
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import marker.LocationPair
import marker.MarkerInfo
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/**
 * Puts the ride preview's origin and destination labels (and their address labels) on the home map, keeps them over
 * their places as the camera moves, tints the destination labels with the selected service's colour, fits the camera
 * to them and hands a tapped label to the screen. The places are read from [locationPairsProvider] on each draw.
 */
class TorvaVexMapHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mapState: HomeMapState,
    private val locationPairsProvider: () -> LocationPair,
) {
    private val originLabels = mutableListOf<Pair<LatLng, CustomViewHolder>>()
    private val destinationLabels = mutableListOf<Pair<LatLng, CustomViewHolder>>()
    private var onLocationClickListener: ((MarkerInfo) -> Unit)? = null
    private var colorAnimator: ValueAnimator? = null
    private var destinationColor: Int? = null

    fun setOnLocationClickListener(listener: (MarkerInfo) -> Unit) {
        onLocationClickListener = listener
    }

    fun onLocationClicked(marker: MarkerInfo) {
        onLocationClickListener?.invoke(marker)
    }

    /**
     * Draws the labels each time the view resumes (the map takes actions only from a started page: one handed to it
     * before, as while the home makes the preview it opens at, gives way to the next) and keeps them placed while the
     * view lives; they are taken off the map when it is destroyed.
     */
    fun initialize() {
        mapState.onMapMoved.observe(lifecycleOwner) { updateLabelPositions() }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) draw()
            if (event == Lifecycle.Event.ON_DESTROY) {
                colorAnimator?.cancel()
                mapState.applyOnMap { detachLabels(this) }
            }
        })
    }

    /** Draws the labels again from the current places. */
    fun draw() {
        val locationPair = locationPairsProvider()
        mapState.applyOnMap {
            detachLabels(this)
            attachLabel(this, locationPair.origin.first, DrawableResources.ic_origin_marker, originLabels)
            locationPair.origin.second?.let { attachLabel(this, it, DrawableResources.ic_address_origin, originLabels) }
            locationPair.destinations.forEach { (destination, address) ->
                attachLabel(this, destination, DrawableResources.ic_destination_marker, destinationLabels)
                address?.let { attachLabel(this, it, DrawableResources.ic_address_destination, destinationLabels) }
            }
        }
        // Labels drawn again keep the colour they were last given.
        destinationColor?.let(::tintDestinations)
    }

    /**
     * Tints the destination labels from the first colour to the second, e.g. from the theme's colour to the selected
     * service's; animated when [animate].
     */
    fun update(colors: Pair<Int, Int>, animate: Boolean) {
        colorAnimator?.cancel()
        destinationColor = colors.second
        if (!animate) {
            tintDestinations(colors.second)
            return
        }
        colorAnimator = ValueAnimator.ofArgb(colors.first, colors.second).apply {
            addUpdateListener { tintDestinations(it.animatedValue as Int) }
            start()
        }
    }

    /** Moves the camera so every label fits inside the map's padding, once [view] is laid out. */
    fun updateZoom(view: View) = view.doOnLayout {
        val places = (originLabels + destinationLabels).map { it.first }
        if (places.isEmpty()) return@doOnLayout
        val bounds = LatLngBounds(
            LatLng(places.minOf { it.latitude }, places.minOf { it.longitude }),
            LatLng(places.maxOf { it.latitude }, places.maxOf { it.longitude }),
        )
        mapState.applyOnMap {
            camera.animate(CameraUpdateFactory.newLatLngBounds(bounds, MapPadding(ZOOM_PADDING_PX)), null, null, false)
        }
    }

    /** Centres an image label on [locationOnScreen], its bottom on the point. */
    fun updateImagePosition(imageView: ImageView, locationOnScreen: Point) {
        imageView.translationX = (locationOnScreen.x - imageView.width / 2).toFloat()
        imageView.translationY = (locationOnScreen.y - imageView.height).toFloat()
    }

    private fun attachLabel(
        baseMap: BaseMap,
        marker: MarkerInfo,
        imageRes: Int,
        labels: MutableList<Pair<LatLng, CustomViewHolder>>,
    ) {
        val holder = CustomViewHolder(
            MapLocationLabelView.create(context, marker.markerTitle, imageRes, isActive = false, isRounded = true)
        )
        labels.add(marker.latlng to holder)
        MapLabelInstaller(holder, this, marker, marker.latlng).invoke(baseMap)
    }

    private fun detachLabels(baseMap: BaseMap) {
        (originLabels + destinationLabels).forEach { baseMap.detach(it.second) }
        originLabels.clear()
        destinationLabels.clear()
    }

    private fun updateLabelPositions() {
        mapState.applyOnMap {
            (originLabels + destinationLabels).forEach { (position, holder) ->
                val point = projectionHandler.toScreenLocation(position)
                when (val view = holder.customView) {
                    is MapLocationLabelView -> view.updatePosition(point)
                    is ImageView -> updateImagePosition(view, point)
                }
            }
        }
    }

    private fun tintDestinations(color: Int) {
        mapState.applyOnMap {
            destinationLabels.forEach { (position, holder) ->
                (holder.customView as? MapLocationLabelView)?.updatePosition(projectionHandler.toScreenLocation(position), color)
            }
        }
    }

    private companion object {
        const val ZOOM_PADDING_PX = 64
    }
}
