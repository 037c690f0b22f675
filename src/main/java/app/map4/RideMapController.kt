/*
 * Draws a ride's live state on a map: driver marker and photo, pickup and drop markers, floating
 * ETA and status labels, safety-alert labels and camera framing. A ride update enters through
 * updateMap, which stores the ride for replay, rebuilds markers and labels, and posts
 * applyMapUpdate to load the driver marker and zoom by ride status. Map work is handed to the base
 * controller's deferred helpers, which supply the BaseMap, and camera callbacks reposition every
 * screen-anchored view. initializeView must run before any status label is first read, because the
 * lazy label views take their context from mapLayout through a non-null assertion.
 */
package app.map4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.scale
import app.api.errors.DestinationConfig
import app.api.errors.minus
import app.api.errors.minutes
import app.di.shouldShowRideExtraInfo
import app.home.mapoverlay.BitmapUtils
import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory as CameraUpdate
import app.map.api.MapPadding
import app.map.api.ProjectionHandler
import label.LabelSeverity
import label.LabelState
import app.map.overlay.BitmapOverlay
import app.map.overlay.CustomViewHolder
import app.map.overlay.GoogleMapPolylineDelegate
import app.map6.DriverMarker
import app.map6.MapController
import app.network.error.stringPref
import app.safety2.SafetyStatusViewModel
import extensions.dp
import app.util2.toLocaleDigits
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import io.embrace.android.embracesdk.Embrace
import app.resources.TimeAssistant
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRedDotView
import taxi.tap30.passenger.ui.widget.RideStatusLabelView
import taxi.tapsi.passengers.R

/**
 * Extends MapController. It keeps the last ride, the overlay lists and the label positions so that
 * a detached map can be rebuilt in onViewAttached from the stored state alone.
 */
class RideMapController(private val context:Context):MapController() {

    /**
     * Anchor and measured size of one floating label. A width of 0 means the label was never
     * measured, and updateTimeLabelPosition skips the label until a width is stored.
     */
    data class TimeLabelAttributes(
        var mapLabelAttached: Boolean = false,
        var timeLabelPoint: LatLng? = null,
        var timeLabelWidth: Int = 0,
        var timeLabelHeight: Int = 0
    )
    /**
     * Selects which of the two shared passenger label views, and which labelAttributes entry, a
     * call to showPassengerLabel works on.
     */
    enum class MapLabelKind {
        OriginLabel,
        DestinationLabel
    }

    val timeAssistant = TimeAssistant()
    /**
     * Last ride passed to updateMap. onViewAttached replays it, and addSimpleLabel and
     * addTimeLabel fall back to it.
     */
    private var ride:Ride? = null
    /**
     * URL of the last custom driver image whose load was started. Null stands for both a null URL
     * and an empty one.
     */
    private var lastLoadedImageUrl: String? = null
    /**
     * Set when the default car bitmap has been delivered. detachOverlays resets it, so the next
     * loadDriverMarker loads the bitmap again.
     */
    private var driverMarkerBitmapLoaded = false
    /**
     * The five marker bitmaps are built together by ensureMarkerBitmaps before
     * updatePassengerMarkers reads them.
     */
    private lateinit var lineDestinationMarkerBitmap: Bitmap
    private lateinit var pickupMarkerBitmap: Bitmap
    private lateinit var destinationMarkerBitmap: Bitmap
    private lateinit var otherPassengerPickupBitmap: Bitmap
    private lateinit var otherPassengerDropBitmap: Bitmap
    var cameraMoveListener:((Float)->Unit)?=null
    private var mapLayout: FrameLayout? = null
    /**
     * Time of the last user camera gesture, set at construction and refreshed by
     * updateLastMapTouch.
     */
    internal var lastMapTouchTime = System.currentTimeMillis()
    private var topLabel: CustomViewHolder? = null
    private var safetyDotLabel: CustomViewHolder? = null
    internal var lastStatus:RideStatus? = null
    internal var bounds:LatLngBounds? = null
    /**
     * Top and bottom map padding in pixels, applied by resetPadding.
     */
    private var paddingTop = 0
    private var paddingBottom = 0
    private var animationDuration:Int? = null
    private var zoomOutFinishListener:((Float)->Unit)?=null
    private var shouldShowExtraInfo = false
    private var rideExtraInfo: RideExtraInfo? = null
    /**
     * Flag that other parts of the controller use around camera bounds. The code in this class
     * does not set it.
     */
    internal var boundsPending = false
    /**
     * Each overlay list is paired with a coordinate list recording what was last attached.
     * updatePassengerMarkers compares the coordinate lists to skip rebuilding markers that did not
     * move.
     */
    private val destinationOverlays = ArrayList<BitmapOverlay>()
    private val destinationCoordinates = ArrayList<Coordinates>()
    private val pickupOverlays = ArrayList<BitmapOverlay>()
    private val pickupCoordinates = ArrayList<Coordinates>()
    private val otherPassengerOverlays = ArrayList<BitmapOverlay>()
    var driverMarker = DriverMarker(context)
    internal val driverLabel: CustomViewHolder by lazy { CustomViewHolder(driverStatusLabel) }
    internal val driverLabelAttributes = TimeLabelAttributes()

    /**
     * Holds an entry for each MapLabelKind. The !! lookups in onCameraMove and showPassengerLabel
     * rely on both entries being present.
     */
    private val labelAttributes = hashMapOf(
        MapLabelKind.DestinationLabel to TimeLabelAttributes(),
        MapLabelKind.OriginLabel to TimeLabelAttributes()
    )

    init {
        // Adds the driver marker to the map once the map is initialized.
        deferredApplyOnInitialize { driverMarker.add(it) }
    }

    private val originLabel: CustomViewHolder by lazy { CustomViewHolder(originStatusLabel) }

