/*
 * Shows a pickup suggestion over the ride map and returns the passenger's choice. The screen draws
 * an origin marker, a suggested-location marker, a connecting line and a label, and shows a bottom
 * panel with the price and ETA changes. The suggestion is read once from the shared view model. If
 * it is null, onViewCreated pops the screen before any overlay is created. Otherwise the overlays
 * are attached, the camera is fitted to both points, and after fixed delays one AnimatorSet draws
 * the line and then pulses it. Every map move re-projects both coordinates to screen points
 * through updateOverlays, so the overlays stay pinned. Accept or reject sets the step manager,
 * stores a result under Dismissed and pops the screen.
 */
package taxi.tap30.passenger.feature.home.newridepreview.pickupsuggestion

import analytics2.log
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import app.util2.getImperativeUiDp
import taxi.tap30.passenger.feature.home.pickup.PickupSuggestionScreenDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.map.api.repeat
import app.map.overlay.CustomViewHolder
import navargs.PickupSuggestionScreenArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import torvavex.TorvaVexViewModel
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.PickupSuggestionBinding
import taxi.tap30.passenger.feature.home.pickupSuggestionAcceptEvent
import taxi.tap30.passenger.feature.home.pickupSuggestionDeclineEvent
import taxi.tap30.passenger.feature.home.pickupSuggestionShowEvent
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView
import clicks.setSafeOnClickListener
import app.util2.fadeInAndVisible
import app.util2.isToNorthOf
import app.util2.toPersianDigits

/**
 * Screen for pickup suggestion.
 *
 * Passenger is shown the old pickup location, the suggested location and an animated line between them.
 * Passenger can accept or reject the suggestion with the buttons of the bottom view. The result is set
 * under [Dismissed] as a [PickupSuggestionSelectionResult] with the choice and the suggested location.
 *
 * */
