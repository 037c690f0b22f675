/*
 * Shows a suggested destination on the map and lets the rider accept or decline it within an
 * eight-second countdown. The suggestion arrives through navigation arguments and is converted
 * into `smartLocation` before the view is built. That value then drives the title, icon, pin,
 * description and camera position. Accepting or declining sends a `DestinationSuggestionResult`
 * back and pops the screen. If the rider does neither, the countdown animation pops it when it
 * ends, or the timeout coroutine marks it for closing on the next resume.
 */
package taxi.tap30.passenger.feature.home.destinationsuggestion

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import app.feature.FeatureFlags
import app.map.api.CameraUpdateFactory
import app.resources.R
import app.resources.destinationSuggestionAcceptEvent
import app.resources.destinationSuggestionDeclineEvent
import app.resources.destinationSuggestionShowEvent
import app.resources7.FavoriteIconMapperKt.mapFavoriteIconToPinResource
import app.resources7.FavoriteIconMapperKt.mapFavoriteIconToResource
import app.resources7.toSmartLocation
import app.suggestion.DestinationSuggestionViewModel
import ui.snap.getDrawableCompat
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import app.ui.binding2.DestinationSuggestionBinding
import app.ui.binding2.DestinationSuggestionNewBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * The map is fixed to the select-destination state and does not take touches while the suggestion
 * is shown.
 */
class DestinationSuggestionScreen : AbstractRequestRideScreen(HomeMapState.HomeMapScreen.SelectDestination) {

    private val suggestionViewModel: DestinationSuggestionViewModel by navArgs()

    private val viewBinding by viewBound { DestinationSuggestionNewBinding.bind(it) }

    /**
     * Used only when the new-origin flag is off, to reach the description view of the older
     * layout.
     */
    private val oldViewBinding by viewBound { DestinationSuggestionBinding.bind(it) }

    /**
     * Must be set before `super.onCreateView`, because `onViewCreated` and `onResume` read it.
     */
    lateinit var smartLocation: SmartLocation

    override val mapTouchEnabled: Boolean
        get() = false

    /**
     * Set by the timeout coroutine and checked in `onResume`, so a screen that timed out while
     * paused closes once it comes back.
     */
    private var timedOut = false

    override val layoutId: Int
        get() = if (FeatureFlags.newOrigin.enabled) R.layout.screen_destination_suggestion_new else R.layout.screen_destination_suggestion

    private var progressAnimator: ValueAnimator? = null

    private fun onAcceptClicked() {
        // The view model is told about the suggested point, while the result below carries the
        // same point marked as confirmed.
        homeViewModel.selectDestinationSuggestion(
            LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
        )
        destinationSuggestionAcceptEvent.log()
        setResult(
            Unit,
            DestinationSuggestionResult(
                destination = smartLocation.place.location.toLatLng(),
                isConfirmed = true
            )
        )
        findNavController().popBackStack()
    }

    private fun onDeclineClicked() {
        homeViewModel.rejectDestinationSuggestion(
            LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
        )
        destinationSuggestionDeclineEvent.log()
        // A declined suggestion returns the rider's own destination with `isConfirmed` false, not
        // the suggested place.
        setResult(
            Unit,
            DestinationSuggestionResult(
                destination = suggestionViewModel.userDestination.toLatLng(),
                isConfirmed = false
            )
        )
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        smartLocation = suggestionViewModel.smartLocation.toSmartLocation()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Removes the listeners of a running countdown before ending it, so its end callback
        // cannot pop navigation for a destroyed fragment.
        cancelProgressAnimation()
        super.onDestroy()
    }

    private fun onProgressUpdate(animator: ValueAnimator) {

        // Update callbacks can still arrive after the fragment is detached, when the view binding
        // can no longer be used.
        if (isAdded.not()) return

        val updatedValue = animator.animatedValue as Int
        // The bar counts down as the animated value rises. At 2 seconds the value is 2500 and the
        // bar shows 7500; at 4 seconds it shows 5000.
        viewBinding.DestinationSuggestionCircularProgressbar.setProgress(10000 - updatedValue)
    }

    override fun onResume() {
        super.onResume()

        // The bottom view's height is passed as bottom padding each time the screen resumes, and
        // the camera is then re-centred on the suggestion.
        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)

        mapState.applyOnMap {
            camera.move(
                cameraUpdate = CameraUpdateFactory.newLatLng(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                )
            )
        }

        if (timedOut) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        destinationSuggestionShowEvent.log()

        viewBinding.destinationSuggestionTitleTextView.text = smartLocation.title
        viewBinding.destinationSuggestionIconImageView.setImageResource(mapFavoriteIconToResource(smartLocation.iconId))

        // The same padding and camera move are also applied here, when the view is first created.
        setPadding(0, 0, 0, viewBinding.destinationSuggestionBottomView.height)

        mapState.applyOnMap {
            camera.move(
                cameraUpdate = CameraUpdateFactory.newLatLng(
                    LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)
                )
            )
        }

        viewBinding.destinationSuggestionPin.setImageDrawable(
            requireContext().getDrawableCompat(mapFavoriteIconToPinResource(smartLocation.iconId))
        )

        // The description view comes from the binding that matches the layout chosen in
        // `layoutId`.
        if (FeatureFlags.newOrigin.enabled) {
            viewBinding.destinationSuggestionDescriptionTextView.text =
                requireContext().getString(
                    R.string.destination_suggestion_description_new,
                    smartLocation.title
                )
        } else {
            oldViewBinding.destinationSuggestionDescriptionTextView.text =
                requireContext().getString(
                    R.string.destination_suggestion_description,
                    smartLocation.title
                )
        }

        viewBinding.destinationSuggestionAcceptButton.setOnClickListener {
            onAcceptClicked()
        }

        viewBinding.destinationSuggestionCancelButton.setOnClickListener {
            onDeclineClicked()
        }

        startProgressAnimation()

        // Both close paths start together: the animation ends after 8000 ms, and the coroutine
        // fires at 8100 ms.
        scheduleTimeoutBackStackPop()
    }

    private fun startProgressAnimation() {
        val animator =
            ValueAnimator.ofInt(0, 10000).apply {

                // The value rises linearly from 0 to 10000 over 8000 ms, so it grows by 1.25 per
                // millisecond.
                duration = 8000
                interpolator = LinearInterpolator()

                addUpdateListener {
                    onProgressUpdate(animator = it)
                }

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {
                            // After a cancel, the listener removes itself without navigating.
                            removeListener(this)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            removeListener(this)

                            // A natural end of the countdown closes the screen with no result set.
                            findNavController().popBackStack()
                        }
                    }
                )
            }
        progressAnimator = animator
        animator.start()
    }

    // Stops the countdown shortly after the animation's duration; the screen is closed on the next resume.
    private fun scheduleTimeoutBackStackPop() {
        // The coroutine is bound to the view lifecycle, so it is cancelled with the view and never
        // sets `timedOut` for a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(8100)
            cancelProgressAnimation()
            timedOut = true
        }
    }

    private fun cancelProgressAnimation() {
        progressAnimator?.let {
            // Listeners are stripped only from a running animator. Without this, the following
            // `end()` would trigger `onAnimationEnd` and pop navigation.
            if (it.isRunning) it.removeAllListeners()

            it.end()
        }

        // Clearing the reference makes later calls, such as the one in `onDestroy` after a
        // timeout, do nothing.
        progressAnimator = null
    }

    companion object
}