    private val destinationLabel: CustomViewHolder by lazy { CustomViewHolder(destinationStatusLabel) }
    /**
     * Passenger label views that are currently attached, paired with their kind, so that
     * detachPendingLabels can remove them and reset their attached flag.
     */
    internal var pendingOriginLabel: Pair<CustomViewHolder, MapLabelKind>? = null
    internal var pendingDestinationLabel: Pair<CustomViewHolder, MapLabelKind>? = null
    private var safetyStatus:SafetyStatusViewModel.SafetyStatus? = null
    private var imageLoading: Boolean = false

    /**
     * Distinct ride ids of the checkpoints from the last update that qualified in updateMap.
     */
    private var checkpointRideIds = ArrayList<RideId>()
    private val driverStatusLabel: RideStatusLabelView by lazy { RideStatusLabelView(mapLayout!!.context) }

    private val originStatusLabel: RideStatusLabelView by lazy { RideStatusLabelView(mapLayout!!.context) }

    private val destinationStatusLabel: RideStatusLabelView by lazy { RideStatusLabelView(mapLayout!!.context) }
    var onCameraMove: (() -> Unit)? = null
    var linePolyLine: GoogleMapPolylineDelegate? = null

    /**
     * Driver image URL, stored through the stringPref delegate under a fixed key. It is used again
     * when onViewAttached replays the ride.
     */
    private var driverMarkerUrl:String? by stringPref("DRIVER_MAP_MARKER_LATEST_URL", null)

    /**
     * Coordinates of the shared-ride line. They are refilled by updateOtherPassengerLabels and
     * emptied by clearLinePolyline.
     */
    val linePolylinePoints: MutableList<LatLng> = ArrayList()
    /**
     * Texts of the checkpoint labels from the last rebuild. collectCheckPointLabels compares them
     * with the new texts to detect a change.
     */
    private val otherPassengerTexts = ArrayList<String>()
    /**
     * On every camera frame, each view pinned to a map coordinate is projected to its new screen
     * point. Without this the labels would drift away from their anchors while the map pans or
     * zooms.
     */
    override fun onCameraMove(cameraPosition: CameraPosition, reason: CameraMoveReason) {
        super.onCameraMove(cameraPosition, reason)
        deferred { map ->
            updateTimeLabelPosition(map,driverLabelAttributes,driverLabel)
            updateTimeLabelPosition(map,labelAttributes[MapLabelKind.OriginLabel]!!,originLabel)
            updateTimeLabelPosition(map,labelAttributes[MapLabelKind.DestinationLabel]!!,destinationLabel)
            this@RideMapController.driverMarker.cameraUpdated(map)
            positionSafetyLabels(map)
        }
        onCameraMove?.invoke()
        // The zoom listener is only told about the zoom while a map view is attached.
        if(view != null) {
            cameraMoveListener?.invoke(cameraPosition.zoom)
        }
    }

    override fun onCameraMoveStarted(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        // Only API_GESTURE moves count as a user touch. Moves made by animations leave
        // lastMapTouchTime unchanged.
        if(reason==CameraMoveReason.API_GESTURE){
            updateLastMapTouch()
        }
        super.onCameraMoveStarted(reason, projectionHandler)
    }

    fun updateLastMapTouch(){
        lastMapTouchTime = System.currentTimeMillis()
    }

    override fun onCameraIdle(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        super.onCameraIdle(reason, projectionHandler)
        // Once the camera settles, only the driver marker and the safety labels are re-synced.
        // Time labels were already moved during onCameraMove.
        deferred { map ->
            this@RideMapController.driverMarker.cameraUpdated(map)
            positionSafetyLabels(map)
        }
    }

    private fun updateTimeLabelPosition(
        baseMap: BaseMap,
        attributes: TimeLabelAttributes,
        e: CustomViewHolder
    ) {
        // Returns early for a label that has never been placed, and for one whose stored width is
        // 0, because it has not been measured.
        val point = attributes.timeLabelPoint ?: return

        if (attributes.timeLabelWidth != 0) {
            baseMap.projectionHandler.toScreenLocation(point).apply {
                positionTimeLabel(e.customView, this,attributes.timeLabelWidth,attributes.timeLabelHeight)
            }
        }
    }

    /**
     * Centres the label horizontally on the point and puts its bottom edge a 5 dp gap above the
     * point. For example, at screen point (500, 800), a 200×60 label with a 10-pixel gap gets x =
     * 400 and y = 730.
     */
    internal fun positionTimeLabel(labelView: View, screenLocation: Point,width:Int,height:Int) {

        val horizontalMargin = 5.dp
        labelView.x = (screenLocation.x - (width / 2)).toFloat()
        labelView.y = (screenLocation.y - (height + horizontalMargin)).toFloat()
    }

    /**
     * Adds the ETA entry for the active leg. In the DRIVER_ASSIGNED state the driver arrival
     * estimate is anchored at the origin. In the ON_BOARD state the minutes derived from
     * arrivalTime are anchored at the last destination. updateMap passes activeCheckpoints that
     * are either empty or longer than two, so the size checks here pass only when the list is
     * empty. resList gets null because an ETA entry has no icon.
     */
    private fun addStatusLabelData(ride: Ride, activeCheckpoints: List<CheckPoint>, resList: MutableList<Int?>, textList: MutableList<String>, posList: MutableList<LatLng>) {
        if ((ride.status == RideStatus.DRIVER_ASSIGNED) && ride.driverArrivalEstimation != null && activeCheckpoints.size <= 2) {
            resList.add(null)
            val time: Int = ride.driverArrivalEstimation!!.coerceAtLeast(0)
            addEtaEntry(
                textList,
                posList,
                ride.origin.location.toLatLng()!!,
                formatDriverArrivalText(time)
            )
        } else if (ride.status == RideStatus.ON_BOARD && ride.arrivalTime != null && activeCheckpoints.size <= 2) {
            resList.add(null)
            // Subtracts arrivalTime from the current time, converts the result to minutes and
            // clamps it at zero, so a negative difference shows 0.
            val time = (TimeEpoch.now() - TimeEpoch(ride.arrivalTime!!)).minutes.toInt().coerceAtLeast(0)
            addEtaEntry(
                textList,
                posList,
                ride.destinations.last().location.toLatLng()!!,
                formatDestinationEta(time)
            )
        }
    }

