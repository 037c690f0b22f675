/*
 * Shows a suggested pickup spot on the map and lets the passenger accept or reject it; either
 * choice is returned through setResult under PickupSuggestionRequestKey before the screen pops
 * itself. Four map overlays (origin marker, destination marker, route line, label) are created
 * lazily, attached in onViewCreated and detached in onDestroyView. Their screen positions are
 * recomputed by projecting the old and new LatLngs whenever the map moves or certain animation
 * callbacks fire. After the view is created, a coroutine waits, animates the camera to fit both
 * points, waits again and then starts an AnimatorSet that draws the line, fades in the markers and
 * label, and then runs a breathing effect.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.map.api.repeat
import app.map.overlay.CustomViewHolder
import clicks.setSafeOnClickListener
import extensions.dp
import app.util2.fadeInAndVisible
import app.util2.isToNorthOf
import app.util2.toLocaleDigits
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.PickupSuggestionBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.pickupSuggestionAcceptEvent
import taxi.tap30.passenger.feature.home.pickupSuggestionDeclineEvent
import taxi.tap30.passenger.feature.home.pickupSuggestionShowEvent

class PickupSuggestionScreen : AbstractRequestRideScreen(HomeMapState.HomeMapScreen.PickupSuggestion) {

    /**
     * Uses the same ViewBinder as onCreateView, so both bind PickupSuggestionBinding from the
     * fragment's root view.
     */
    val viewBinding by viewBound(ViewBinder)

    val args by navArgs<PickupSuggestionScreenArgs>()

    /**
     * Layout direction is fixed to LTR whatever the locale; the 16.dp size here must match the
     * width and height that updateOverlay passes to centerView, or the marker will be off-centre.
     */
    val originMarker by lazy {
        CustomViewHolder(ImageView(requireContext()).apply {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
            layoutParams = ViewGroup.LayoutParams(16.dp, 16.dp)
            setImageResource(R.drawable.marker_pickup_suggestion_origin)
            ViewCompat.setElevation(this, 4.dp.toFloat())
        })
    }
    /**
     * Starts fully transparent and is faded in by AnimationEndListener once the line has been
     * drawn; its 20.dp size must match the values given to centerView.
     */
    val destinationMarker by lazy {
        CustomViewHolder(ImageView(requireContext()).apply {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
            layoutParams = ViewGroup.LayoutParams(20.dp, 20.dp)
            setImageResource(R.drawable.marker_pickup_suggestion)
            ViewCompat.setElevation(this, 4.dp.toFloat())
            alpha = 0f
        })
    }
    /**
     * Creating the view immediately applies RouteLinePointsUpdater, so the line has both endpoints
     * from its first access rather than waiting for a map move.
     */
    val routeLineView by lazy {
        CustomViewHolder(LineAnimationView(requireContext()).also { view ->
            mapState.applyOnMap(RouteLinePointsUpdater(this@PickupSuggestionScreen, view))
        })
    }
    /**
     * Starts transparent; AnimationEndListener fades it to full opacity over 300 ms after the
     * line-drawing step.
     */
    val labelView by lazy {
        CustomViewHolder(MapLocationLabelView.create(
            requireContext(),
            getString(R.string.pickup_suggestion_map_tootip_title),
            R.drawable.marker_pickup_suggestion,
            false,
            true
        ).apply {
            alpha = 0f
            ViewCompat.setElevation(this, 4.dp.toFloat())
        })
    }
    /**
     * Plays in sequence: a 200 ms step that refreshes overlay positions on every frame, an 800 ms
     * decelerated line-drawing step, a 1000 ms hold, and then a nested set (1900 ms of breathing
     * followed by an 800 ms pause) that is passed to repeat(). This adds up to 2000 ms before the
     * breathing starts.
     */
    val animator by lazy {
        AnimatorSet().apply {
            // Calls updatePositions once when the whole outer set ends.
            addListener(AnimationEndListenerHolder(this@PickupSuggestionScreen))

            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).setDuration(200).also { it.addUpdateListener(::onOverlayTickUpdate) },
                ValueAnimator.ofFloat(0f, 1f).setDuration(800).also {
                    it.interpolator = DecelerateInterpolator()
                    it.addListener(AnimationStartListener(this@PickupSuggestionScreen))
                    it.addListener(AnimationEndListener(this@PickupSuggestionScreen))
                    it.addUpdateListener(::onProgressUpdate)
                },
                ValueAnimator.ofFloat(1f).setDuration(1000),
                AnimatorSet().apply {
                    playSequentially(
                        ValueAnimator.ofFloat(0f, 1f).setDuration(1900).also {
                            it.addUpdateListener(::onBreathingUpdate)
                        },
                        ValueAnimator.ofFloat(0f, 1f).setDuration(800)
                    )
                    repeat()
                }
            )
        }
    }

    /**
     * Set by LabelPositionUpdater to the label's top-left screen point, derived from the projected
     * new location.
     */
    private var labelPosition: Point? = null
    var isOnTopSide = false

    companion object {

        /**
         * Key under which the accept or reject result is delivered to whoever listens for this
         * screen's outcome.
         */
        object PickupSuggestionRequestKey

        /**
         * agreed is false on reject and true on accept; location is the suggested newLocation in
         * both cases.
         */
        data class PickupSuggestionSelectionResult(val agreed: Boolean, val location: LatLng)
    }

    override val layoutId: Int = R.layout.screen_pick_up_suggestion

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) { }
        // Registered with the fragment as owner, so this observer outlives view recreation, unlike
        // the viewLifecycleOwner observer in onViewCreated.
        observeMapMoved()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Bound from the new view itself: the fragment's view is not set until this returns.
            ViewBinder(it).pickupSuggestionBottomView.run {
                // The sheet starts 32.dp lower and transparent, so the animate() call in
                // onViewCreated can slide it up to 0 and fade it in.
                translationY = 32.dp.toFloat()
                alpha = 0f
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further update callbacks on the overlay views before they are taken off the map;
        // the animator is lazy, so this builds it if it was never started.
        animator.cancel()
        mapState.applyOnMap(::detachAll)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            log(pickupSuggestionShowEvent)

            pickupSuggestionBottomView.animate()
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .start()

            pickupSuggestionOldPriceValue.run {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The price rows show only when newPassengerShare is not -1 and differs from
            // oldPassengerShare; for example, old 50000 and new 50000 hides them.
            val isPriceVisible = args.suggestion.newPassengerShare != -1L &&
                    args.suggestion.newPassengerShare != args.suggestion.oldPassengerShare
            val isEtaVisible = args.suggestion.etaText != null

            // The separator appears only when both the price row and the ETA row are visible.
            if (!isPriceVisible || !isEtaVisible) {
                priceSeparator.root.isVisible = false
            }

            if (!isEtaVisible) {
                pickupSuggestionEtaTitleText.isVisible = false
                pickupSuggestionNewEtaValue.isVisible = false
            } else {
                pickupSuggestionNewEtaValue.text = args.suggestion.etaText
            }

            if (!isPriceVisible) {
                pickupSuggestionPriceTitle.isVisible = false
                pickupSuggestionNewPriceValue.isVisible = false
                pickupSuggestionOldPriceIcon.isVisible = false
                pickupSuggestionOldPriceValue.isVisible = false
            } else {
                // This old value is shown struck through because of the STRIKE_THRU_TEXT_FLAG set
                // above.
                pickupSuggestionOldPriceValue.text = args.suggestion.oldPassengerShare.toLocaleDigits(true)
                pickupSuggestionNewPriceValue.text = (args.suggestion.newPassengerShare).toLocaleDigits(true)
            }

            rejectPickupSuggestionButton.setSafeOnClickListener {
                setResult(PickupSuggestionRequestKey, PickupSuggestionSelectionResult(agreed = false, location = args.suggestion.newLocation))
                findNavController().popBackStack()
                log(pickupSuggestionDeclineEvent)
            }

            // Posted so the sheet has been laid out before fitCameraToSuggestion reads its height.
            pickupSuggestionBottomView.post { fitCameraToSuggestion(this) }

            pickupSuggestionGuide.root.setOnClickListener {
                val navController = findNavController()
                val guideDescription = getString(R.string.pickup_suggestion_guide_description)
                navController.navigate(PickupSuggestionScreenDirections.actionGlobalGuideScreenDestination(guideDescription))
            }

            acceptPickupSuggestionButton.setSafeOnClickListener {
                setResult(PickupSuggestionRequestKey, PickupSuggestionSelectionResult(agreed = true, location = args.suggestion.newLocation))
                findNavController().popBackStack()
                log(pickupSuggestionAcceptEvent)
            }

            // Keeps the overlays aligned with the map while the view exists; observeMapMoved
            // separately updates labelPosition.
            mapState.onMapMoved.observe(viewLifecycleOwner) { updatePositions() }
            mapState.applyOnMap(::attachAll)

            // The camera animation starts 500 ms after the view is created, and the overlay
            // AnimatorSet starts 800 ms after that; fragmentScope.launch runs this sequence.
            fragmentScope.launch {
                delay(500)
                mapState.applyOnMap(CameraBoundsAnimator(this@PickupSuggestionScreen))
                delay(800)
                animator.start()
            }
        }
    }

    fun updatePositions() {
        mapState.applyOnMap(::updateOverlay)
    }

    private object ViewBinder : (View) -> PickupSuggestionBinding {
        override fun invoke(view: View): PickupSuggestionBinding {
            return PickupSuggestionBinding.bind(view)
        }
    }

    /**
     * Works out where the label should sit from the projected new location. For example, with a
     * 100×40 px label, a projected point of (300,500) and 16.dp equal to 48 px, a north-lying
     * suggestion gives (250,508), and any other gives (250,492).
     */
    private class LabelPositionUpdater(private val screen: PickupSuggestionScreen) : (BaseMap) -> Unit {
        override fun invoke(map: BaseMap) {
            screen.run {
                if (labelView == null) return

                val labelScreenPoint = map.projectionHandler.toScreenLocation(args.suggestion.newLocation)
                val goUpOfMap = args.suggestion.newLocation.isToNorthOf(args.suggestion.oldLocation)

                // The label sits above the new location when it lies north of the old one, below it otherwise.
                labelPosition = Point(
                    (labelScreenPoint.x - labelView.customView.width / 2),
                    if (goUpOfMap) labelScreenPoint.y - labelView.customView.height + 16.dp else labelScreenPoint.y + labelView.customView.height - 16.dp
                )
            }
        }
    }

    /**
     * Reserves the sheet's height as bottom map padding, moves the camera at once to bounds
     * covering both locations with 32.dp padding, and then recentres on the old location; it
     * returns without changes if the sheet view is null.
     */
    private fun fitCameraToSuggestion(binding: PickupSuggestionBinding) {
        val bottomViewHeight =
            binding.pickupSuggestionBottomView?.height ?: return
        setPadding(0, 0, 0, bottomViewHeight)
        mapState.applyOnMap {
            camera.move(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder()
                        .including(args.suggestion.oldLocation)
                        .including(args.suggestion.newLocation)
                        .build(),
                    MapPadding(32.dp)
                )
            )
            camera.move(
                CameraUpdateFactory.newLatLng(args.suggestion.oldLocation)
            )
        }
    }

    /**
     * Does the same line computation as updateOverlay, with both ends in pickupSuggestionColor and
     * a separate shadow colour; it is used only when routeLineView is first created.
     */
    private class RouteLinePointsUpdater(
        private val screen: PickupSuggestionScreen,
        private val view: LineAnimationView
    ) : (BaseMap) -> Unit {
        override fun invoke(map: BaseMap) {
            val originScreenPoint = map.projectionHandler.toScreenLocation(screen.args.suggestion.oldLocation)
            val destinationScreenPoint = map.projectionHandler.toScreenLocation(screen.args.suggestion.newLocation)
            val mainColor = ContextCompat.getColor(screen.requireContext(), R.color.pickupSuggestionColor)
            view.updatePoints(
                listOf(originScreenPoint, destinationScreenPoint),
                listOf(mainColor, mainColor),
                ContextCompat.getColor(view.context, R.color.mapPickupLineShadowColor),
                true
            )
        }
    }

    /**
     * Animates over 500 ms to bounds covering both locations with 64.dp padding, which is wider
     * than the 32.dp used by the instant move in fitCameraToSuggestion.
     */
    private class CameraBoundsAnimator(private val screen: PickupSuggestionScreen) : (BaseMap) -> Unit {

        override fun invoke(map: BaseMap) {
            with(screen) {
                map.camera.animate(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder()
                            .including(args.suggestion.oldLocation)
                            .including(args.suggestion.newLocation)
                            .build(),
                        MapPadding(64.dp)
                    ),
                    500
                )
            }
        }
    }

    /**
     * Removes the same four holders that attachAll adds.
     */
    private fun detachAll(map: BaseMap) {
        map.detach(originMarker)
        map.detach(destinationMarker)
        map.detach(routeLineView)
        map.detach(labelView)
    }

    /**
     * The route line is attached first and the label last.
     */
    private fun attachAll(map: BaseMap) {
        map.attach(routeLineView)
        map.attach(destinationMarker)
        map.attach(originMarker)
        map.attach(labelView)
    }

    /**
     * Places the view so its centre lands on the point; for example, point (200,300) with a 48 px
     * width and height gives x=176 and y=276.
     */
    fun centerView(view: View, point: Point, viewWidth: Int, viewHeight: Int) {
        view.x = (point.x - viewWidth / 2).toFloat()
        view.y = (point.y - viewHeight / 2).toFloat()
    }

    /**
     * Projects both locations afresh on each call, so the overlays follow the current camera; it
     * redraws the line, centres both markers using their layout sizes, and moves the label to the
     * destination point.
     */
    private fun updateOverlay(map: BaseMap) {
        val originScreenPoint = map.projectionHandler.toScreenLocation(args.suggestion.oldLocation)
        val destinationScreenPoint = map.projectionHandler.toScreenLocation(args.suggestion.newLocation)
        val mainColor = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)

        (routeLineView.customView as LineAnimationView).updatePoints(
            listOf(originScreenPoint, destinationScreenPoint),
            listOf(mainColor, mainColor),
            ContextCompat.getColor(requireContext(), R.color.mapPickupLineShadowColor),
            true
        )
        centerView(originMarker.customView as ImageView, originScreenPoint, 16.dp, 16.dp)
        centerView(destinationMarker.customView as ImageView, destinationScreenPoint, 20.dp, 20.dp)

        (labelView.customView as MapLocationLabelView).updatePosition(destinationScreenPoint)
    }

    /**
     * Passes the 0–1 value from each 1900 ms breathing cycle to the line view; it does nothing if
     * the custom view is not a LineAnimationView.
     */
    private fun onBreathingUpdate(valueAnimator: ValueAnimator) {
        (routeLineView.customView as? LineAnimationView)?.updateBreathing(valueAnimator.animatedValue as Float)
    }

    /**
     * Ignores the animated value and only refreshes overlay positions, once per frame during the
     * first 200 ms step.
     */
    private fun onOverlayTickUpdate(valueAnimator: ValueAnimator) {
        updatePositions()
    }

    /**
     * Passes the 0–1 drawing progress, decelerated over 800 ms, to the line view.
     */
    private fun onProgressUpdate(valueAnimator: ValueAnimator) {
        (routeLineView.customView as? LineAnimationView)?.updateProgress(valueAnimator.animatedValue as Float)
    }

    private class AnimationEndListenerHolder(private val screen: PickupSuggestionScreen) : Animator.AnimatorListener {

        override fun onAnimationEnd(animator: Animator) {
            screen.updatePositions()
        }

        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    private class AnimationStartListener(private val screen: PickupSuggestionScreen) : Animator.AnimatorListener {

        /**
         * The origin marker appears as soon as the line starts drawing.
         */
        override fun onAnimationStart(animator: Animator) {
            screen.originMarker.customView.fadeInAndVisible()
        }

        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    private class AnimationEndListener(private val screen: PickupSuggestionScreen) : Animator.AnimatorListener {

        /**
         * The destination marker and the label appear only after the line has finished drawing, so
         * they show up at its end.
         */
        override fun onAnimationEnd(animator: Animator) {
            screen.destinationMarker.customView.fadeInAndVisible()
            screen.labelView.customView.run {
                animate()
                    .alpha(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(300L)
                    .start()
            }
        }

        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * Ignores null map-move values; every other value recomputes labelPosition against the current
     * projection.
     */
    private fun observeMapMoved() {
        mapState.onMapMoved.observe(this) {
            if (it != null) {
                mapState.applyOnMap(LabelPositionUpdater(this))
            }
        }
    }
}
