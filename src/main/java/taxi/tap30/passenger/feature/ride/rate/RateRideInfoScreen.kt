/*
 * Runs the post-ride screen where the passenger rates the trip and sees the driver card, a receipt
 * sheet, a loyalty score banner, a ride question and a safety button. onViewCreated wires
 * everything: it asks the activity-shared LoyaltyViewModel for this ride's score, observes driver
 * details and the receipt from RideReceiptViewModel, and only then calls its init so the observers
 * are in place before data arrives. Picking a rate, from the custom rate view or from the
 * accessibility buttons, navigates to the NPS rating destination with that rate and the ride id.
 * SafetyScreenViewModel status drives the floating safety button, and the same view model is
 * handed to the ride question binder.
 */
package taxi.tap30.passenger.feature.ride.rate

import analytics2.log
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.snap.getDrawableCompat
import io.github.inflationx.calligraphy3.TypefaceUtils
import app.loyalty.viewmodel.LoyaltyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ride.question.RideQuestionBinder
import app.ride.question.RideQuestionViewModel
import ride.R
import ride.rate.RateReceiptAdapter
import ride.rate.RateRideInfoScreenArgs
import ride.rate.RateRideNavActions
import ride.rate.RateRideNpsNavActions
import ride.rate.RateViewModel
import ride.rate.RideReceiptViewModel
import safety.SafetyEvents
import app.safety2.SafetyScreenViewModel
import app.state.ResultState
import app.state.ResultSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.extension.viewBound
import ui.binding.RateRideInfoBinding
import taxi.tap30.passenger.feature.ride.rate.widget.RateTripView
import app.api.errors.syncDeviceTimeWithServer
import util.isAccessibilityEnabled
import app.util2.makeCompatible
import app.util2.setVisible
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import app.util2.visibleAnimation
import app.ui.input.gone
import app.ui.input.visible

class RateRideInfoScreen : BaseFragment() {
  /**
   * Despite its name this holds the navigation arguments, not a view model; it is read only for
   * the ride id.
   */
  private val rideViewModel by navArgs<RateRideInfoScreenArgs>()

  /**
   * Lazy, so the arguments are first read when the ride id is first needed rather than at
   * construction, when the fragment has no arguments yet.
   */
  private val rideId: RideId by lazy { RideId(rideViewModel.rideId) }

  /**
   * Obtained through Koin's sharedViewModel, so the instance belongs to the host activity and is
   * shared with other fragments of that activity.
   */
  private val sharedViewModel by sharedViewModel<LoyaltyViewModel>()

  /**
   * The ride id is passed as a Koin parameter, so creating this view model also forces the lazy
   * ride id and its navigation arguments to be read.
   */
  private val rateViewModel by viewModel<RateViewModel> { parametersOf(rideId) }
  private val viewBinding by viewBound { RateRideInfoBinding.bind(it) }
  private val cardViewBinding by viewBound { viewBinding.rideRatingDriverCard }
  private val questionBinding by viewBound { viewBinding.rideQuestionView }
  /**
   * Obtained by plain Koin injection rather than a view-model delegate, so its lifetime follows
   * its Koin definition instead of this fragment.
   */
  private val receiptViewModel by inject<RideReceiptViewModel>()

  private val questionViewModel by viewModel<RideQuestionViewModel>()

  private val safetyViewModel by viewModel<SafetyScreenViewModel>()

  override val layoutId = R.layout.screen_rate_ride_info
  override val applyTopMargin: Boolean = true

  private fun onDriverReceived(driver: Driver) {
    bindDriverCard(driver)
  }

  /**
   * The view argument is ignored; the method has this shape so it can be passed as a click
   * listener reference on the receipt header.
   */
  private fun expandReceiptSheet(view: View) {
    BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
      BottomSheetBehavior.STATE_EXPANDED
  }

  private fun onSafetyClicked(view: View) {
    log(SafetyEvents.safetyAfterRideSelect)
    findNavController().navigate(RateRideNavActions.actionSafetyWithShareDialog("rate"))
  }

  /**
   * Returning true consumes every touch on the overlay, so a tap outside the expanded sheet only
   * collapses it and never reaches the views underneath.
   */
  private fun onOverlayTouched(
    view: View,
    event: MotionEvent,
  ): Boolean {
    BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
      BottomSheetBehavior.STATE_COLLAPSED
    return true
  }