class PickupSuggestionScreen : AbstractRequestRideScreen(
        HomeMapState.HomeMapScreen.PickupSuggestion
) {



    /**
     * Payload to retrieve from fragment arguments.
     */
    val payload by navArgs<PickupSuggestionScreenArgs>()


    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance that also
     * supplies the suggestion and receives the acceptance.
     */
    val viewModel by sharedViewModel<TorvaVexViewModel>()
    /**
     * Read lazily on first access and then cached for the fragment's lifetime. It may be null,
     * which is why every consumer checks it before use.
     */
    val suggestion by lazy { viewModel.getCurrentPickupSuggestion() }
    private val viewBinding by viewBound(PickupSuggestionBinding::bind)
    /**
     * Both buttons move this to RidePaymentState before the screen is popped.
     */
    val stepManager: TorvaVexNavigation by inject()
    /**
     * A 16 dp image that marks the old pickup point. It is created on the first attach in
     * onViewCreated and centred on its point by updateOverlays with the same 16 dp size.
     */
    val originMarker: CustomViewHolder by lazy {
        CustomViewHolder(
                ImageView(requireContext()).apply {
                    ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
                    layoutParams = ViewGroup.LayoutParams(
                            getImperativeUiDp(16),
                            getImperativeUiDp(16)
                    )
                    setImageResource(R.drawable.marker_pickup_suggestion_origin)
                    ViewCompat.setElevation(this, getImperativeUiDp(4).toFloat())
                }
        )
    }
    /**
     * A 20 dp image that marks the suggested point. It starts fully transparent and only appears
     * when the line has finished drawing.
     */
    val suggestionMarker: CustomViewHolder by lazy {
        CustomViewHolder(
                ImageView(requireContext()).apply {
                    ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
                    layoutParams = ViewGroup.LayoutParams(
                            getImperativeUiDp(20),
                            getImperativeUiDp(20)
                    )
                    setImageResource(R.drawable.marker_pickup_suggestion)
                    ViewCompat.setElevation(this, getImperativeUiDp(4).toFloat())
                    alpha = 0f
                }
        )
    }
    /**
     * The double-bang throws if the suggestion is null. This property must therefore only be
     * touched after the null check in onViewCreated, and onDestroyView returns early for the same
     * reason.
     */
    val lineView: CustomViewHolder by lazy {
        val safeSuggestion = suggestion!!
        CustomViewHolder(
                customView = LineAnimationView(requireContext()).apply {
                    // Gives the line its starting endpoints from the current projection.
                    // updateOverlays repeats the same projection on every map move.
                    mapState.applyOnMap {
                        val origin = this.projectionHandler.toScreenLocation(safeSuggestion.oldLocation)
                        val dest = this.projectionHandler.toScreenLocation(safeSuggestion.newLocation)
                        val lineColor = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
                        updatePoints(
                                points = listOf(origin, dest),
                                colors = listOf(
                                        lineColor,//start
                                        lineColor//finish
                                ),
                                shadowColor = ContextCompat.getColor(context, R.color.mapPickupLineShadowColor)
                        )
                    }
                }
        )
    }
    /**
     * Top-left screen position for the label, recomputed by observeMapMoves on each map move.
     */
    var labelPoint: Point? = null
    var isOnTopSide = false
    /**
     * A rounded label shown at the suggested point. It is faded to zero on creation so that it can
     * fade in once the line has been drawn.
     */
    val labelView: CustomViewHolder by lazy {
        CustomViewHolder(
                customView = MapLocationLabelView.create(
                        context = requireContext(),
                        text = getString(R.string.pickup_suggestion_map_tootip_title),
                        imageRes = R.drawable.marker_pickup_suggestion,
                        isActive = false,
                        isRounded = true
                )
                        .apply {
                            // Hide it initially.
                            animate().alpha(0f).start()
                            ViewCompat.setElevation(this, getImperativeUiDp(4).toFloat())
                        }
        )
    }

    /**
     * The whole sequence runs back to back: a 200 ms wait that re-projects overlays each frame, an
     * 800 ms decelerating line draw, a 1000 ms hold, then the breathing set. For example,
     * breathing begins 200 + 800 + 1000 = 2000 ms after start, and each breathing pass lasts 1900
     * + 800 = 2700 ms.
     */
    val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Resets the label and line progress to empty each time the set starts, then
                    // re-projects, so the draw always begins from the origin.
                    labelView.customView.alpha = 0f
                    (lineView.customView as? LineAnimationView)?.updateProgress(0f)
                    updateOverlays()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Calls refreshOverlays on every frame for 200 ms, keeping the overlays aligned with
            // the map before the line begins.
            val waitUntilStart = ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
                addUpdateListener { animator ->
                    refreshOverlays(animator)
                }
            }
            // Drives line progress from 0 to 1. With the decelerate interpolator, most of the line
            // appears early in the 800 ms.
            val startAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(800).apply {
                interpolator = DecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    // The origin marker appears as the line starts growing from it.
                    override fun onAnimationStart(animation: Animator) {
                        originMarker.customView.run {
                            fadeInAndVisible()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    // Once the line reaches the suggested point, the suggestion marker appears and
                    // the label fades in over 300 ms.
                    override fun onAnimationEnd(animation: Animator) {
                        suggestionMarker.customView.run {
                            fadeInAndVisible()
                        }
                        labelView.customView.animate()
                                .alpha(1f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(300)
                                .start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                addUpdateListener { animator ->
                    updateProgress(animator)
                }
            }
            // Only the first 1900 ms phase feeds updateBreathing. The 800 ms phase has no
            // listener, so the line holds still between pulses.
            val breathing = AnimatorSet().apply {
                playSequentially(
                        ValueAnimator.ofFloat(0f, 1f).setDuration(1900).apply {
                            addUpdateListener { animator -> updateBreathing(animator) }
                        },
                        ValueAnimator.ofFloat(0f, 1f).setDuration(800)
                )
                repeat()
            }
            // The single-value ofFloat(1f) animator has no listeners, so it only inserts a 1000 ms
            // pause before breathing.
            playSequentially(
                    waitUntilStart,
                    startAnimation,
                    ValueAnimator.ofFloat(1f).setDuration(1000),
                    breathing)
        }
    }

    override val layoutId: Int = R.layout.screen_pick_up_suggestion

    companion object {
        /**
         * Key under which the PickupSuggestionSelectionResult is stored when a button is pressed.
         */
        object Dismissed

        /***
         * Result of the screen.
         *
         * @property agreed: If true, the suggested location is approved.
         * @property location: Associated location with the selection.
         * */
        data class PickupSuggestionSelectionResult(val agreed: Boolean, val location: LatLng)
    }

    override fun onBackPressed(): Boolean = super.onBackPressed()


    /**
     * Registered with the fragment itself as lifecycle owner, so this observer outlives view
     * recreation. The updateOverlays observer, by contrast, is tied to viewLifecycleOwner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMapMoves()
    }

    /**
     * Stops the animation and removes the markers, the line and the label from the map.
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        // With no suggestion, nothing was attached. Returning here also avoids forcing lineView,
        // whose initializer would throw.
        if (suggestion == null) {
            return
        }
        // The animator is cancelled before the views it updates are detached from the map.
        animator.cancel()
        mapState.applyOnMap {
            this.detach(originMarker)
            this.detach(suggestionMarker)
            this.detach(lineView)
            this.detach(labelView)
        }
    }



    /**
     * Following view setup:
     * 1) Show suggestion price
     * 2) Show arrival time (if available)
     * 3) Accepting change location suggestion.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts 32 dp lower and transparent, then slides up and fades in through the
        // animation below.
        viewBinding.pickupSuggestionBottomView.apply {
            translationY = getImperativeUiDp(32).toFloat()
            alpha = 0f
        }
        log(pickupSuggestionShowEvent)
        viewBinding.pickupSuggestionBottomView.animate()
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        // Strikes through the old price so it reads as replaced by the new one.
        viewBinding.pickupSuggestionOldPriceValue.paintFlags = viewBinding.pickupSuggestionOldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val safeSuggestion = suggestion
        if (safeSuggestion == null) {
            // A missing suggestion closes the screen before any overlay or listener is set up.
            findNavController().popBackStack()
            return
        }
        // A new share of -1 means there is no new price. For example, old 50000 and new 50000
        // counts as unchanged, as does new -1; only old 50000 and new 48000 shows the price rows.
        val hasPriceChanged = safeSuggestion.newPassengerShare != -1L && safeSuggestion.newPassengerShare != safeSuggestion.oldPassengerShare
        val hasEtaChange = safeSuggestion.etaText != null
        // The separator sits between the ETA and price rows, so it is hidden unless both are
        // shown.
        if (!hasPriceChanged || !hasEtaChange) {
            viewBinding.priceSeparator.root.visibility = View.GONE
        }
        if (!hasEtaChange) {
            viewBinding.pickupSuggestionEtaTitleText.visibility = View.GONE
            viewBinding.pickupSuggestionNewEtaValue.visibility = View.GONE
        } else {
            // The not-null assertion holds because hasEtaChange is true in this branch.
            viewBinding.pickupSuggestionNewEtaValue.text = getString(R.string.pickup_time_format, safeSuggestion.etaText!!)
        }
        if (!hasPriceChanged) {
            viewBinding.pickupSuggestionPriceTitle.visibility = View.GONE
            viewBinding.pickupSuggestionNewPriceValue.visibility = View.GONE
            viewBinding.pickupSuggestionOldPriceIcon.visibility = View.GONE
            viewBinding.pickupSuggestionOldPriceValue.visibility = View.GONE
        } else {
            viewBinding.pickupSuggestionOldPriceValue.text = safeSuggestion.oldPassengerShare.toPersianDigits(true)
            viewBinding.pickupSuggestionNewPriceValue.text = safeSuggestion.newPassengerShare.toPersianDigits(true)
        }
        // Both handlers store a result whose location is the suggested location; only agreed
        // differs. The result is set before popping so it exists when the previous screen resumes.
        viewBinding.rejectPickupSuggestionButton.setSafeOnClickListener {
            stepManager.setCurrentStep(RideScreenState.RidePaymentState)
            setResult(
                    Dismissed,
                    PickupSuggestionSelectionResult(
                            agreed = false,
                            location = safeSuggestion.newLocation
                    )
            )
            findNavController().popBackStack()
            log(pickupSuggestionDeclineEvent)
        }
        // Posting waits for layout, so the bottom view's measured height is known before
        // fitBoundsOnMap uses it.
        viewBinding.pickupSuggestionBottomView.post {
            fitBoundsOnMap(safeSuggestion)
        }
        viewBinding.pickupSuggestionGuide.root.setOnClickListener { button ->
            findNavController().navigate(
                    PickupSuggestionScreenDirections.actionGlobalGuideScreenDestination(getString(R.string.pickup_suggestion_guide_description))
            )
        }
        viewBinding.acceptPickupSuggestionButton.setSafeOnClickListener {
            // Only acceptance informs the view model. Rejection just reports the choice through
            // the result.
            viewModel.acceptPickupSuggestion(safeSuggestion)
            stepManager.setCurrentStep(RideScreenState.RidePaymentState)
            setResult(
                    Dismissed,
                    PickupSuggestionSelectionResult(
                            agreed = true,
                            location = safeSuggestion.newLocation
                    )
            )
            findNavController().popBackStack()
            log(pickupSuggestionAcceptEvent)
        }
        // Keeps the line, the markers and the label pinned to their coordinates whenever the map
        // moves.
        mapState.onMapMoved.observe(viewLifecycleOwner, Observer {
            updateOverlays()
        })
        // The lazy overlay views are first created here, after the null check has passed.
        mapState.applyOnMap {
            attach(lineView)
            attach(suggestionMarker)
            attach(originMarker)
            attach(labelView)
        }
        // The timeline runs as follows: wait 500 ms, animate the camera over 500 ms to fit both
        // points with 64 dp padding, then wait 800 ms and start the animator. The line therefore
        // begins roughly 1300 ms after this launch.
        fragmentScope.launch {
            delay(500)
            mapState.applyOnMap {
                camera.animate(CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder()
                                .including(safeSuggestion.oldLocation)
                                .including(safeSuggestion.newLocation)
                                .build(),
                        MapPadding(getImperativeUiDp(64))
                ), 500)
            }
            delay(800)
            animator.start()
        }
    }

    /**
     * Passes the bottom panel's measured height as the bottom padding, then moves the camera
     * instantly to fit both points with 32 dp padding. After that it moves the camera again to
     * centre on the old location.
     */
    private fun fitBoundsOnMap(safeSuggestion: PickUpSuggestion) {
        if (viewBinding.pickupSuggestionBottomView == null) {
            return
        }
        setPadding(0, 0, 0, viewBinding.pickupSuggestionBottomView.height)
        mapState.applyOnMap {
            camera.move(
                    CameraUpdateFactory.newLatLngBounds(
                            LatLngBounds.Builder()
                                    .including(safeSuggestion.oldLocation)
                                    .including(safeSuggestion.newLocation)
                                    .build(),
                            MapPadding(getImperativeUiDp(32))
                    ))
            camera.move(CameraUpdateFactory.newLatLng(safeSuggestion.oldLocation))
        }
    }

    /**
     * Null emissions are skipped. For each move, the label is centred horizontally on the
     * projected suggested point and placed above it when the suggested point lies north of the old
     * one, otherwise below. For example, with point (300, 500), a 120×40 label and 16 dp = 48 px,
     * x = 300 − 60 = 240, and y is 500 − 40 + 48 = 508 above or 500 + 40 − 48 = 492 below.
     */
    private fun observeMapMoves() {
        mapState.onMapMoved.observe(this, Observer {
            it?.run {
                mapState.applyOnMap {
                    labelView?.also {
                        val safeSuggestion = suggestion ?: return@applyOnMap
                        val destPoint = this.projectionHandler.toScreenLocation(safeSuggestion.newLocation)
                        val shouldTopSide = safeSuggestion.newLocation.isToNorthOf(safeSuggestion.oldLocation)
                        labelPoint = Point(
                                destPoint.x - labelView.customView.width / 2,
                                if (shouldTopSide) {
                                    destPoint.y - labelView.customView.height + getImperativeUiDp(16)
                                } else {
                                    destPoint.y + labelView.customView.height - getImperativeUiDp(16)
                                }
                        )
                    }
                }
            }
        })
    }

    /**
     * Projects both coordinates to screen pixels with the current projection. It then moves the
     * line endpoints, centres each marker using the same sizes as its layout params, and positions
     * the label at the suggested point. It runs on map moves, at animator start and on each frame
     * of the 200 ms wait.
     */
    fun updateOverlays() {
        mapState.applyOnMap {
            val safeSuggestion = suggestion ?: return@applyOnMap
            val origin = this.projectionHandler.toScreenLocation(safeSuggestion.oldLocation)
            val dest = this.projectionHandler.toScreenLocation(safeSuggestion.newLocation)
            val lineColor = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
            (lineView.customView as LineAnimationView).updatePoints(
                    points = listOf(origin, dest),
                    colors = listOf(
                            lineColor,//start
                            lineColor//finish
                    ),
                    shadowColor = ContextCompat.getColor(requireContext(), R.color.mapPickupLineShadowColor)
            )
            (originMarker.customView as ImageView).positionView(
                    origin,
                    getImperativeUiDp(16),
                    getImperativeUiDp(16)
            )
            (suggestionMarker.customView as ImageView).positionView(
                    dest,
                    getImperativeUiDp(20),
                    getImperativeUiDp(20)
            )
            (labelView.customView as MapLocationLabelView).updatePosition(dest)
        }
    }

    /**
     * Utility function to  position a view on screen, centered on the given point.
     */
    fun View.positionView(
            position: Point,
            width: Int,
            height: Int
    ) {
        // Integer division centres the view on the point. For example, position (100, 200) with a
        // 48 px size gives x = 76 and y = 176.
        x = (position.x - (width / 2)).toFloat()
        y = (position.y - (height / 2)).toFloat()
    }


    /**
     * Passes the 0 to 1 fraction of the 1900 ms breathing phase to the line view.
     */
    private fun updateBreathing(animator: ValueAnimator) {
        (lineView.customView as? LineAnimationView)?.updateBreathing(animator.animatedValue as Float)
    }

    private fun refreshOverlays(animator: ValueAnimator) {
        updateOverlays()
    }

    /**
     * Passes the decelerated 0 to 1 fraction, which is how much of the line from origin to
     * suggestion is drawn.
     */
    private fun updateProgress(animator: ValueAnimator) {
        (lineView.customView as? LineAnimationView)?.updateProgress(animator.animatedValue as Float)
    }
}
