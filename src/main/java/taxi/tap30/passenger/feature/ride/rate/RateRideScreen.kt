/*
 * Runs the screen where a passenger rates a finished ride by swiping a score, picking reasons and
 * optionally writing a comment, then submits through an activity-scoped RateViewModel. The
 * starting score comes from navigation arguments and is applied once the swipe view is laid out.
 * applyRate sends the score to the view model and configures the question, comment box, reason
 * list and submit button from the last loaded question that matches the score. Loaded questions
 * are kept in ratingQuestions, which both applyRate and the reason adapter callback read. After a
 * submit, the view model's navigation event either finishes the activity, opens the tip activity,
 * or moves on to the app store rating destination.
 */
package taxi.tap30.passenger.feature.ride.rate

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipDirection
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip.SwipeRateTripView
import analytics2.log
import clicks.setSafeOnClickListener
import databinding.LayoutRideRateDriverCardBinding
import databinding.ScreenRateRideBinding
import com.google.android.material.R as DesignR
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.passenger.ride.Navigator2 as Navigator
import ride.rate.RateRideNpsNavActions
import ride.rate.RateRideScreenArgs
import ride.rate.RateViewModel
import ride.rate.RatingReasonAdapter
import ride.R
import app.di.RatingQuestion2 as RatingQuestion
import ride.changeDriverScoreEvent
import ride.selectTipNpsEvent
import ride.showNpsScreenEvent
import ride.submitNpsScoreEvent
import app.extensions.getColorFromTheme
import tutorial.TooltipBuilder
import app.util2.fadeInAndVisible
import app.util2.makeLongToast
import app.ui.input.gone
import app.ui.input.visible

/**
 * The swipe view reports each score change back through onRateSelected, because this fragment
 * passes itself as the listener in setViews.
 */
class RateRideScreen : BaseFragment(), SwipeRateTripView.RateSelectionListener {

    /**
     * Only updateDriverCardState uses these two states, and the comment field's focus listener
     * switches between them.
     */
    sealed class RideCardState {
        object ShownCard : RideCardState()
        object HiddenCard : RideCardState()
    }

    /**
     * The view model is shared with the hosting activity and built with this ride's id, so other
     * screens in that activity see the same rating state.
     */
    private val rideRatingViewModel by sharedViewModel<RateViewModel> { parametersOf(rideId) }
    /**
     * Both values are read lazily from the navigation arguments, so nothing is read until first
     * use.
     */
    private val rideId: RideId by lazy { RideId(args.rideId) }
    private val rate: Int by lazy { args.rate }
    /**
     * This list is empty until the first successful load, and every later success replaces its
     * contents. While it is empty, applyRate finds no question and leaves the UI unchanged.
     */
    private val ratingQuestions = mutableListOf<RatingQuestion>()
    private val viewBinding: ScreenRateRideBinding by viewBound(ScreenRateRideBinding::bind)
    private val args by navArgs<RateRideScreenArgs>()
    /**
     * This is the driver card layout included in the main screen binding.
     */
    private val cardViewBinding: LayoutRideRateDriverCardBinding by viewBound {
        viewBinding.rideRatingDriverCard
    }

    private val tipNavigator: Navigator by inject()

    // Enables submitting once enough reasons are selected for the current rate.
    private val reasonsAdapter = RatingReasonAdapter { items ->
        hideKeyboard()
        // Focus moves to the question label so the comment field loses it, and its focus listener
        // then shows the driver card again.
        if (viewBinding.ratingCommentTextInput.hasFocus()) {
            viewBinding.ratingCommentTextInput.clearFocus()
            viewBinding.rateRideQuestion.requestFocus()
        }
        // Example: if the matching question needs 2 reasons, selecting 1 keeps the button disabled
        // and selecting 2 enables it. If no question matches the current score, the button state
        // is left as it was.
        ratingQuestions
            .findLast { it.rate == viewBinding.swipeRateTripView.getRate() }
            ?.let {
                viewBinding.rateRideRate.isEnable(it.minimumRequiredReasons <= items.size)
            }
    }

    override val layoutId = R.layout.screen_rate_ride

    /**
     * Returns true to report that the back press was handled after popping the navigation stack.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The shared element transition is set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.move)
        }
        return view
    }

    /**
     * The score is applied before the analytics event is logged.
     */
    override fun onRateSelected(rating: Int) {
        applyRate(rating)
        log(changeDriverScoreEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts disabled, and applyRate or the reason adapter callback enables it later.
        viewBinding.rateRideRate.isEnable(false)
        log(showNpsScreenEvent)
        // The driver card is hidden while the comment field has focus and shown again when it
        // loses focus.
        viewBinding.ratingCommentTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateDriverCardState(RideCardState.HiddenCard)
            } else {
                updateDriverCardState(RideCardState.ShownCard)
            }
        }