  private fun observeSafetyStatus() =
    with(viewBinding) {
      safetyViewModel.observe(viewLifecycleOwner) {
      }
      safetyViewModel.status.observe(viewLifecycleOwner) {
        // Everything below runs only when the current state has safety V3 enabled.
        // In any other case the FAB stays gone.
        if (safetyViewModel.currentState.isSafetyV3Enabled) {
          when (it) {
            is SafetyScreenViewModel.SafetyStatus.CountdownStatus -> {
              val expiredAt = it.expiredAt
              // With no expiry time the countdown counts as finished; otherwise the expiry is
              // first shifted by the device-to-server clock offset, and only a positive remaining
              // difference keeps the button visible.
              val countDownFinished =
                expiredAt == null ||
                  syncDeviceTimeWithServer(expiredAt).diffToNow() <= 0
              rateRideInfoSafetyFab.setVisible(!countDownFinished)
            }

            is SafetyScreenViewModel.SafetyStatus.InProgressStatus -> {
              // An in-progress safety session always shows the button, switched to its in-progress
              // look with the matching label.
              rateRideInfoSafetyFab.visible()
              rateRideInfoSafetyFab.isInProgress(true)
              rateRideInfoSafetyFab.setText(getString(R.string.safety_in_progress))
            }

            SafetyScreenViewModel.SafetyStatus.IdleStatus -> {
              rateRideInfoSafetyFab.gone()
            }
          }
        } else {
          rateRideInfoSafetyFab.gone()
        }
      }
    }