    /**
     * Appends an icon, a text and a position for each checkpoint that needs a label, keeping the
     * three lists aligned by index. A checkpoint of this ride gets an entry only when it is the
     * pickup at the current step and an arrival estimate exists. Checkpoints of other rides always
     * get a pickup or drop entry. Other checkpoints of this ride get nothing.
     */
    private fun collectCheckPointLabels(activeCheckpoints: List<CheckPoint>, currentStep: Int, ride: Ride, resList: MutableList<Int?>, textList: MutableList<String>, posList: MutableList<LatLng>) {
        activeCheckpoints.forEach { checkPoint ->
            when {
                // Driver checkpoint
                checkPoint.step == currentStep &&
                        checkPoint.goal == CheckPointGoal.PICKUP &&
                        ride.id == checkPoint.rideId &&
                        ride.driverArrivalEstimation != null -> {
                    resList.add(R.drawable.passenger_origin)
                    textList.add(
                        context.getString(
                            R.string.forward_ride_minute_format,
                            ride.driverArrivalEstimation!!.toString().toLocaleDigits()
                        )
                    )
                    posList.add(checkPoint.location.toLatLng()!!)
                }
                // Other passengers' checkpoints
                checkPoint.rideId != ride.id -> {
                    val (text, drawable) = when {
                        ride.id == checkPoint.rideId -> {
                            if (checkPoint.goal == CheckPointGoal.DROP)
                                context.resources.getString(R.string.passenger_drop) to R.drawable.passenger_destination
                            else
                                context.resources.getString(R.string.passenger_pickup) to R.drawable.passenger_origin
                        }
                        checkPoint.goal == CheckPointGoal.DROP ->
                            context.resources.getString(R.string.other_passenger_drop) to R.drawable.other_passenger_destination
                        else ->
                            context.resources.getString(R.string.other_passenger_pickup) to R.drawable.other_passenger_origin
                    }
                    resList.add(drawable)
                    textList.add(text)
                    posList.add(checkPoint.location.toLatLng()!!)
                }
            }
        }
        // The comparison is element by element and includes the ETA entries added before. When
        // anything differs, the other-passenger overlays are dropped and the new texts are
        // recorded.
        if (otherPassengerTexts != textList) {
            clearOtherPassengerOverlays()
            textList.forEachIndexed { i, text ->
                val point = posList[i]
                otherPassengerTexts.add(text)
            }
        }
    }

    /**
     * Detaches through the current view, if any, and empties both the overlay list and the text
     * list, so attachOverlays will not add these overlays again.
     */
    private fun clearOtherPassengerOverlays() {
        otherPassengerOverlays.forEach { view?.detach(it) }
        otherPassengerOverlays.clear()
        otherPassengerTexts.clear()
    }

    private fun addEtaEntry(textList: MutableList<String>, posList: MutableList<LatLng>, latLng: LatLng, text: String) {
        textList.add(text)
        posList.add(latLng)
    }

    /**
     * Every count except exactly 1 uses the plural string, including 0. For example, 1 takes the
     * singular form and 0 or 5 take the plural.
     */
    private fun formatDestinationEta(minutes: Int): String {
        val time = minutes.coerceAtLeast(0)
        return if (time != 1) {
            context.getString(R.string.minute_format_to_destination_plural, time.toLocaleDigits())
        } else {
            context.getString(R.string.minute_format_to_destination, time.toLocaleDigits())
        }
    }

    private fun formatDriverArrivalText(time: Int): String {
        val duration = time.coerceAtLeast(0)
        return if (duration != 1) {
            context.getString(R.string.minute_format_to_driver_arrived, duration.toLocaleDigits())
        } else {
            context.getString(R.string.minute_format_to_driver_arrived, duration.toLocaleDigits())
        }
    }


    /**
     * Clears whatever the map holds and re-attaches the retained overlays. It then replays the
     * last ride with its stored duration, image URL and zoom listener, so the map matches the
     * state from before detachment.
     */
    override fun onViewAttached(view: BaseMap) {
        super.onViewAttached(view)
        view.clearAll()
        attachOverlays()
        ride?.let {
            updateMap(it,rideExtraInfo,animationDuration?:0,driverMarkerUrl, zoomOutFinishListener ?: { })
        }
    }
    /**
     * Overlays are detached from the map but kept in their lists, which lets attachOverlays
     * restore them on the next attach. The camera zoom listener is dropped and has to be set
     * again.
     */
    override fun onViewDetached() {
        resetPadding()
        cameraMoveListener = null
        detachOverlays()
        super.onViewDetached()
    }
    /**
     * Stores the padding values and reapplies them. The second argument becomes the bottom
     * padding.
     */
    fun setPageDimensions(pageHeight:Int, pageWidth:Int){
        paddingTop = pageHeight
        paddingBottom = pageWidth
        resetPadding()
    }
    /**
     * Uses 16 dp on the left and right, and the values stored by setPageDimensions on the top and
     * bottom.
     */
    override fun resetPadding() {
        deferredOnInitialized { googleMap ->
            googleMap.setPadding(16.dp,paddingTop,16.dp,paddingBottom)
        }
    }
    /**
     * Must run before any status label view is created, because their lazy initializers read
     * mapLayout.
     */
    fun initializeView(layout: FrameLayout){
        this.mapLayout = layout
        resetPadding()
    }

    private fun attachOverlays(){
        deferredApplyOnInitialize { map ->
            otherPassengerOverlays.forEach(map::attach)
            pickupOverlays.forEach(map::attach)
            destinationOverlays.forEach(map::attach)
        }
    }

