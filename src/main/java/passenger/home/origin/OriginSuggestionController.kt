package passenger.home.origin

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import analytics2.log
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory
import app.map.overlay.BitmapOverlay
import app.map.overlay.DelegatingOverlay
import app.resources7.DrawableResources
import app.util2.distanceTo
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.LatLng
import kotlin.math.max
import pickupevents.pickupSuggestionMarkerClickedEvent
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Shows the main suggested origin and any additional suggested origins as map markers while the
 * home map is on the origin-selection screen. It snaps the camera onto a marker when the map comes
 * to rest near one, and publishes a pin hint while the camera target hovers a marker.
 */
class OriginSuggestionController(
    private val yourLocationHint: String,
    private val otherLocationHint: String,
    private val yourLocationIcon: Bitmap,
    private val otherLocationIcon: Bitmap,
    private val homeMapState: HomeMapState,
    private val homeViewModel: HomeViewModel
) {

    /**
     * Kept so that hide() can remove exactly the instance that show() registered.
     */
    private var originSuggestionObserver: Observer<OldOriginSuggestion?>? = null

    private var attachmentObserver: Observer<DelegatingOverlay<*>?>? = null

    /**
     * Marker for the main suggestion, drawn with yourLocationIcon; null when no suggestion is
     * attached.
     */
    private var originMarker: BitmapOverlay? = null

    /**
     * Marker within markerProximity of the camera target, recomputed by mapMovementUpdated; while
     * it is set, updateMarkerVisibility hides the markers.
     */
    private var nearestMarker: BitmapOverlay? = null

    /**
     * Marker the camera was last sent to; while it is set, onMapIdled will not snap again until
     * the camera is pinnedDetachDistance away from it.
     */
    private var pinnedMarker: BitmapOverlay? = null

    /**
     * Makes the automatic focus on the first suggestion happen once; create sets it up front when
     * no initial focus is wanted.
     */
    private var initialCameraFocused = false

    /**
     * True between show() and hide(); updateMarkerVisibility hides every marker while it is false.
     */
    private var active = false

    private val otherMarkers = arrayListOf<BitmapOverlay>()

    /**
     * Distances here are compared with distanceTo results; the main marker snaps from 160 but
     * other markers only from 70, so the main one wins from farther away.
     */
    private val ownMarkerHitRadius = 160

    /**
     * Much smaller than the snap radii, so the hint appears only when the target is nearly on a
     * marker.
     */
    private val markerProximity = 30

    /**
     * Below this zoom there is no snapping or hint, and all markers are hidden.
     */
    private val minZoom = 14.5f

    private val othersHitRadius = 70

    /**
     * Larger than both snap radii, so a pin is dropped only once the camera is outside the pinned
     * marker's snap range.
     */
    private val pinnedDetachDistance = 190

    private var magnetEnabled: Boolean = true

    private val pinHintState = MutableLiveData<MapPinView.PinTitleState>(
        MapPinView.PinTitleState.Empty
    )

    /**
     * Drops consecutive equal states, so observers see only changes.
     */
    val hintLiveData = pinHintState.distinctUntilChanged()

    /**
     * Held as fields so the same instances can be removed in hide().
     */
    private val mapIdleObserver = Observer<CameraMoveReason> { onMapIdled(it) }

    private val mapMovedObserver = Observer<CameraMoveReason> { onMapMoved(it) }

    /**
     * Lazy so that one mediator is built, and observe and removeObserver act on the same LiveData.
     */
    private val mapIdledLazy: Lazy<LiveData<CameraMoveReason>> = lazy {
        // Only idle events caused by an API gesture are passed on
        val filtered = MediatorLiveData<CameraMoveReason>()
        filtered.addSource(homeMapState.mapIdled) {
            if (it == CameraMoveReason.API_GESTURE) {
                filtered.value = it
            }
        }
        return@lazy filtered
    }

    /**
     * The main marker is tested first (radius 160), then the first additional marker within 70. A
     * snap happens only if nothing is pinned and zoom is at least 14.5. Otherwise the pin is
     * cleared once its first point is 190 or more away. Example: the origin is pinned and the
     * camera rests 200 away, so the pin is cleared; a later rest within 160 snaps again.
     */
    private fun onMapIdled(cameraMoveReason: CameraMoveReason?) {
        if (!magnetEnabled) {
            return
        }

        val position = homeMapState.currentLocation()

        var attachedMarker: BitmapOverlay? = originMarker
            ?.takeIf {
                it.markers.any {
                    it.distanceTo(position) <= ownMarkerHitRadius
                }
            }

        if (attachedMarker == null) {
            attachedMarker =
                    otherMarkers.firstOrNull { it.markers.any { it.distanceTo(position) <= othersHitRadius } }
        }

        if (attachedMarker != null && pinnedMarker == null && homeMapState.currentPosition().zoom >= minZoom) {
            focusMarker(attachedMarker)
        } else if ((pinnedMarker?.markers?.first()?.let { it.distanceTo(position) }
                ?: Float.MAX_VALUE) >= pinnedDetachDistance) {
            pinnedMarker = null
        }
    }

    /**
     * Any move, whatever its reason, recomputes the hovered marker and the hint.
     */
    private fun onMapMoved(cameraMoveReason: CameraMoveReason) {
        mapMovementUpdated()
    }

    private fun onOriginSuggestion(suggestion: OldOriginSuggestion?) {
        // Old markers are removed first, so each emission replaces the previous set; a null
        // suggestion just leaves the map empty.
        clear()
        suggestion?.suggestedOrigin?.let {
            BitmapOverlay(yourLocationIcon, arrayOf(it.toLatLng())).apply {
                anchor = Anchor.ANCHOR_CENTER
            }.also { marker ->
                homeMapState.applyOnMap {
                    originMarker = marker

                    attach(marker)

                    // Only the first main suggestion after create() moves the camera; additional
                    // origins never do.
                    if (!initialCameraFocused) {
                        focusMarker(marker)

                        initialCameraFocused = true
                    }
                }

            }
        }
        suggestion?.additionalSuggestedOrigins
            ?.map {
                BitmapOverlay(otherLocationIcon, arrayOf(it.toLatLng())).apply {
                    anchor = Anchor.ANCHOR_CENTER
                }
            }?.also { markers ->
                homeMapState.applyOnMap {
                    otherMarkers.addAll(markers)

                    markers.forEach { attach(it) }
                }
            }
        // Recomputes hover and visibility so the new markers get the right hint and visibility at
        // once.
        mapMovementUpdated()
    }

    /**
     * Any clicked BitmapOverlay is pinned. The camera moves only for the main marker or one of
     * otherMarkers, and the click event is logged only for the main marker. Zoom is raised to at
     * least 14, so 12 becomes 14 while 16 stays 16. Touch is disabled during the 600 ms animation
     * and re-enabled on finish or cancel.
     */
    private fun onAttachmentClicked(overlay: DelegatingOverlay<*>?) {
        if (overlay is BitmapOverlay) {
            pinnedMarker = overlay
            var latLng: LatLng? =
                if (originMarker != overlay) {
                    otherMarkers.firstOrNull { marker -> marker == overlay }?.markers?.firstOrNull()
                } else {
                    val location = overlay.markers.first()

                    log(pickupSuggestionMarkerClickedEvent)

                    location
                }

            latLng?.let { target ->
                homeMapState.applyOnMap {
                    setMapTouchEnabled(false)
                    camera.animate(
                        CameraUpdateFactory.newLatLngZoom(
                            target,
                            max(cameraPosition.zoom, 14.0f)
                        ),
                        600, object : CameraAnimationCallback {
                            override fun onFinish() {
                                this@applyOnMap.setMapTouchEnabled(true)
                            }

                            override fun onCancel() {
                                this@applyOnMap.setMapTouchEnabled(true)
                            }

                        }
                    )
                }
            }
        }
    }

    fun clear() {
        homeMapState.applyOnMap {
            // Iterates over a copy, then empties the list, so no detached overlay stays
            // referenced.
            otherMarkers.toList().forEach { detach(it) }

            otherMarkers.clear()
        }
        originMarker?.let {
            homeMapState.applyOnMap {
                detach(it)
            }

            originMarker = null
        }
    }

    /**
     * Observes the magnet flag and the map screen: show() runs on SelectOrigin, and hide() runs on
     * any other screen.
     */
    fun create(
        lifecycleOwner: LifecycleOwner,
        needsInitialFocus: Boolean,
        originSuggestionMagnetEnabled: LiveData<Boolean>
    ) {
        if (!needsInitialFocus) {
            initialCameraFocused = true
        }

        originSuggestionMagnetEnabled.observe(lifecycleOwner, Observer {
            magnetEnabled = it
        })

        homeMapState.observe(lifecycleOwner) {
            when (it) {
                HomeMapState.HomeMapScreen.SelectOrigin -> show(lifecycleOwner)
                else -> hide()
            }
        }
    }

    /**
     * Example: at zoom 15, while active with nothing hovered, all markers show; once the target
     * hovers any marker, every marker is hidden.
     */
    fun updateMarkerVisibility() {
        val doesNeedToShowMarker =
                (homeMapState.currentPosition().zoom >= minZoom) && nearestMarker == null && active

        val showPickupMarker = doesNeedToShowMarker && nearestMarker != originMarker
        originMarker?.let {
            if (!(it.visible == showPickupMarker)) it.visible = showPickupMarker
        }

        otherMarkers.forEach {
            val showSuggestedOriginMarker = doesNeedToShowMarker && nearestMarker != it
            if (it.visible != showSuggestedOriginMarker) it.visible = showSuggestedOriginMarker
            // Alpha is kept in step with visibility for the additional markers.
            it.alpha = if (it.visible) 1f else 0f
        }

        nearestMarker?.visible = false
    }

    fun getMapIdledLiveData(): LiveData<CameraMoveReason> = mapIdledLazy.value

    /**
     * Only stops listening and marks the controller inactive; markers stay attached and keep their
     * visibility until updateMarkerVisibility runs again.
     */
    fun hide() {
        active = false
        originSuggestionObserver?.let {
            homeViewModel.originSuggestionLiveData.removeObserver(it)
        }
        getMapIdledLiveData().removeObserver(mapIdleObserver)
        homeMapState.onMapMoved.removeObserver(mapMovedObserver)

        attachmentObserver?.let {
            homeMapState.onAttachmentClicked.removeObserver(it)
        }
    }

    fun show(lifecycleOwner: LifecycleOwner) {
        // Calling hide() first keeps repeated show() calls from registering observers twice.
        hide()
        active = true

        originSuggestionObserver = Observer { onOriginSuggestion(it) }
        attachmentObserver = Observer { onAttachmentClicked(it) }

        homeViewModel.originSuggestionLiveData.observe(lifecycleOwner, originSuggestionObserver!!)
        homeMapState.onAttachmentClicked.observe(lifecycleOwner, attachmentObserver!!)
        getMapIdledLiveData().observe(lifecycleOwner, mapIdleObserver)
        homeMapState.onMapMoved.observe(lifecycleOwner, mapMovedObserver)
        updateMarkerVisibility()
    }

    /**
     * Pins the marker before the 200 ms pan, which keeps the current zoom; touch stays disabled
     * until the animation finishes or is cancelled.
     */
    fun focusMarker(marker: BitmapOverlay) {
        pinnedMarker = marker
        homeMapState.applyOnMap {
            setMapTouchEnabled(false)
            camera.animate(
                CameraUpdateFactory.newLatLng(marker.markers.first()),
                200, object : CameraAnimationCallback {
                    override fun onCancel() {
                        this@applyOnMap.setMapTouchEnabled(true)
                    }

                    override fun onFinish() {
                        this@applyOnMap.setMapTouchEnabled(true)
                    }

                }
            )

        }
    }

    /**
     * The main marker takes precedence over additional ones, and the test is strictly below 30.
     * Example: with the target 20 away from the main marker, zoom 16 gives the yourLocationHint
     * title, while zoom 13 gives Empty.
     */
    fun mapMovementUpdated() {
        val position = homeMapState.currentPosition()
        val pickupMarker =
            originMarker?.takeIf { it.markers.any { it.distanceTo(position.target) < markerProximity } }

        val hoveredSuggestedOrigin =
                otherMarkers.firstOrNull {
                    it.markers.any {
                        it.distanceTo(position.target) < markerProximity
                    }
                }

        nearestMarker = pickupMarker ?: hoveredSuggestedOrigin

        when {
            pickupMarker != null ->
                if (position.zoom >= minZoom) {
                    pinHintState.value = MapPinView.PinTitleState.Title(
                        text = yourLocationHint,
                        icon = DrawableResources.ic_origin_suggestion_mine_tooltip
                    )
                } else pinHintState.value = MapPinView.PinTitleState.Empty
            hoveredSuggestedOrigin != null ->
                if (position.zoom >= minZoom) {
                    pinHintState.value = MapPinView.PinTitleState.Title(
                        text = otherLocationHint,
                        icon = DrawableResources.ic_origin_suggestion_others_tooltip
                    )
                } else pinHintState.value = MapPinView.PinTitleState.Empty
            else -> pinHintState.value = MapPinView.PinTitleState.Empty
        }

        updateMarkerVisibility()
    }

    /**
     * Returns false when there is no main marker. Otherwise it marks that marker as nearest and
     * pinned, then animates to zoom 17 over 500 ms without disabling touch.
     */
    fun moveToMyOrigin(): Boolean {
        originMarker?.run {
            nearestMarker = this
            pinnedMarker = this
            homeMapState.applyOnMap {
                camera.animate(
                    CameraUpdateFactory.newLatLngZoom(this@run.markers.first(), 17f),
                    500
                )
            }
            return true

        } ?: return false
    }
}
