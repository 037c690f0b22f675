/*
 * Runs the screen shown while a ride request waits for a driver. It reads its navigation
 * arguments, observes BrateNorViewModel state, and turns each change of RideState into UI updates
 * or a navigation away (to the ride, the rate page or back to the ride request). It has two visual
 * modes chosen by the game config: a BrateNorGameComponent, or cached Lottie compositions over two
 * background images moved by a looping ValueAnimator. The mutable findingState is written by the
 * state handlers and read by bindCancelButton and by the animation-end path, which starts the ride
 * flow only once a driver is assigned. Results from the price-change and cancel dialogs come back
 * through onResultProvided.
 */
package taxi.tap30.passenger.ui.controller

import analytics.cancelRideSelectionButtonBrateNorEvent
import analytics.brateNorBannerSelectEvent
import analytics2.log
import analytics.dorreVanSelectionButtonBrateNorEvent
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import changeprice.args.ChangePriceScreenArgs
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import extensions.AnimatorCollection
import app.util2.fadeInAndVisible
import app.util2.fadeOutAndGone
import app.util2.setVisible
import extensions.vibrate
import app.util2.vibrateByPattern
import app.bratenor.ui.BrateNorGameComponent
import app.bratenor.ui.BrateNorScreenArgs
import clicks.setSafeOnClickListener
import app.menu3.MenuHost
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.HomeNavigation
import app.passenger.ride.Navigator2
import app.passenger.ride.RideNavigation
import officialprice.OfficialPriceArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.prebook.PreBookViewModel
import app.state.Loading
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.BubbleView
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import app.ui.binding3.BrateNorBinding
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.cancel.CancelBrateNorDialog
import taxi.tap30.passenger.feature.home.torvavex.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.officialprice.OfficialPriceDialog
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton.CancelButtonState
import taxi.tapsi.passengers.R
import extensions.dp
import app.extensions.getColorFromTheme
import ui.snap.getDrawableCompat
import dorrevan.DorreVanViewModel
import statusbar.SystemBarTint as StatusBarTint
import app.credit2.openUrl
import app.bratenor.BrateNorTooltipViewModel
import app.bratenor.BrateNorViewModel
import app.bratenor.BrateNorViewModel.RideState
import app.bratenor.BrateNorViewModel.State
import app.ui.input.gone
import app.ui.input.visible

class BrateNorScreen : BaseFragment() {
    val args: BrateNorScreenArgs by navArgs()
    /**
     * Each lazy field reads args on first use and keeps that value for the life of the fragment,
     * so none of them may be touched before the fragment has its arguments.
     */
    private val nearDriverCount by lazy { args.nearDriverCount }
    private val dorreVan by lazy { args.urgent }
    private val officialPriceEnabled by lazy { args.officialPrice }
    private val cancelRideRequest by lazy { args.cancelRideRequest }
    private val serviceKey by lazy { args.ride.serviceKey }

    private val viewBinding by viewBound(BrateNorBinding::bind)

    /**
     * rateNavigation supplies openRate and homeNavigation supplies navigateToHomePage;
     * navigateToRate is the only place either one is used.
     */
    private val rideNavigation: RideNavigation by inject()

    private val rateNavigation: HomeNavigation by inject()

    private val homeNavigation: Navigator2 by inject()

    /**
     * Supplies the DorreVan price estimate that the urgent button requests and that dorreVanPrice
     * reports back.
     */
    private val rideViewModel: DorreVanViewModel by viewModel()

    private val tooltipViewModel: BrateNorTooltipViewModel by viewModel()

    /**
     * nearDriverCount and serviceKey come from args and go to Koin as constructor parameters, so
     * creating this view model also reads the navigation arguments.
     */
    private val viewModel: BrateNorViewModel by viewModel(parameters = {
        parametersOf(nearDriverCount, serviceKey)
    })

    /**
     * Shared with the host activity; this screen only asks it to reload prebooks once a driver is
     * assigned.
     */
    private val prebookViewModel by sharedViewModel<PreBookViewModel>()

    override val layoutId = R.layout.controller_bratenor

    private val findingNavigator: BrateNorNavigator by inject()

    /**
     * Holds the last error snackbar so dismissDialogs can close it in onDestroy.
     */
    var topErrorSnackBar: TopErrorSnackBar? = null

    var count = 0
    /**
     * Counts the repeats reported by the Lottie listener added in setupAnimatorListener.
     */
    private var repeatCount = 0

    /**
     * Tallest measured height of expandableAdsArea so far, updated in toggleAdsArea only when a
     * positive, larger height is measured.
     */
    var maxHeight = 0

    /**
     * Non-null only in game mode, from setupGame until onDestroyView sets it back to null.
     */
    private var gameComponent: BrateNorGameComponent? = null