    /**
     * Resetting driverMarkerBitmapLoaded makes the next loadDriverMarker fetch the car bitmap
     * again for the new map. The driver time label is detached here along with the overlays.
     */
    private fun detachOverlays(){
        driverMarkerBitmapLoaded = false
        deferredApplyOnInitialize { map ->
            linePolyLine?.let(map::detach)
            otherPassengerOverlays.forEach(map::detach)
            pickupOverlays.forEach(map::detach)
            destinationOverlays.forEach(map::detach)
            map.detach(driverLabel)
        }
    }

    /**
     * Removes every marker and label and empties their lists, so a later attach brings none of
     * them back. onDestroyed calls it.
     */
    fun clearAll() {
        deferredApplyOnInitialize { driverMarker.remove(it) }
        hideDestinationLocations()
        clearOtherPassengerOverlays()
        clearPickupOverlays()
        clearSafetyLabels()
    }

    /**
     * Each safety label reference is cleared after detaching. updateSafetyTextVisibility builds
     * new labels only when a reference is null.
     */
    private fun clearSafetyLabels() {
        deferredApply {
            topLabel?.let { topLabel ->
                it.detach(topLabel)
                this@RideMapController.topLabel = null
            }
            safetyDotLabel?.let { dotLabel ->
                it.detach(dotLabel)
                this@RideMapController.safetyDotLabel = null
            }
        }
    }

    /**
     * Removing the polyline also empties its point list, so the line state stays consistent.
     */
    private fun clearLinePolyline() {
        if (linePolyLine != null) {
            view?.detach(linePolyLine!!)
            linePolyLine = null
            linePolylinePoints.clear()
        }
    }

    private fun clearPickupOverlays() {
        pickupOverlays.forEach {
            view?.detach(it)
        }
        pickupOverlays.clear()
        pickupCoordinates.clear()
    }

    fun hideDestinationLocations() {
        destinationOverlays.forEach {
            view?.detach(it)
        }
        destinationOverlays.clear()
        destinationCoordinates.clear()
    }

    /**
     * One guard on pickupMarkerBitmap covers all five bitmaps, because they are always assigned
     * together in this block.
     */
    private fun ensureMarkerBitmaps() {
        if (::pickupMarkerBitmap.isInitialized) return
        context.let { ctx ->
            val size = 16.dp
            // The drop icon is drawn at three quarters of the marker size and then scaled up to
            // the full size.
            val thinSize = (size * 0.75f).toInt()

            pickupMarkerBitmap = createBitmap(ctx.resources, R.drawable.ic_map_your_origin_marker2, size, size)
            otherPassengerPickupBitmap = createBitmap(ctx.resources, R.drawable.ic_map_other_origin_marker2, size, size)


            destinationMarkerBitmap = BitmapUtils.createBitmapFromVector(ctx,R.drawable.ic_ride_destination_marker).scale(size,size)
            lineDestinationMarkerBitmap = BitmapUtils.createBitmapFromVector(ctx,R.drawable.ic_line_my_destination_marker).scale(size,size)
            otherPassengerDropBitmap = createBitmapFromDrawable(ctx.resources,R.drawable.ic_line_destination_marker,thinSize,thinSize).scale(size,size)

        }
    }

    /**
     * Sets translation relative to the view's layout position so that its centre lands on the
     * point. For example, with left 0, width 54 and point x 300, translationX is 300 − 27 = 273.
     */
    private fun positionCentered(view: View, screenLocation: Point) {
        val viewWidth = view.width
        val viewHeight = view.height

        // Offset the view so that its center lies on the screen location
        val left = screenLocation.x - (view.left + viewWidth / 2)
        val top = screenLocation.y - (view.top + viewHeight / 2)

        view.translationX = left.toFloat()
        view.translationY = top.toFloat()
    }

    /**
     * Works like positionCentered but lifts the view an extra 62 dp, so it sits above the marker.
     */
    private fun positionAbovePoint(view: View, markerLocation: Point) {
        val viewWidth = view.width
        val viewHeight = view.height

        // Offset the view so that it is centered horizontally and placed 62dp above the point
        val left = markerLocation.x - (view.left + viewWidth / 2)
        val top = markerLocation.y - (view.top + viewHeight / 2 + 62.dp)
        view.translationX = left.toFloat()
        view.translationY = top.toFloat()
    }