        // Tints the loading spinner with the theme's colorSecondary.
        viewBinding.rateRideDataProgressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(viewBinding.rateRideDataProgressBar.context.getColorFromTheme(DesignR.attr.colorSecondary), PorterDuff.Mode.SRC_IN)
        viewBinding.swipeRateTripView.setViews(viewBinding.rateRideSwipeParentLayout, viewBinding.swipeRateTripViewSwipeableIcon, this)
        viewBinding.rateRideList.isNestedScrollingEnabled = false
        // Posting waits until the swipe view is laid out, then shows and applies the score from
        // the arguments. If questions have not loaded yet, this call only updates the view model.
        viewBinding.swipeRateTripView.post {
            viewBinding.swipeRateTripView.showRate(rate)
            applyRate(rate)
        }
        // When true, the tip button fades in over 400 ms and the tooltip check runs after the same
        // 400 ms, in a coroutine tied to the view lifecycle. When false, both the button and the
        // tooltip are hidden.
        rideRatingViewModel.tipState.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewBinding.rateRideTip.fadeInAndVisible(400L)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400L)
                    showTipTooltip()
                }
            } else {
                viewBinding.rateRideTip.gone()
                viewBinding.rateRideTipTooltipView.hide()
            }
        })

        // Retry asks the view model to reload the questions, and the observer below then shows the
        // new Loading state.
        viewBinding.rateRideRetryLayout.setSafeOnClickListener {
            rideRatingViewModel.getRatingQuestions()
        }

        // Exactly one of the progress bar, the reason list or the error layout is visible for each
        // load state.
        rideRatingViewModel.ratingQuestionsSingleLiveEvent.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is Loading -> {
                    viewBinding.rateRideErrorLayout.visibility = View.GONE
                    viewBinding.rateRideList.visibility = View.GONE
                    viewBinding.rateRideDataProgressBar.visibility = View.VISIBLE
                }
                is Success -> {
                    viewBinding.rateRideDataProgressBar.visibility = View.GONE
                    viewBinding.rateRideErrorLayout.visibility = View.GONE
                    viewBinding.rateRideList.visibility = View.VISIBLE
                    ratingQuestions.clear()
                    ratingQuestions.addAll(action.data)
                    // The current swipe score is applied again so that a score chosen before
                    // loading finished gets its question and reasons.
                    applyRate(viewBinding.swipeRateTripView.getRate())
                }
                is Fail -> {
                    viewBinding.rateRideDataProgressBar.visibility = View.GONE
                    viewBinding.rateRideList.visibility = View.GONE
                    viewBinding.rateRideErrorLayout.visibility = View.VISIBLE
                }
                else -> Unit
            }
        })

        subscribeOnView(rideRatingViewModel) {}

        rideRatingViewModel.driverDetails.observe(
            viewLifecycleOwner,
            Observer { bindDriver(it) }
        )
        // Any Success or Fail hides the progress shown during Loading.
        rideRatingViewModel.afterRateNavigationLiveEvent.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Success -> {
                        viewBinding.rateRideProgress.gone()
                        when (it.data) {
                            is RateViewModel.RateNavigation.Failed -> {
                                // Failed ends the whole activity.
                                requireActivity().finish()
                            }
                            is RateViewModel.RateNavigation.Completed -> {
                                // Completed opens the tip activity for this ride and then
                                // finishes, but only while the fragment is still attached to an
                                // activity.
                                activity?.let { activity ->
                                    tipNavigator.openEndRideTipActivity(activity, rideId)
                                    activity.finish()
                                }
                            }
                            is RateViewModel.RateNavigation.Succeeded -> {
                                // Succeeded continues to the app store rating step instead.
                                navigateToAppStoreRating()
                            }
                        }
                    }
                    is Loading -> viewBinding.rateRideProgress.visible()
                    is Fail -> {
                        viewBinding.rateRideProgress.gone()
                        // An error without a title hides the progress and shows no message.
                        it.title?.let { title ->
                            title.makeLongToast(requireContext())
                        }
                    }
                    else -> Unit
                }
            }
        )
        // Any non-null value opens the extra NPS question screen.
        rideRatingViewModel.extraParamsNeeded.observe(viewLifecycleOwner, Observer {
            if (it != null)
                findNavController().navigate(RateRideNpsNavActions.actionOpenNpsExtraQuetion())
        })

        // Both buttons submit the same score, reasons and comment. The last argument is false here
        // and true for the tip button.
        viewBinding.rateRideRate.setSafeOnClickListener {
            log(submitNpsScoreEvent)
            rideRatingViewModel.submitRateRequested(
                viewBinding.swipeRateTripView.getRate(),
                reasonsAdapter.selectedReasons,
                viewBinding.ratingCommentTextInput.text.toString(),
                false
            )
        }
        // This tip-button submit logs its event after submitting, while the plain submit logs
        // before.
        viewBinding.rateRideTip.setSafeOnClickListener {
            rideRatingViewModel.submitRateRequested(
                viewBinding.swipeRateTripView.getRate(),
                reasonsAdapter.selectedReasons,
                viewBinding.ratingCommentTextInput.text.toString(),
                true
            )
            log(selectTipNpsEvent)
        }
        viewBinding.rateRideList.adapter = reasonsAdapter
        // Removing the item animator stops change animations when reasons are selected or the list
        // is replaced.
        viewBinding.rateRideList.itemAnimator = null
        // The grey placeholder stays until bindDriver loads the driver's picture.
        cardViewBinding.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
    }

    private fun navigateToAppStoreRating() {
        // Pops back to rate_ride_info inclusive, which removes that destination and everything
        // above it, before opening the app store rating screen.
        findNavController().popBackStack(R.id.rate_ride_info, true)
        findNavController().navigate(RateRideNpsNavActions.actionAppStoreRating())
    }

    /**
     * Fills the driver card with the name, the picture loaded through Glide and the car
     * description. The subtitle is hidden when the car info is null or blank.
     */
    private fun bindDriver(driver: Driver) = with(cardViewBinding) {
        driverCardTitle.text = driver.profile.fullName
        driver.profile.pictureUrl.let {
            Glide.with(requireActivity())
                .load(it)
                .into(driverCardImage)
        }
        driverCardSubtitle.isVisible = !driver.vehicle.fullCarInfo.isNullOrBlank()
        driverCardSubtitle.text = driver.vehicle.fullCarInfo
    }

    /**
     * Dismisses the keyboard and clears comment focus before updating the view model. When a
     * question matches the score, its text, comment box visibility and reasons are applied;
     * otherwise the previous question's UI stays.
     */
    private fun applyRate(ratingReason: Int) {
        hideKeyboard()
        if (viewBinding.ratingCommentTextInput.hasFocus()) {
            viewBinding.ratingCommentTextInput.clearFocus()
            viewBinding.swipeRateTripView.requestFocus()
        }
        rideRatingViewModel.rateIsUpdated(ratingReason)
        ratingQuestions.findLast { it.rate == ratingReason }?.let {
            viewBinding.rateRideQuestion.text = it.text

            viewBinding.ratingCommentLayout.isVisible = it.showCommentBox

            // Example: with a minimum of 0 the button is enabled at once, and with a minimum of 1
            // it waits for the adapter callback to report a selection.
            viewBinding.rateRideRate.isEnable(it.minimumRequiredReasons <= 0)

            (it as? RatingQuestion.BadgeQuestion)?.let { badgeQuestion ->
                reasonsAdapter.updateWithBadgeReasons(badgeQuestion.answers, badgeQuestion.maximumRequiredReasons)
            }
            (it as? RatingQuestion.TextQuestion)?.let { textQuestion ->
                reasonsAdapter.updateWithTextReasons(textQuestion.answers, textQuestion.maximumRequiredReasons)
            }
        }
    }

    private fun updateDriverCardState(rideCardState: RideCardState) {
        when (rideCardState) {
            RideCardState.ShownCard -> viewBinding.rideRatingDriverCard.root.visibility = View.VISIBLE
            RideCardState.HiddenCard -> viewBinding.rideRatingDriverCard.root.visibility = View.GONE
        }
    }

    override val applyTopMargin = false

    /**
     * Shows the tooltip above the tip button only when the view model allows it, and tapping the
     * tooltip hides it. Otherwise any visible tooltip is hidden.
     */
    private fun showTipTooltip() {
        if (rideRatingViewModel.canShowTipTooltip()) {
            viewBinding.rateRideTipTooltipView.show(
                viewBinding.rateRideTip,
                TooltipBuilder {
                    tutorial {
                        direction = TooltipDirection.TOP
                        text = getString(R.string.raterideinfo_tip_tooltip)
                        onClicked = {
                            viewBinding.rateRideTipTooltipView.hide(false)
                        }
                    }
                }
            )
        } else {
            viewBinding.rateRideTipTooltipView.hide(false)
        }
    }
}