    /**
     * Stays true after the first ads value is shown, so later re-deliveries of the same ads do not
     * rebind the banner.
     */
    private var adsLoaded = false
    /**
     * Background loop; startBannerAnimation creates and starts it, and onDestroyView cancels it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Set once ads have been bound; until then showTheBanner always hides the banner.
     */
    private var bannerReady: Boolean = false

    /**
     * Kept so onRideStarted can dismiss the official price dialog when a driver is assigned.
     */
    private var officialPriceDialog: BaseBottomSheetDialogFragment? = null
    private var cancelDialog: Dialog? = null

    /**
     * Last RideState that was handled; onRideStateChanged drops a state equal to this one, so
     * repeated emissions do not replay animations or navigation.
     */
    private var lastRideState: RideState? = null
    /**
     * Shared finding phase: the state handlers set it, and bindCancelButton and resetFindingState
     * branch on it.
     */
    var findingState: FindingState = FindingState.Searching

    // اگر آرگومان‌ها مصرف شده‌اند دیگر مصرفشان نکن
    var argsNotConsumed: Boolean = true

    /**
     * Parsed compositions keyed by raw resource id; filled in preloadAnimations and cleared in
     * onDestroy.
     */
    private val animationCache = mutableMapOf<Int, LottieComposition>()

    /**
     * Does nothing in game mode. Otherwise, in this order, it parses the three compositions
     * synchronously on the calling thread, adds the end listener, plays the enter animation and
     * sizes and loads the background.
     */
    private fun preloadAnimations(binding: BrateNorBinding) {
        if (isGameEnabled()) return

        // بارگذاری انیمیشن‌ها از قبل
        loadRawComposition(R.raw.finding_driver_background_animation)
        loadRawComposition(R.raw.driver_not_found_animation)
        loadRawComposition(R.raw.driver_found_animation)

        // setup animator listener
        setupAnimatorListener(binding)

        // شروع enter animation
        showEnterAnimation(binding)

        // بارگذاری پس‌زمینه
        loadBackground(binding)
    }

    /**
     * Stores the parsed composition so the not-found and driver-found animations can be set later
     * without parsing the resource again.
     */
    private fun loadRawComposition(rawRes: Int) {
        val result = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(requireContext(), rawRes)
        animationCache[rawRes] = result.value as LottieComposition
    }