    /**
     * Builds each safety label only when it is missing, so repeated calls do not stack views. The
     * address label is attached even without a location, in which case it stays unpositioned until
     * positionSafetyLabels runs. The red dot is created only when the location converts to a
     * LatLng.
     */
    private fun updateSafetyTextVisibility(address: String, location: Coordinates?) {

        deferredApplyOnInitialize { map ->
            if(topLabel == null){
                val label = buildSafetyAddressView(address)
                map.attach(label)
                location?.let {
                    positionAbovePoint(label.customView, map.projectionHandler.toScreenLocation(it.toLatLng()))
                }
                topLabel = label
            }
            if (safetyDotLabel == null) {
                safetyDotLabel = location?.toLatLng()?.let { safetyPosition ->
                    CustomViewHolder(SafetyRedDotView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(54.dp, 54.dp)
                    }).also { dotLabel ->
                        map.attach(dotLabel)
                        val screenLocation = map.projectionHandler.toScreenLocation(safetyPosition)
                        positionCentered(dotLabel.customView, screenLocation)
                    }
                }
            }
        }
    }

    /**
     * Runs on camera moves and idle. It does nothing unless the status is InProgress with a last
     * location that converts to a LatLng.
     */
    private fun positionSafetyLabels(baseMap: BaseMap) {
        val inProgressStatus = safetyStatus as? SafetyStatusViewModel.SafetyStatus.InProgress ?: return
        val lastLocation = inProgressStatus.lastLocation ?: return
        val latLng = lastLocation.toLatLng() ?: return

        safetyDotLabel?.customView?.let {
            positionCentered(it, baseMap.projectionHandler.toScreenLocation(latLng))
        }
        topLabel?.customView?.let {
            positionAbovePoint(it, baseMap.projectionHandler.toScreenLocation(latLng))
        }
    }

    /**
     * Only an InProgress status creates or keeps the safety labels. Any other status, including
     * null, removes them.
     */
    private fun refreshSafetyLabels() {
        val status = safetyStatus
        if(status is SafetyStatusViewModel.SafetyStatus.InProgress){
            updateSafetyTextVisibility(status.address,status.lastLocation)
        }
        else{
            clearSafetyLabels()
        }
    }

    /**
     * Only stores the status. The labels change on the next updateMap, through
     * refreshSafetyLabels, and on the next camera callback.
     */
    fun updateSafety(safetyStatus: SafetyStatusViewModel.SafetyStatus?) {
        this.safetyStatus = safetyStatus
    }

    private fun buildSafetyAddressView(text: String): CustomViewHolder {

        val topView = LayoutInflater.from(context).inflate(R.layout.inride_top_label, null, false).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            findViewById<TextView>(R.id.inRideTopLabelAddressText)!!.apply {
                this.text = text
                this.isSelected = true
            }
            // Removes the card shadow on API levels up to 21.
            if (Build.VERSION.SDK_INT <= 21) {
                findViewById<CardView>(R.id.inRideTopLabelCard)!!.apply {
                    this.cardElevation = 0.0f
                }
            }
        }
        return CustomViewHolder(topView)
    }

    /**
     * Persists the URL before queueing the update, so a later replay uses the same image.
     */
    fun updateDriverMarker(imageUrl: String?, ride: Ride) {
        driverMarkerUrl = imageUrl
        deferred(DriverLocationUpdater(ride, this, imageUrl))
    }

    fun movePinTo(location: Coordinates, zoom: Float?, callback: CameraAnimationCallback?) {
        deferred(CameraAnimator(location, zoom, callback))
    }

    /**
     * Main entry point for a ride update. It stores everything onViewAttached needs, then updates
     * the line and other-passenger labels, the pickup and drop markers, and the checkpoint and
     * safety labels. Marker loading and camera zoom are posted to mapLayout, so they run after the
     * current UI work and are skipped while mapLayout is null.
     */
    fun updateMap(ride: Ride,
                  rideExtraInfo: RideExtraInfo?,
                  duration:Int,
                  driverImageUrl: String?,
                  onZoomOutFinishListener: (Float) -> Unit) {
        this.ride = ride
        animationDuration = duration
        zoomOutFinishListener = onZoomOutFinishListener
        // A null URL keeps the previously stored one, so updates without an image URL do not erase
        // it.
        driverImageUrl?.let {
            driverMarkerUrl = it
        }

        this.rideExtraInfo = rideExtraInfo
        // Checkpoints count only when there are more than two. Otherwise the list is empty and
        // markers fall back to the ride's own origin and destinations.
        val activeCheckpoints = rideExtraInfo?.checkpoints?.takeIf { it.size > 2 } ?: emptyList()
        shouldShowExtraInfo = rideExtraInfo?.run { shouldShowRideExtraInfo(this, ride) } ?: false
        updateOtherPassengerLabels(ride, activeCheckpoints)
        updatePassengerMarkers(ride, activeCheckpoints)
        val newRideIds = rideExtraInfo?.checkpoints?.map(CheckPoint::rideId)?.distinct() ?: emptyList()
        // Symmetric difference of the old and new id lists. Order and duplicates do not matter.
        // For example, old [A, B] and new [B, C] leave [A, C], which counts as a change, while [A,
        // B] against [B, A] leaves nothing.
        val rideIdsChanged = (checkpointRideIds + newRideIds - checkpointRideIds.intersect(newRideIds)).isNotEmpty()
        val currentStep = rideExtraInfo?.nextCheckpointStep ?: -1
        updateCheckpointLabels(ride, activeCheckpoints, currentStep)
        // The stored ids are replaced only when extra info is shown, there are at least two
        // distinct rides, and the set differs.
        if (shouldShowExtraInfo && newRideIds.size > 1 && rideIdsChanged) {
            checkpointRideIds.clear()
            checkpointRideIds.addAll(newRideIds)
        } // else: keep existing

        refreshSafetyLabels()
        mapLayout?.post {
            applyMapUpdate(this, ride, duration, onZoomOutFinishListener, driverImageUrl)
        }
    }

    /**
     * Draws labels and the line only for a LINE service with more than two checkpoints. Only one
     * origin view and one destination view exist, so every other-passenger pickup or drop reuses
     * and moves the same view. When the condition fails, the line and any attached passenger
     * labels are removed.
     */
    private fun updateOtherPassengerLabels(ride: Ride, activeCheckpoints: List<CheckPoint>) {
        val points = activeCheckpoints.map { LatLng(it.location.latitude, it.location.longitude) }

        val shouldDrawLine = ride.serviceKey == ServiceCategoryType.LINE.name && points.size > 2

        if (shouldDrawLine) {
            activeCheckpoints.forEach { point ->
                if (point.rideId != ride.id) {
                    when (point.goal) {
                        CheckPointGoal.DROP -> {
                            val text = context.resources.getString(R.string.other_passenger_drop)
                            showPassengerLabel(LabelState.SimpleLabel(text,LabelSeverity.Normal), point.location.toLatLng(),MapLabelKind.DestinationLabel)
                        }
                        else -> {
                            val text = context.resources.getString(R.string.other_passenger_pickup)
                            showPassengerLabel(
                                LabelState.SimpleLabel(text,LabelSeverity.Normal), point.location.toLatLng(),MapLabelKind.OriginLabel)
                        }
                    }
                }
            }

            linePolylinePoints.run {
                clear()
                addAll(points)
            }
        } else {
            clearLinePolyline()
            detachPendingLabels()
        }
    }

    /**
     * Resets mapLabelAttached for each removed label, so the next showPassengerLabel attaches that
     * view again.
     */
    private fun detachPendingLabels() {

        deferredApply { map ->
            pendingDestinationLabel?.let {
                map.detach(it.first)
                pendingDestinationLabel = null
                labelAttributes[it.second]?.run { mapLabelAttached = false }
            }
            pendingOriginLabel?.let {
                map.detach(it.first)
                pendingOriginLabel = null
                labelAttributes[it.second]?.run { mapLabelAttached = false }
            }
        }
    }

    /**
     * Chooses marker positions and icons. Checkpoints, when present, replace the ride's origin and
     * destinations. The marker whose index matches this ride's own checkpoint gets the passenger's
     * icon and the rest get other-passenger icons. With no checkpoints the index defaults to 0.
     * When this ride has no checkpoint of that goal, indexOfFirst gives −1 and no marker gets the
     * passenger icon.
     */
    private fun updatePassengerMarkers(ride: Ride, activeCheckpoints: List<CheckPoint>) {
        ensureMarkerBitmaps()
        val pickupCheckpoints      = activeCheckpoints.filter { it.goal == CheckPointGoal.PICKUP }.takeIf { it.isNotEmpty() }
        val destinationCheckpoints = activeCheckpoints.filter { it.goal == CheckPointGoal.DROP } .takeIf { it.isNotEmpty() } ?: null
        val pickupLocations =
            pickupCheckpoints?.map(CheckPoint::location)
                ?: listOf(ride.origin.location)
        val destinationLocations =
            destinationCheckpoints?.map(CheckPoint::location)
                ?: ride.destinations.map(Place::location)
        val index = destinationCheckpoints?.indexOfFirst { it.rideId == ride.id }?:0
        val indexPick = pickupCheckpoints?.indexOfFirst { it.rideId == ride.id } ?: 0

        // figure out what really changed
        val pickupChanged      = (pickupCoordinates + pickupLocations - pickupCoordinates.intersect(pickupLocations)).isNotEmpty()
        val destinationChanged = (destinationLocations + destinationCoordinates - destinationCoordinates.intersect(destinationLocations)).isNotEmpty()

        // build our list of bitmaps
        val pickupBitmaps = pickupLocations.mapIndexed { i, _ ->
            if (i == indexPick){
                pickupMarkerBitmap
            } else
                otherPassengerPickupBitmap
        }
        // Only a LINE service tells this ride's drop apart from others' drops. Every other service
        // uses the single destination icon.
        val destinationBitmaps = destinationLocations.mapIndexed { i, _ ->
            if (ride.serviceKey == ServiceCategoryType.LINE.toString()){
                if (i == index){
                    lineDestinationMarkerBitmap
                } else
                    otherPassengerDropBitmap
            } else
                destinationMarkerBitmap
        }

        // only re‑add the origin markers if they’ve actually changed
        if (pickupChanged) {
            clearPickupOverlays()
            attachMarkers(
                coordinates = pickupLocations,
                currentList = pickupCoordinates,
                targetList = pickupOverlays,
                icons = pickupBitmaps,
                zIndex = 10
            )
        }

        // same for the destination markers
        if (destinationChanged) {
            hideDestinationLocations()
            attachMarkers(
                coordinates  = destinationLocations,
                currentList  = destinationCoordinates,
                targetList   = destinationOverlays,
                icons        = destinationBitmaps,
                zIndex       = 10
            )
        }
    }

    /**
     * Records the coordinates right away, so the next change check sees them. The overlays
     * themselves are created by MarkersCreator on the map and collected in targetList.
     */
    private fun attachMarkers(
        coordinates: List<Coordinates>,
        currentList: MutableList<Coordinates>,
        targetList: MutableList<BitmapOverlay>,
        icons: List<Bitmap>,
        zIndex: Int,
    ) {
        currentList.addAll(coordinates)
        deferredApply(MarkersCreator(coordinates,targetList,icons,zIndex))
    }

    /**
     * Both builders share three parallel lists. addStatusLabelData runs first, so the ETA entry
     * comes before the checkpoint entries.
     */
    private fun updateCheckpointLabels(ride: Ride, activeCheckpoints: List<CheckPoint>, currentStep: Int) {
        val resList = mutableListOf<Int?>()
        val posList = mutableListOf<LatLng>()
        val textList = mutableListOf<String>()

        addStatusLabelData(ride, activeCheckpoints, resList, textList, posList)
        collectCheckPointLabels(activeCheckpoints, currentStep, ride, resList, textList, posList)
    }

    private fun bindLabelState(labelState: LabelState, severityType: LabelSeverity): (RideStatusLabelView) -> Unit =
        RideStatusLabelUpdater(labelState, severityType)

    /**
     * A label without a severity is shown as Normal.
     */
    private fun showLabel(
        labelState: LabelState,
        point: LatLng
    ){
        showDriverLabel(labelState,point,labelState.severityType ?: LabelSeverity.Normal)

    }
    /**
     * Copies the map layout's params and switches them to wrap content, so the label measures to
     * its content. TimeLabelPlacer then places it at the point once the map is ready.
     */
    private fun showDriverLabel(
        labelState: LabelState,
        point: LatLng,
        severityType: LabelSeverity
    ){

        val boundsLayoutParams = ViewGroup.LayoutParams(mapLayout!!.layoutParams)
        boundsLayoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val view = driverLabel.customView as RideStatusLabelView
        // Apply the label state and severity to the driver label view
        bindLabelState(labelState,severityType).invoke(view)

        driverStatusLabel.layoutParams = boundsLayoutParams
        deferredApplyOnInitialize(TimeLabelPlacer(point, this))

    }
    /**
     * Binds the label's content, attaches the view only once per attach cycle, and places it above
     * the point. Its anchor and measured size are stored, so onCameraMove can keep it pinned. If
     * the view has not been measured yet, the stored width is 0 and camera moves leave it in
     * place.
     */
    private fun showPassengerLabel(
        labelState: LabelState,
        point: LatLng,
        locationType: MapLabelKind){
        val boundsLayoutParams = ViewGroup.LayoutParams(mapLayout!!.layoutParams)
        boundsLayoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val labelView = when (locationType) {
            MapLabelKind.OriginLabel -> originLabel
            MapLabelKind.DestinationLabel -> destinationLabel
        }
        val view = labelView.customView as RideStatusLabelView
        // Apply the label state with normal severity to the passenger label view
        bindLabelState(labelState,LabelSeverity.Normal).invoke(view)
        val attributes = labelAttributes[locationType]!!

        deferredApplyOnInitialize {
            val baseMap = it
            val markerPoint = point

            if (!attributes.mapLabelAttached) {
                baseMap.attach(labelView)
                when (locationType) {
                    MapLabelKind.OriginLabel -> pendingOriginLabel = labelView to locationType
                    MapLabelKind.DestinationLabel -> pendingDestinationLabel = labelView to locationType
                }
            }

            val screenLocation = baseMap.projectionHandler.toScreenLocation(markerPoint)
            positionTimeLabel(labelView.customView,screenLocation,labelView.customView.measuredWidth,labelView.customView.measuredHeight)

            attributes.timeLabelPoint = point
            attributes.timeLabelWidth = labelView.customView.measuredWidth
            attributes.timeLabelHeight = labelView.customView.measuredHeight
            attributes.mapLabelAttached = true
        }

        when (locationType) {
            MapLabelKind.OriginLabel -> originStatusLabel.layoutParams = boundsLayoutParams
            MapLabelKind.DestinationLabel -> destinationStatusLabel.layoutParams = boundsLayoutParams
        }

    }

    /**
     * Anchors a label at the origin of the given ride, or of the stored ride. It returns silently
     * when there is no ride or the origin cannot be converted.
     */
    fun addSimpleLabel(
        mapLabel: LabelState,
        overridingRide: Ride?
    ) {
        val ride = overridingRide ?: ride ?:return
        val location = ride.run {
            origin?.location ?: return
        }
        val point = location.toLatLng() ?: return
        showLabel(mapLabel,point)
    }

    /**
     * During ON_BOARD the label anchors at the last destination, so the ride must have at least
     * one destination. In every other status it anchors at the origin.
     */
    fun addTimeLabel(
        mapLabel: LabelState,
        overridingRide: Ride?
    ){
        val ride = overridingRide ?: ride  ?: return
        val location = ride.run {
            when (status){
                RideStatus.ON_BOARD -> destinations.last().location
                else -> origin.location
            }
        }
        showStatusLabel(mapLabel,location.toLatLng())
    }

    /**
     * Detaches mapLabel when it is set and clears the reference.
     */
    fun removeLabel(){
        deferredApply {
            mapLabel?.let { label ->
                it.detach(label)
                mapLabel = null
            }
        }
    }
    internal var mapLabel:CustomViewHolder?=null

    private fun showStatusLabel(
        labelState: LabelState,
        point: LatLng
    ){
        // Only a TimeLabel yields a title. Normal severity stays Normal and every other severity
        // becomes Alert. Idle and other labels produce nulls, so nothing is shown or removed.
        val msgLabelPair =when(labelState){
            is LabelState.TimeLabel-> when(labelState.severityType){
                LabelSeverity.Normal   -> labelState.title to  LabelSeverity.Normal
                else -> labelState.title to  LabelSeverity.Alert
            }
            is LabelState.IdleLabel -> null to null
            else -> null to null
        }
        if (msgLabelPair.first != null) {
            val timeLabel = labelState as? LabelState.TimeLabel
            val type = timeLabel?.type
            // A TimeLabel without a type removes the current mapLabel instead of showing a label.
            when (type) {
                null -> {
                    if (timeLabel != null) removeLabel()
                    if (mapLabel != null) removeLabel()
                }
                else -> showDriverLabel(labelState,point,msgLabelPair.second!!)
            }
        }
    }

    /**
     * Frames the bounds with padding derived from the screen size. If that move throws, it retries
     * with the plain bounds and no padding. A second failure is only reported to Embrace.
     */
    internal fun zoomToBounds(bounds:LatLngBounds,mapView:BaseMap,onAnimationFinished:(Float)->Unit){
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels

        val cameraUpdate = buildCameraUpdate(width, height, bounds)
        val cameraAnimationCallBack = CameraAnimationListener(onAnimationFinished, mapView)
        try {
            mapView.camera.move(
                cameraUpdate,
                cameraAnimationCallBack
            )
        }
        catch (e:Exception){
            try {
                mapView.camera.move(
                    CameraUpdate.newLatLngBounds(bounds),
                    cameraAnimationCallBack
                )
            }
            catch (e:Exception){
                Embrace.getInstance().logError(e)
            }
        }
    }

    private fun animateBounds(animationDuration: Int, zoomOutFinishListener: (Float) -> Unit, bounds: LatLngBounds, status: RideStatus?) {
            deferred(CameraBoundsUpdater(bounds,this,zoomOutFinishListener,status))
    }

    /**
     * Fits the driver, when a location is known, and the pickup point. Without a driver location
     * the bounds cover only the origin.
     */
    private fun zoomForArrived(ride: Ride, animationDuration: Int, zoomOutFinishListener: (Float) -> Unit) {
        val points = ArrayList<LatLng>()
        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { points.add(it) }
        points.add(ride.origin.location.toLatLng())
        animateBounds(animationDuration, zoomOutFinishListener, boundsOf(points), ride.status)
    }

    private fun zoomForAssigned(ride: Ride, animationDuration: Int, zoomOutFinishListener: (Float) -> Unit, showExtraInfo: Boolean) {
        val points = ArrayList<LatLng>()
        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { points.add(it) }
        points.add(ride.origin.location.toLatLng())
        animateBounds(animationDuration, zoomOutFinishListener, boundsOf(points), ride.status)
    }

    /**
     * Fits every destination plus the driver's location, when known.
     */
    private fun zoomForOnBoard(ride: Ride, animationDuration: Int, zoomOutFinishListener: (Float) -> Unit, showExtraInfo: Boolean) {
        val points = ArrayList<LatLng>()
        for (destination in ride.destinations) {
            points.add(destination.location.toLatLng())
        }
        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { points.add(it) }
        animateBounds(animationDuration, zoomOutFinishListener, boundsOf(points), ride.status)
    }

    /**
     * Clears all map content before the base controller finishes its teardown.
     */
    override fun onDestroyed() {
        clearAll()
        super.onDestroyed()
    }

    /**
     * Each side gets 10% of the screen dimension plus a fixed inset, with a larger inset at the
     * bottom. For example, on a 1080×2340 screen the left inset is 108 px + 70 dp and the bottom
     * inset is 234 px + 164 dp. Fractions are truncated by toInt.
     */
    private fun buildCameraUpdate(width:Int, height:Int, bounds: LatLngBounds): CameraUpdate {
        val insetPaddingLeft   = (width  * 0.1).toInt()
        val insetPaddingRight  = (width  * 0.1).toInt()
        val insetPaddingTop    = (height * 0.1).toInt()
        val insetPaddingBottom = (height * 0.1).toInt()

        return CameraUpdate.newLatLngBounds(
            bounds,
            MapPadding(
                insetPaddingLeft + 70.dp,
                insetPaddingTop + 70.dp,
                insetPaddingRight + 70.dp,
                insetPaddingBottom + 164.dp
            )
        )
    }

    private fun boundsOf(locations: List<LatLng>): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        for (location in locations) {
            boundsBuilder.including(location)
        }
        return boundsBuilder.build()
    }

    companion object

    /**
     * Runs after the post from updateMap. The deferred block loads the driver marker. While a
     * safety alert with a location is active, it also repositions the safety labels and queues
     * DriverMarkerRemover. The camera is then framed by status, and statuses other than arrived,
     * assigned and on board leave it alone.
     */
    private fun applyMapUpdate(
        rideMapController: RideMapController,
        ride: Ride,
        duration: Int,
        zoomListener: (Float) -> Unit,
        driverImageUrl: String?
    ) {
        rideMapController.deferred { baseMap ->
            val controller = this
            ride.driver?.location?.let { loc ->
                rideMapController.loadDriverMarker(baseMap, loc, driverImageUrl)
            }
            (rideMapController.safetyStatus as? SafetyStatusViewModel.SafetyStatus.InProgress)?.takeIf { it.lastLocation != null }?.let {
                rideMapController.positionSafetyLabels(baseMap)
                controller.deferredApplyOnInitialize(DriverMarkerRemover(rideMapController))
            }
        }
        when (ride.status) {
            RideStatus.DRIVER_ARRIVED -> rideMapController.zoomForArrived(ride, duration, zoomListener)
            RideStatus.DRIVER_ASSIGNED -> rideMapController.zoomForAssigned(ride, duration, zoomListener, rideMapController.shouldShowExtraInfo)
            RideStatus.ON_BOARD -> rideMapController.zoomForOnBoard(ride, duration, zoomListener, rideMapController.shouldShowExtraInfo)
            else -> {}
        }
        if (rideMapController.lastStatus != ride.status) {
            rideMapController.lastStatus = ride.status
        }
    }

    /**
     * Does two independent loads. The default car bitmap loads once per attach cycle. The custom
     * image loads only when no other load is in flight and the URL differs from the last one
     * started. Empty URLs count as null, and since lastLoadedImageUrl is set before loading, a
     * failed URL is not retried until a different one arrives.
     */
    internal fun loadDriverMarker(map:BaseMap, carLocation: CarLocationDto, url:String?) {
        val url = if(url.isNullOrEmpty()) null else url
        if(!driverMarkerBitmapLoaded){
            Glide.with(context)
                .asBitmap()
                .load(R.drawable.ic_map_car)
                .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        driverMarkerBitmapLoaded = true
                        this@RideMapController.driverMarker.updateBitmap(map, resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        // The marker position updates on every call, whichever bitmap is currently showing.
        this@RideMapController.driverMarker.update(map, carLocation)
        try {
            if(!imageLoading && url != lastLoadedImageUrl) {
                lastLoadedImageUrl = url
                imageLoading = true
                // Requires mapLayout to be set. An exception here falls through to the catch,
                // which clears imageLoading.
                Glide.with(mapLayout?.context!!)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>(
                    24.dp,24.dp
                ) {
                    // Every end state of the load clears imageLoading, so a later URL can start a
                    // new load.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        imageLoading = false
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        imageLoading = false
                    }

                    override fun onStop() {
                        super.onStop()
                        imageLoading = false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Scales the image to a fixed width and keeps its aspect ratio. For
                        // example, a 48×96 image with a 36-pixel target width becomes 36×72.
                        val targetWidth = context.resources.getDimension(R.dimen.menuitem_pic_width)
                        val height =
                            (resource.height * targetWidth / resource.width).toInt()
                        val bitmap = Bitmap.createScaledBitmap(
                            resource,
                            targetWidth.toInt(),
                            height,
                            false
                        )
                        deferred(DriverMarkerBitmapUpdater(this@RideMapController, bitmap))
                        imageLoading = false
                    }
                })
            }
        }catch(e:Exception){
            e.printStackTrace()
            imageLoading = false
        }

    }
}