  private fun addAccessibilityRateButtons() {
    // The layout is optional, so when the inflated layout has no accessibility row nothing is
    // added; otherwise eleven buttons are added in order from 10 down to 0.
    viewBinding.rateRideInfoAccessibilityRateView?.let { layout ->
      for (rate in 10 downTo 0) {
        with(Button(layout.context)) {
          typeface = TypefaceUtils.load(
            context.resources.assets,
            "fonts/Dana-Regular.ttf"
          )
          // Zero width with weight 1 makes all eleven buttons share the row width equally.
          layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
          ).apply {
            setMargins(2, 2, 2, 2)
          }
          text = rate.toLocaleDigits(false)
          background = context.getDrawableCompat(
            R.drawable.rate_accessiblity_item
          )
          // The visible label uses locale digits while the description uses plain digits for
          // screen readers.
          contentDescription = rate.toString()
          setOnClickListener {
            navigateToRateRide(rate, it)
          }
          layout.addView(this)
        }
      }
    }
  }

  private fun navigateToRateRide(
    rate: Int,
    it: View,
  ) {
    // Unlike the custom rate view path, this navigation passes no shared-element extras.
    findNavController().navigate(RateRideNpsNavActions.actionRateRide(rate, rideId.id))
  }

  private fun bindDriverCard(driver: Driver) {
    cardViewBinding.driverCardTitle.text = driver.profile.fullName
    Glide.with(requireActivity())
      .load(driver.profile.pictureUrl)
      .into(cardViewBinding.driverCardImage)
    cardViewBinding.driverCardSubtitle.apply {
      // A null or blank car description hides the subtitle line instead of leaving an empty gap.
      visibility =
        if (driver.vehicle.fullCarInfo.isNullOrBlank()) View.GONE else View.VISIBLE
    }
    cardViewBinding.driverCardSubtitle.text = driver.vehicle.fullCarInfo
  }

  private fun bindReceipt(
    receipt: Receipt,
    adapter: RateReceiptAdapter,
  ) {
    // Color.parseColor throws IllegalArgumentException when the receipt color is not a valid color
    // string.
    viewBinding.receiptTextTitle.setTextColor(Color.parseColor(receipt.color))
    viewBinding.receiptTextTitle.text = receipt.description
    viewBinding.receiptImagePayIcon.setImageResource(
      when (receipt.paymentMethod) {
        ReceiptPaymentMethod.CREDIT -> R.drawable.ic_credit_card
        ReceiptPaymentMethod.CASH -> R.drawable.ic_cash
        // An unknown payment method falls back to the credit card icon.
        ReceiptPaymentMethod.UNKNOWN -> R.drawable.ic_credit_card
      }
    )
    // The adapter's list is replaced in place, and notifyDataSetChanged then redraws every row.
    adapter.items.apply {
      clear()
      addAll(receipt.items)
    }
    adapter.notifyDataSetChanged()
  }

  private fun bindLoyaltyScore(ride: LoyaltyScoreOfRide) {
    viewBinding.rateLoyaltyStoreTextView.text = ride.message.title.toPersianDigits()
  }

  @Suppress("MagicNumber")
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The score request starts first so the observer registered further down receives its result.
    sharedViewModel.getScoreOfRide(rideId.id)

    // A placeholder is shown until Glide loads the driver picture in bindDriverCard.
    cardViewBinding.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
    rateViewModel.subscribeOnView {
    }
    receiptViewModel.driverDetails.observe(viewLifecycleOwner) { onDriverReceived(it) }
    // A score that is already a success is shown at once without animation; the observer below
    // still reacts to later updates with the animated path.
    when (val doAny = sharedViewModel.rideScore.value) {
      is ResultSuccess -> {
        viewBinding.rateRideInfoLoyaltyStoreContainer.visibility = View.VISIBLE
        bindLoyaltyScore(doAny.result)
      }
      else -> {}
    }
    questionViewModel.subscribe {
    }
    viewBinding.rateRideInfoRateTripView.setOnRateClickListener(
      object : RateTripView.OnRateClickListener {
        override fun onRateClicked(
          rate: Int,
          it: MotionEvent,
        ) {
          // Each pair maps a view on this screen to a transition name for the shared-element
          // transition into the rating destination.
          val navigatorExtras =
            FragmentNavigatorExtras(
              viewBinding.rideRatingDriverCard.root to "driverView",
              viewBinding.rateRideInfoRateTripView to "rateView"
            )
          // Shared-element extras are only passed from Lollipop upward; older versions navigate
          // with the same action and no extras.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findNavController().navigate(
              RateRideNpsNavActions.actionRateRide(rate, rideId.id),
              navigatorExtras
            )
          } else {
            findNavController().navigate(RateRideNpsNavActions.actionRateRide(rate, rideId.id))
          }
        }
      }
    )
    // With accessibility services on, the custom rate view is hidden and replaced by a row of
    // plain buttons, one per rate.
    if (requireActivity().isAccessibilityEnabled()) {
      viewBinding.rateRideInfoRateTripView.visibility = View.GONE
      addAccessibilityRateButtons()
    }
    sharedViewModel.rideScore.observe(viewLifecycleOwner, ::observerRateScore)
    val receiptAdapter = RateReceiptAdapter()

    // Receipt setup
    receiptViewModel.receiptInfo.observe(viewLifecycleOwner) {
      bindReceipt(it, receiptAdapter)
    }
    // Called after the receipt and driver observers are attached, so the first values it produces
    // are received.
    receiptViewModel.init()
    viewBinding.receiptRecyclerItems.adapter = receiptAdapter

    val bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.receiptBottomSheet)
    // Not hideable, so the receipt sheet can collapse but never slide fully off screen.
    bottomSheetBehavior.isHideable = false
    bottomSheetBehavior.addBottomSheetCallback(
      object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(
          bottomSheet: View,
          slideOffset: Float,
        ) {
          // The overlay's opacity follows the sheet's slide offset, for example half transparent
          // at 0.5; at 0.2 or below it is gone, so it neither dims the screen nor catches touches
          // while the sheet is nearly collapsed.
          viewBinding.rideReceiptOverlayView.alpha = slideOffset
          viewBinding.rideReceiptOverlayView.visibility =
            when {
              slideOffset > 0.2f -> View.VISIBLE
              else -> View.GONE
            }
        }

        override fun onStateChanged(
          bottomSheet: View,
          newState: Int,
        ) {
        }
      }
    )
    viewBinding.rideReceiptOverlayView.setOnTouchListener(::onOverlayTouched)
    viewBinding.receiptBottomSheet.makeCompatible()
    // Tapping the receipt header expands the sheet, and touching the overlay collapses it again.
    viewBinding.receiptLayoutRoot.setOnClickListener(::expandReceiptSheet)

    val rideQuestionBinder = RideQuestionBinder(
      context = requireContext(),
      rideQuestionViewModel = questionViewModel,
      rideQuestionTitleText = questionBinding.rideQuestionTitleText,
      rideQuestionView = viewBinding.rideQuestionView.root,
      rideQuestionPositiveButton = questionBinding.rideQuestionPositiveButton,
      rideQuestionNegativeButton = questionBinding.rideQuestionNegativeButton,
      safetyStatusViewModel = safetyViewModel
    )
    // Binding to the view lifecycle owner ties the question observers to this view's lifetime.
    rideQuestionBinder.bind(viewLifecycleOwner)

    observeSafetyStatus()
    viewBinding.rateRideInfoSafetyFab.setOnClickListener(::onSafetyClicked)
  }

  /**
   * Only a success result changes the screen; loading, failure and null leave the loyalty
   * container as it is.
   */
  private fun observerRateScore(it: ResultState<String, LoyaltyScoreOfRide>?) {
    when (it) {
      is ResultSuccess -> {
        viewBinding.rateRideInfoLoyaltyStoreContainer.visibleAnimation {
          // The screen may already be detached when the animation ends
          if (isAdded) {
            bindLoyaltyScore(it.result)
            // After the reveal animation the height is reset to wrap content, so the container
            // fits the bound title text.
            viewBinding.rateRideInfoLoyaltyStoreContainer.layoutParams =
              viewBinding.rateRideInfoLoyaltyStoreContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
              }
            viewBinding.rateRideInfoLoyaltyStoreContainer.invalidate()
          }
        }
      }
      else -> {}
    }
  }
}