    private fun setupAnimatorListener(binding: BrateNorBinding) {
        if (isGameEnabled()) return
        // Every one-shot animation (repeatCount 0) ends here, and resetFindingState then decides
        // what follows. After the driver-found animation with RideStarted this opens the ride;
        // after the enter animation in Searching it changes nothing.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                resetFindingState()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                repeatCount++
            }
        })
    }

    private fun showEnterAnimation(binding: BrateNorBinding) {
        if (isGameEnabled()) return
        // Plays the enter animation once; onBrateNor calls this again each time the search starts
        // over.
        binding.animationView.setAnimation(R.raw.enter_finding_animation)
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    private fun loadBackground(binding: BrateNorBinding) {
        if (isGameEnabled()) return

        // Height is the screen width times a fixed ratio, truncated by toInt; for example, width
        // 1080 gives 3864.999… and so 3864 px. Both images get the same size so they can follow
        // each other in the scroll loop.
        val screenWidth = resources?.displayMetrics!!.widthPixels
        val screenHeight = (screenWidth * 3.5787036f).toInt()

        binding.background1ImageView.let {
            it.layoutParams.width = screenWidth
        }
        binding.background2ImageView.let {
            it.layoutParams.width = screenWidth
        }
        binding.background1ImageView.let {
            it.layoutParams.height = screenHeight
        }
        binding.background2ImageView.let {
            it.layoutParams.height = screenHeight
        }

        // override decodes the drawable at the computed size, and DiskCacheStrategy.DATA keeps the
        // source data on disk. The same request is repeated for the second image.
        com.bumptech.glide.Glide.with(requireActivity())
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .override(screenWidth, screenHeight)
            .into(binding.background1ImageView)

        com.bumptech.glide.Glide.with(requireActivity())
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .override(screenWidth, screenHeight)
            .into(binding.background2ImageView)
    }

    /**
     * Flips expandableAdsArea between VISIBLE and GONE and matches the arrow icon to it; any other
     * visibility, such as INVISIBLE, falls into neither branch and nothing changes.
     */
    private fun toggleAdsArea(binding: BrateNorBinding) {
        if (binding.expandableAdsArea.height > 0 && binding.expandableAdsArea.height > maxHeight) {
            maxHeight = binding.expandableAdsArea.height
        }
        when (binding.expandableAdsArea.visibility) {
            View.VISIBLE -> {
                binding.expandableAdsArea.gone()
                binding.arrowImageView.setImageResource(R.drawable.ic_down)
            }
            View.GONE -> {
                binding.expandableAdsArea.visible()
                binding.arrowImageView.setImageResource(R.drawable.ic_up)
            }
        }
    }

    /**
     * The arrow and the banner both call the same toggle, so either one expands or collapses the
     * ads area.
     */
    private fun onArrowClicked(binding: BrateNorBinding) {
        toggleAdsArea(binding)
    }

    private fun onBannerClicked(binding: BrateNorBinding) {
        toggleAdsArea(binding)
    }

    /**
     * Binds title, body and link text; with no link, moreText gets null text. The same placeholder
     * is shown while the image loads and if it fails.
     */
    private fun showAds(binding: BrateNorBinding, ads: BrateNorAds) {
        binding.adsHeader.text = ads.title
        binding.adsDescription.text = ads.body
        binding.moreText.text = ads.link?.title?.text

        Glide.with(binding.adsImage.context)
            .load(ads.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(binding.adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder))
            .error(binding.adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder))
            .into(binding.adsImage)

        // Tapping the expanded area logs the banner event and opens the link, if the ads have one.
        binding.expandableAdsArea.setOnClickListener {
            openAdsLink(ads)
        }
        AnimatorSet().also {
            val animators = AnimatorCollection()
            // bannerReady must be set before showTheBanner, because that method checks it.
            bannerReady = true
            showTheBanner(binding)
            it.playTogether(animators)
        }
    }

    private fun showTheBanner(binding: BrateNorBinding) {
        // The banner fades in only when ads are ready, no automatic retry text is due and the game
        // is not playing. In every other case it fades out.
        if (bannerReady && !shouldShowUnused() && (!isGameEnabled() || gameComponent?.isPlaying() != true)) {
            binding.brateNorBanner.fadeInAndVisible()
        } else {
            binding.brateNorBanner.fadeOutAndGone()
        }
    }

    private fun showDisclaimerRide() {
        // Does nothing when the current state has no disclaimerRidePrice.
        viewModel.currentState.disclaimerRidePrice?.let {
            showOfficialPriceDialog(it.title, it.description)
        }
    }

    private fun setupOfficialPriceIcon(binding: BrateNorBinding) {
        binding.officialPriceIcon.setSafeOnClickListener { showDisclaimerRide() }
    }

    private fun playBackgroundAnimation(binding: BrateNorBinding) {
        startBannerAnimation(binding)
    }

    private fun startBannerAnimation(binding: BrateNorBinding) {
        // One loop at a time: every state the page shows (the search's progress, each second) comes here again.
        if (isGameEnabled() || animator?.isStarted == true) return
        // Progress runs linearly from 0 to 1 every ANIMATION_DURATION (5 s) and repeats forever.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener { valueAnimator ->
                if (view == null) return@addUpdateListener
                val progress = valueAnimator.animatedValue as Float
                // Image 1 slides from 0 down by its own height while image 2 stays exactly one
                // height above it. With height 3864 at progress 0.5, image 1 is at 1932 and image
                // 2 at -1932. At progress 1, image 2 is at 0, where image 1 began, so the restart
                // does not jump.
                val translation = binding.background1ImageView.height * progress
                binding.background1ImageView.translationY = translation
                binding.background2ImageView.translationY = -binding.background1ImageView.height + translation
            }
        }
        animator?.start()
    }

    private fun observeServiceType() {
        // Only a true value, meaning bike delivery, switches to the Peyk UI. Then every state
        // redraws the Compose content and resets the game margin.
        viewModel.getServiceTypeLiveData().observe(viewLifecycleOwner) { isBikeDelivery ->
            if (isBikeDelivery) {
                viewModel.observe(viewLifecycleOwner) { state ->
                    showPeykFindingUi()
                    updateGameLayout(isNotBrateNor(state))
                    viewBinding.peykFindingComposable.setContent { PassengerThemeContent(this@BrateNorScreen, state)() }
                }
            }
        }
    }

    /**
     * Hides the official price icon and both bottom texts, shows the Compose view and lets the
     * bottom view wrap it.
     */
    private fun showPeykFindingUi() {
        viewBinding.officialPriceIcon.visibility = View.GONE
        viewBinding.bottomViewTextView.visibility = View.GONE
        viewBinding.bottomViewMessageTextView.visibility = View.GONE
        viewBinding.peykFindingComposable.visible()
        viewBinding.brateNorBottomView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun setupGame(binding: BrateNorBinding) {
        // Game mode needs levels, speedDisplayMultiplier, dayStart and dayEnd in the config; the
        // !! operators throw if any of them is null.
        if (isGameEnabled()) {
            val currentConfig = viewModel.gameConfig
            gameComponent = BrateNorGameComponent(
                binding.brateNorGameView,
                requireContext(),
                currentConfig.levels!!,
                currentConfig.speedDisplayMultiplier!!,
                currentConfig.dayStart!!,
                currentConfig.dayEnd!!,
                lifecycleScope,
                {
                    // The first callback refreshes the banner and then hides it. The second
                    // refreshes it and runs the usual show or hide check. The third runs
                    // resetFindingState, the same step as the Lottie end listener.
                    updateTheBanner(binding)
                    binding.brateNorBanner.fadeOutAndGone()
                },
                {
                    updateTheBanner(binding)
                    showTheBanner(binding)
                },
                {
                    resetFindingState()
                }
            )
            // Hides the Lottie and background views so that only the game view shows; the else
            // branch does the reverse.
            binding.background2ImageView.gone()
            binding.background1ImageView.gone()
            binding.animationView.gone()
            binding.brateNorGameView.visible()
            gameComponent?.initialize(viewModel.isBikeDelivery)
        } else {
            binding.background2ImageView.visible()
            binding.background1ImageView.visible()
            binding.animationView.visible()
            binding.brateNorGameView.gone()
        }
    }

    /**
     * Read from the config on every call. Every Lottie and background method returns early when
     * this is true, which keeps the two modes apart.
     */
    private fun isGameEnabled(): Boolean {
        val currentConfig = viewModel.gameConfig
        return currentConfig.enabled(requireContext())
    }

    /**
     * True only for NotFound with canRequestRide set to true; the Peyk path uses it to choose the
     * larger game bottom margin.
     */
    fun isNotBrateNor(it: State): Boolean {
        return it.rideState == RideState.NotFound(true)
    }

    private fun checkCancelDialogTimes() {
        @Suppress("UNCHECKED_CAST")
        val timeEpoch = viewModel.currentState.brateNorStartEndTime.data as Pair<TimeEpoch, Long>?
    }

    /**
     * Builds a new dialog each time with the title and description in its bundle and keeps it for
     * later dismissal. The host must be an AppCompatActivity, or the cast throws.
     */
    private fun showOfficialPriceDialog(disclaimerTitle: String?, disclaimerDescription: String?) {
        val args = OfficialPriceArgs(disclaimerTitle, disclaimerDescription)
        val officialPriceDialog = OfficialPriceDialog()
        this.officialPriceDialog = officialPriceDialog
        officialPriceDialog.arguments = args.toBundle()
        officialPriceDialog
            .show((activity as AppCompatActivity).supportFragmentManager, OFFICIAL_PRICE_DIALOG)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        // A declined price change first shows not-found with retry allowed and then tells the view
        // model. A cancel result cancels the ride only when result.cancel is true. Both cases
        // return true; any other pair goes to the superclass.
        return if (request is ChangePriceRequest && result is ChangePriceResult) {
            if (result.accepted) {
                viewModel.approvePriceChange()
            } else {
                onDriverNotFound(viewBinding, true)
                viewModel.disapprovePriceChange()
            }
            true
        } else if (request is CancelFindingRequest && result is CancelFindingResult) {
            if (result.cancel) {
                viewModel.cancel()
            }
            true
        } else {
            super.onResultProvided(request, result)
        }
    }

    private fun updateGameLayout(includeOfficialPrice: Boolean) {
        val layoutParams = viewBinding.brateNorGameView.layoutParams as ConstraintLayout.LayoutParams
        // Only the bottom margin changes: 310 dp when the flag is true, otherwise 290 dp.
        layoutParams.setMargins(
            0.dp,
            0.dp,
            0.dp,
            if (includeOfficialPrice) 310.dp else 290.dp
        )
        viewBinding.brateNorGameView.layoutParams = layoutParams
    }

    /**
     * gameComponent may already be null here, because onDestroyView clears it.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        animationCache.clear()
        gameComponent?.destroy()
    }

    /**
     * animator is cancelled but kept. A cancelled animator reports isStarted as false, so
     * startBannerAnimation builds a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gameComponent?.destroy()
        gameComponent = null
        animator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        gameComponent?.paused()
    }

    private fun dismissDialogs() {
        cancelDialog?.dismiss()
        topErrorSnackBar?.dismiss()
    }

    /**
     * Everything that touches views is wired here, once per view. The Lottie setup runs before
     * setupGame, and both check isGameEnabled, so only one mode does any work. refreshFindingUi
     * runs last, after the one-shot actions, and starts the background loop.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeServiceType()

        StatusBarTint.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColorRaw(view.context.getColorFromTheme(R.attr.colorBackground))
            .dawn()

        (activity as? MenuHost)?.lockMenu()

        // with(viewBinding) makes the binding the receiver, so `this` in these calls is the
        // binding.
        with(viewBinding) {
            urgentridebuttonBratenor.setSafeOnClickListener { onDorreVanClicked(this) }
            preloadAnimations(this)
            setupOfficialPriceIcon(this)
            setupClickListenersAndObservers()
        }

        bindCancelButton(viewBinding)
        setupGame(viewBinding)

        // فقط یک‌بار خواندن آرگومان‌ها و مصرف آنها
        if (argsNotConsumed) {
            argsNotConsumed = false
            // An urgent argument does the same as tapping the urgent button; the official price
            // and cancel arguments open their dialogs at once.
            if (dorreVan) onDorreVanClicked(viewBinding)
            if (officialPriceEnabled) showDisclaimerRide()
            if (cancelRideRequest) showCancelDialog()
        }

        refreshFindingUi(viewBinding)
    }

    private fun onDorreVanClicked(binding: BrateNorBinding) {
        // Asks for the DorreVan price estimate, records that urgent was requested, hides the
        // tooltip and logs the selection.
        rideViewModel.estimateDorreVanPrice()
        tooltipViewModel.urgentRequested()
        tooltipBubble.setVisible(false)
        log(dorreVanSelectionButtonBrateNorEvent)
    }

    private fun showTheOnBoardingTooltip(binding: BrateNorBinding) {
        // Shown only while the urgent button is visible and the game is not playing; the tooltip
        // is marked as shown before it appears.
        if (binding.urgentridebuttonBratenor.visibility == View.VISIBLE &&
            !(isGameEnabled() && gameComponent?.isPlaying() == true)
        ) {
            tooltipViewModel.shownUrgentTooltip()
            urgentToolTip.setAnchorView(binding.urgentridebuttonBratenor)
            // post shows the bubble on a later pass of the main thread, after the anchor has been
            // set.
            tooltipBubble.post { tooltipBubble.setVisible(true) }
        }
    }

    private fun showTheRetryMessage(binding: BrateNorBinding, message: String) {
        // The retry message takes the banner's place, so the banner fades out first.
        binding.brateNorBanner.fadeOutAndGone()
        binding.retryMessageArea.fadeInAndVisible()
        binding.textviewRetryMessage.text = message
    }

    private fun hideTheRetryMessage(binding: BrateNorBinding) {
        binding.retryMessageArea.fadeOutAndGone()
    }

    private fun updateTheBanner(binding: BrateNorBinding) {
        // While the game plays, only the retry message is hidden; the banner is left to the game
        // callbacks.
        if (isGameEnabled() && gameComponent?.isPlaying() == true) {
            hideTheRetryMessage(binding)
            return
        }

        val newState = viewModel.currentState
        val shouldShow = shouldShowUnused()
        val retryMessage = newState.statusMessage
        val brateNorAds = newState.brateNorAds

        // When the automatic retry text is due but statusMessage is null, nothing on screen
        // changes.
        if (shouldShow) {
            if (retryMessage != null) {
                showTheRetryMessage(binding, retryMessage)
            }
        } else {
            // brateNorAds is re-delivered with every state, and adsLoaded makes showAds run
            // only for the first loaded value.
            brateNorAds.onLoad { ads ->
                if (!adsLoaded) {
                    adsLoaded = true
                    showAds(binding, ads)
                }
            }
        }
    }

    private fun shouldShowUnused(): Boolean {
        return viewModel.shouldShowAutomaticRetryText()
    }

    private fun setupClickListenersAndObservers() {
        with(viewBinding) {
            brateNorBanner.setSafeOnClickListener { onBannerClicked(viewBinding) }
            arrowImageView.setSafeOnClickListener { onArrowClicked(viewBinding) }
            retryBtn.setSafeOnClickListener { viewModel.retryBrateNor() }

            // Observed with the current binding and view, so this observer is set up again on each
            // new view.
            rideViewModel.dorreVanPrice.observe(viewLifecycleOwner, BrateNorStateObserver<Unit>(this, this@BrateNorScreen, requireView()))

            tooltipBubble.setOnClickListener {
                hideTooltip(it)
            }

            // Each state, in order: the ride-state handler (skipped for a repeated state), the
            // banner, the status text, the finding UI refresh, the urgent button, and the official
            // price icon.
            viewModel.observe(viewLifecycleOwner) { newState ->
                onRideStateChanged(this, newState.rideState)
                updateTheBanner(this)
                if (newState.statusMessage != null) {
                    bottomViewMessageTextView.setText(newState.statusMessage)
                }
                refreshFindingUi(this)

                if (newState.urgentEnabled) {
                    showUrgentButton(this)
                } else {
                    hideUrgentButton(this)
                }

                // The official price icon is shown only when a disclaimer exists and the service
                // is not bike delivery.
                if (newState.disclaimerRidePrice != null) {
                    viewModel.getServiceTypeLiveData().observe(viewLifecycleOwner) { isBikeDelivery ->
                        if (isBikeDelivery) {
                            officialPriceIcon.gone()
                        } else {
                            officialPriceIcon.visible()
                        }
                    }
                }
            }

            viewModel.getCancelRideLiveDate().observe(viewLifecycleOwner) { cancelState ->
                if (cancelState is Loading) {
                    cancelBtn.showLoading()
                } else {
                    refreshFindingUi(this)
                }
                // A failure with a message shows the error snackbar and puts the cancel button
                // back in its NotFound state; a failure without a message shows nothing.
                cancelState.onFailed { _, message ->
                    if (message != null) {
                        showCancelError(this, message)
                    }
                }
            }

            viewModel.getPriceChangedLiveData().observe(viewLifecycleOwner) { priceChanged ->
                priceChanged.onLoad { priceChangeError ->
                    val rideState = viewModel.currentState.rideState
                    // Acts only when the current ride state is RequestRideFailed carrying this
                    // same error, so an error left over from an earlier request does not open the
                    // dialog.
                    if (rideState is RideState.RequestRideFailed &&
                        rideState.priceChangeError == priceChangeError
                    ) {
                        onPriceChanged(this, priceChangeError)
                    }
                }
            }

            tooltipViewModel.observe(viewLifecycleOwner) { tooltipState ->
                if (tooltipState.shouldShowUrgentTooltip) {
                    showTheOnBoardingTooltip(this)
                }
            }
        }
    }

    /**
     * Stops the retry spinner and re-enables cancel before showing the old price, new price and
     * currency.
     */
    private fun onPriceChanged(binding: BrateNorBinding, priceChangeError: PriceChangeError) {
        hideProgressAndReset(binding)
        showChangePriceScreen(binding, priceChangeError.oldPrice, priceChangeError.newPrice, priceChangeError.currency)
    }

    private fun showCancelError(binding: BrateNorBinding, message: String) {
        showErrorSnackBar(binding, message)
        binding.cancelBtn.handleState(CancelButtonState.NotFound)
    }

    private fun showErrorSnackBar(binding: BrateNorBinding, message: String) {
        topErrorSnackBar = TopErrorSnackBar.make(binding.rootLayout, message, true).also { it.show() }
    }

    private fun hideProgressAndReset(binding: BrateNorBinding) {
        binding.retryBtn.hideLoading()
        binding.cancelBtn.isEnabled = true
    }

    private fun resetButtons(binding: BrateNorBinding) {
        hideProgressAndReset(binding)
    }

    /**
     * Both getters return the same view from the binding, so they are valid only while the view
     * exists.
     */
    private val tooltipBubble: BubbleView get() = viewBinding.urgentLayout.urgentToolTip

    private val urgentToolTip: BubbleView get() = viewBinding.urgentLayout.urgentToolTip

    private fun hideTooltip(it: View) {
        it.setVisible(false)
    }

    private fun setupMessageSwitcher(binding: BrateNorBinding) {
        showStatusMessage(binding)
    }

    /**
     * Prepares the status switcher, binds the cancel and retry buttons from findingState, and
     * starts the background loop (which does nothing if the loop is already running or in game
     * mode).
     */
    private fun refreshFindingUi(binding: BrateNorBinding) {
        setupMessageSwitcher(binding)
        bindCancelButton(binding)
        playBackgroundAnimation(binding)
    }

    private fun showFindingUi(binding: BrateNorBinding) {
        checkCancelDialogTimes()
        binding.cancelBtn.handleState(CancelButtonState.Finding)
        binding.retryBtn.visibility = View.GONE
        setupMessageSwitcher(binding)

        // The message line is shown again only for services other than bike delivery.
        viewModel.getServiceTypeLiveData().observe(viewLifecycleOwner) { isBikeDelivery ->
            if (isBikeDelivery.not()) binding.bottomViewMessageTextView.visibility = View.VISIBLE
        }

        binding.bottomViewTextView.text = getString(R.string.finding_driver)
    }

    /**
     * findingState is set to Searching here, after showFindingUi, so the enter animation's end
     * does nothing in resetFindingState.
     */
    private fun onBrateNor(binding: BrateNorBinding) {
        resetButtons(binding)
        showFindingUi(binding)
        showEnterAnimation(binding)
        findingState = FindingState.Searching
        binding.cancelBtn.isEnabled = true
    }

    /**
     * Cancel stays disabled until a later state turns it back on (BrateNor, NotFound,
     * RequestRideFailed or a price change).
     */
    private fun onRequesting(binding: BrateNorBinding) {
        showRetryLoading(binding)
    }

    private fun showRetryLoading(binding: BrateNorBinding) {
        binding.retryBtn.showLoading()
        binding.cancelBtn.isEnabled = false
    }

    private fun showUrgentButton(binding: BrateNorBinding) {
        binding.urgentridebuttonBratenor.setVisible(true)
    }

    private fun hideUrgentButton(binding: BrateNorBinding) {
        binding.urgentridebuttonBratenor.setVisible(false)
    }

    private fun openAdsLink(ads: BrateNorAds) {
        log(brateNorBannerSelectEvent)
        ads.link?.let {
            openUrl(requireContext(), it.url)
        }
    }

    private fun showDriverNotFoundAnimation(binding: BrateNorBinding) {
        if (isGameEnabled()) return

        // Uses the cached composition when there is one; otherwise it loads the raw resource
        // directly.
        val cachedAnimation = animationCache[R.raw.driver_not_found_animation]
        if (cachedAnimation != null) {
            binding.animationView.setComposition(cachedAnimation)
        } else {
            binding.animationView.setAnimation(R.raw.driver_not_found_animation)
        }

        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    /**
     * Only DriverNotFound replays an animation; the Searching and RideStarted branches do nothing.
     */
    private fun resumeFindingUi() {
        when (findingState) {
            is FindingState.DriverNotFound -> showDriverNotFoundAnimation(viewBinding)
            FindingState.Searching -> Unit
            FindingState.RideStarted -> Unit
        }
    }

    /**
     * Closes any cancel dialog, vibrates, stops the cancel button and opens the ride screen.
     */
    private fun startRideFlow() {
        navigateAfterCancel {
            requireContext().vibrateByPattern(longArrayOf(0, 450, 200, 400))
            viewBinding.cancelBtn.handleState(CancelButtonState.Stop)
            rideNavigation.openRide(requireActivity())
        }
    }

    /**
     * Runs when a one-shot Lottie animation ends or the game's third callback fires. In Lottie
     * mode, opening the ride therefore waits for the driver-found animation to finish.
     */
    private fun resetFindingState() {
        when (findingState) {
            FindingState.RideStarted -> startRideFlow()
            is FindingState.DriverNotFound -> Unit
            FindingState.Searching -> resumeFindingUi()
        }
    }

    private fun dismissCancelDialog() {
        // The fragment lookup is inside runCatching so that failures, such as the activity cast,
        // are swallowed. The inline `return` leaves the method when no dialog carries the tag.
        runCatching {
            val dialog = (activity as AppCompatActivity)
                .supportFragmentManager.findFragmentByTag(CANCEL_FINDING_DIALOG) as? CancelBrateNorDialog
                ?: return
            dialog.dismiss()
        }
    }

    private fun showCancelDialog() {
        // The view model decides whether to ask for confirmation or cancel at once; the selection
        // event is logged either way.
        if (viewModel.shouldShowCancelDialog()) {
            CancelBrateNorDialog()
                .show((activity as AppCompatActivity).supportFragmentManager, CANCEL_FINDING_DIALOG)
        } else {
            viewModel.cancel()
        }
        log(cancelRideSelectionButtonBrateNorEvent)
    }

    private fun bindCancelButton(binding: BrateNorBinding) {
        // findingState is read once so that every branch below sees the same phase.
        val state = findingState

        if (view != null) {
            checkCancelDialogTimes()
            binding.cancelBtn.onClickListener {
                showCancelDialog()
            }

            when (state) {
                FindingState.Searching -> {
                    binding.cancelBtn.handleState(CancelButtonState.Finding)
                }
                is FindingState.DriverNotFound -> {
                    // With canRequestRide, the retry button shows and cancel uses the NotFound
                    // state; without it, retry is hidden and cancel uses NotFound_Cannot_Request.
                    binding.retryBtn.visibility = if (state.canRequestRide) View.VISIBLE else View.GONE
                    binding.cancelBtn.handleState(
                        if (state.canRequestRide) CancelButtonState.NotFound else CancelButtonState.NotFound_Cannot_Request
                    )
                }
                FindingState.RideStarted -> Unit
            }
        }
    }

    /**
     * Sets 300 ms fades on the message switcher on every call. The factory is set only while the
     * switcher has no children, because setting it a second time would add more children than a
     * view switcher allows.
     */
    private fun showStatusMessage(binding: BrateNorBinding) {
        val context = requireContext()
        val inAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
            duration = 300
        }
        val outAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
            duration = 300
        }
        if (view != null) {
            binding.bottomViewMessageTextView.inAnimation = inAnim
            binding.bottomViewMessageTextView.outAnimation = outAnim
            if (binding.bottomViewMessageTextView.childCount == 0) {
                binding.bottomViewMessageTextView.setFactory {
                    LayoutInflater.from(activity).inflate(
                        R.layout.finding_driver_text_switcher, null
                    ) as TextView
                }
            }
        }
    }

    /**
     * findingState becomes RideStarted before the driver-found animation plays, so the animation's
     * end leads to startRideFlow.
     */
    private fun onRideStarted(binding: BrateNorBinding) {
        officialPriceDialog?.dismiss()
        findingState = FindingState.RideStarted
        prebookViewModel.reloadPrebooks()

        binding.cancelBtn.button.isEnabled = false
        showDriverFound(binding)
    }

    /**
     * Retry, when allowed, is shown by showNotFoundState; the urgent button is hidden in both
     * cases.
     */
    private fun onDriverNotFound(binding: BrateNorBinding, canRequestRide: Boolean) {
        binding.cancelBtn.isEnabled = true
        findingState = FindingState.DriverNotFound(canRequestRide)

        binding.urgentridebuttonBratenor.setVisible(false)

        showNotFoundState(binding, canRequestRide)
        showDriverNotFoundAnimation(binding)
    }

    /**
     * The same as onDriverNotFound with retry forced off, so the only remaining action is cancel.
     */
    private fun onRequestRideFailed(binding: BrateNorBinding) {
        binding.cancelBtn.isEnabled = true
        findingState = FindingState.DriverNotFound(false)

        binding.urgentridebuttonBratenor.setVisible(false)

        showNotFoundState(binding, false)
        showDriverNotFoundAnimation(binding)
    }

    private fun showNotFoundState(binding: BrateNorBinding, canRequestRide: Boolean) {
        tooltipBubble.setVisible(false)
        binding.bottomViewMessageTextView.visibility = View.GONE
        // Clears the switcher text so that an old status message does not come back when the view
        // is shown again.
        binding.bottomViewMessageTextView.setText("")
        binding.bottomViewTextView.text = getString(R.string.driver_not_found)
        if (canRequestRide) {
            binding.cancelBtn.handleState(CancelButtonState.NotFound)
            binding.cancelBtn.visible()
            binding.retryBtn.hideLoading()
            binding.retryBtn.visibility = View.VISIBLE
        } else {
            binding.retryBtn.visibility = View.GONE
            binding.cancelBtn.handleState(CancelButtonState.NotFound_Cannot_Request)
        }
    }

    /**
     * Every exit from this screen closes the cancel dialog first, so it does not stay open over
     * the next page.
     */
    private fun navigateAfterCancel(navigation: () -> Unit) {
        dismissCancelDialog()
        navigation()
    }

    private fun showChangePriceScreen(binding: BrateNorBinding, oldPrice: Long, newPrice: Long, currency: String) {
        binding.cancelBtn.isEnabled = true
        val args = ChangePriceScreenArgs(oldPrice, newPrice, currency)
        val screen = ChangePriceScreen().apply {
            arguments = args.toBundle()
        }
        screen.show((activity as AppCompatActivity).supportFragmentManager, "ChangePriceDiaog")
    }

    private fun onRideStateChanged(binding: BrateNorBinding, newState: RideState) {
        // Dropping a state equal to the last one keeps repeated emissions from rerunning these
        // handlers.
        if (lastRideState == newState) return
        lastRideState = newState

        when (newState) {
            RideState.BrateNor -> onBrateNor(binding)
            is RideState.NotFound -> onDriverNotFound(binding, newState.canRequestRide)
            RideState.Requesting -> onRequesting(binding)
            is RideState.Canceled -> onRideCanceledByDriver(newState.deepLinkDefinition)
            RideState.DriverAssigned -> onRideStarted(binding)
            is RideState.Finished -> navigateToRate(newState.rideId)
            RideState.Idle -> Unit
            is RideState.RequestRideFailed -> {
                hideProgressAndReset(binding)
                onRequestRideFailed(binding)
            }
        }
    }

    /**
     * Goes to the home page first and opens rate after it.
     */
    private fun navigateToRate(rideId: RideId) {
        navigateAfterCancel {
            homeNavigation.navigateToHomePage(requireActivity())
            rateNavigation.openRate(requireActivity(), rideId)
        }
    }

    private fun onRideCanceledByDriver(deepLinkDefinition: DeepLinkDefinition?) {
        // Vibrates and goes back to the ride request, passing on the optional deep link.
        navigateAfterCancel {
            requireContext().vibrate()
            findingNavigator.findingToRideRequest(requireActivity(), deepLinkDefinition)
        }
    }

    private fun showDriverFound(binding: BrateNorBinding) {
        // Game mode hands the event to the component; the Lottie path plays the found animation
        // once, and its end starts the ride flow.
        if (isGameEnabled()) {
            gameComponent?.driverFound()
            return
        }
        val cachedAnimation = animationCache[R.raw.driver_found_animation]
        if (cachedAnimation != null) {
            binding.animationView.setComposition(cachedAnimation)
        } else {
            binding.animationView.setAnimation(R.raw.driver_found_animation)
        }
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    /**
     * Finding phase: Searching while looking for a driver, DriverNotFound carrying whether a new
     * request is allowed, and RideStarted once a driver is assigned.
     */
    sealed class FindingState {
        object RideStarted : FindingState()
        data class DriverNotFound(val canRequestRide: Boolean) : FindingState()
        object Searching : FindingState()
    }

    companion object {
        /**
         * Length of one pass of the background scroll loop, in milliseconds.
         */
        private const val ANIMATION_DURATION = 5000L
        private const val CANCEL_FINDING_DIALOG = "Cancel Finding Dialog"
        private const val OFFICIAL_PRICE_DIALOG = "OfficialPriceDialog"
        const val ARG_CANCEL_RIDE_REQUEST = "cancelRideRequest"
        const val ARG_URGENT = "urgent"
        const val ARG_OFFICIAL_PRICE = "officialPrice"
    }
}
