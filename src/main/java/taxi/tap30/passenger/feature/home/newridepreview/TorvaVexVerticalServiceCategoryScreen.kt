/*
 * Shows the ride-preview service picker as a sheet of categories that sits collapsed at a computed
 * height or expands upward by animating its root view's height. Preview data flows from
 * torvaVexViewModel.torvaVex through updateCategories into TorvaVexVerticalCategoryAdapter.
 * categoryViewModel holds the expanded flag, selected category, selected service key and max
 * visible count that both paths read. Taps, header clicks, swipes and back presses go through
 * expandWithAnimation or collapseWithAnimation, and categoryViewModel.changeState is called only
 * from those animations' end callbacks. The expanded flag is mirrored into rideStepController as a
 * ride step, which the button handler reads to decide whether to confirm the adapter's selection
 * before navigating.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.log
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation as RideStepController
import app.resources7.ColorRes
import app.resources7.ColorValues
import app.resources7.DimenRes
import app.resources7.LayoutIds
import app.resources7.StringResources
import app.resources7.StyleRes
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.ui.binding2.ScreenTorvaVexVerticalServiceCategoryBinding
import app.garnorel.TorvaVexVerticalCategoryAdapter
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.snap.ContextDrawables
import clicks.setSafeOnClickListener
import kotlin.jvm.internal.Ref
import garnorel.RideNavigationActions
import garnorel.TorvaVexAnalytics
import garnorel.TorvaVexCategory
import garnorel.TorvaVexNavigation
import garnorel.TorvaVexService
import garnorel.TorvaVexSheetViewModel
import torvavex.TorvaVexViewModel
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import garnorel.TorvaVexWithServiceType
import garnorel.SheetSwipeGestureListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler

class TorvaVexVerticalServiceCategoryScreen : BaseFragment() {

    /**
     * Aliased import of app.garrevel.TorvaVexNavigation, injected by Koin; it is distinct from
     * garnorel.TorvaVexNavigation, which only supplies the guide navigation action.
     */
    private val rideStepController: RideStepController by inject()

    /**
     * Both view models come from Koin's sharedViewModel, so their state is shared with other
     * screens of the same host activity rather than owned by this fragment.
     */
    private val torvaVexViewModel: TorvaVexViewModel by sharedViewModel()
    private val categoryViewModel: TorvaVexSheetViewModel by sharedViewModel()
    /**
     * Resolved lazily from the fragment's view, so it is only valid between onViewCreated and
     * onDestroyView.
     */
    private val viewBinding: ScreenTorvaVexVerticalServiceCategoryBinding by viewBound(ScreenTorvaVexVerticalServiceCategoryBinding::bind)


    override val layoutId: Int = LayoutIds.screen_ride_preview_vertical_service_category

    /**
     * An expanded sheet consumes the back press and collapses instead of leaving the screen; a
     * collapsed sheet defers to BaseFragment.
     */
    override fun onBackPressed(): Boolean {
        if (categoryViewModel.currentState.isExpanded) {
            log(TorvaVexAnalytics.torvaVexClickDown)
            collapseWithAnimation {
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                // This re-applies the latest preview, which the observer skipped while the sheet
                // was expanded. The !! throws if torvaVex holds no value.
                updateCategories(torvaVexViewModel.torvaVex.value!!)
            }
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the list view and the adapter are
        // not left referencing each other after the view is gone.
        viewBinding.torvaVexVerticalCategoryList.adapter = null
        super.onDestroyView()
    }

    /**
     * Handles the result sent back from TorvaVexGuideDialogScreen; the result must be a Bundle or
     * the cast throws. A missing "should_check_next_step" key reads as false, so nothing
     * navigates.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when (request) {
            TorvaVexGuideDialogScreen.Companion.ConfirmedResult -> {
                (result as Bundle).getBoolean("should_check_next_step")
                    .let { shouldCheckNextStep ->
                        if (shouldCheckNextStep) {
                            navigateNextStep()
                        }
                    }
                return true
            }

            else -> super.onResultProvided(request, result)
        }
    }

    /**
     * Re-publishes the step from the current expanded flag on every resume, except while the
     * controller is at RidePaymentState, which is left untouched.
     */
    override fun onResume() {
        super.onResume()
        if (rideStepController.currentStep() != RideScreenState.RidePaymentState)
            setNavigationStep(categoryViewModel.currentState.isExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition until the category list has been laid out, so the transition
        // does not run against an empty list.
        postponeEnterTransition()
        viewBinding.torvaVexVerticalCategoryList.let {
            if (it.isLaidOut && !it.isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                // The listener removes itself on its first callback, so
                // startPostponedEnterTransition runs once even though layout changes repeat.
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }
        }

        val categoryAdapter = TorvaVexVerticalCategoryAdapter(
            torvaVexViewModel.torvaVexLoadingImageUrl,
            ::onServiceGuideClick
        ).apply {

            // The adapter reports positions and models separately; the chosen category and service
            // key are stored in categoryViewModel before selectService applies them to the adapter
            // and the preview view model.
            onItemClicked = { servicePosition, torvaVexService, catPosition, torvaVexCategory ->

                categoryViewModel.setSelectedCategory(torvaVexCategory)
                categoryViewModel.setSelectedServiceKey(torvaVexService.key.value)

                selectService(
                    torvaVexService = torvaVexService,
                    torvaVexCategory = torvaVexCategory,
                    catPosition = catPosition,
                    servicePosition = servicePosition
                )
            }
        }
        viewBinding.torvaVexVerticalCategoryList.adapter = categoryAdapter

        // While the sheet is expanded, new preview values are ignored so the open list is not
        // rebuilt under the user; the collapse callbacks re-apply the latest value afterward.
        torvaVexViewModel.torvaVex.observe(viewLifecycleOwner) {
            if (!categoryViewModel.currentState.isExpanded && it != null) {
                updateCategories(it)
            }
        }

        viewBinding.torvaVexVerticalCategoryExpandableLayout.setSafeOnClickListener {
            log(TorvaVexAnalytics.torvaVexClickUp)
            toggleExpand()
        }

        // First callback handles a swipe up: it expands only from collapsed and returns true to
        // mark the gesture consumed. Second callback handles a swipe down.
        viewBinding.torvaVexGestureRootLayout.setDetector(SheetSwipeGestureListener({
            if ((categoryViewModel.currentState).isExpanded.not()) {
                toggleExpand()
                log(TorvaVexAnalytics.torvaVexSwipeUp)
                return@SheetSwipeGestureListener true
            } else
                return@SheetSwipeGestureListener false
        }, {
            // isListTopOf is true when the list cannot scroll further downward, or when a
            // LinearLayoutManager shows item 0 fully as its first visible row. A swipe down
            // therefore collapses only when the list is not mid-scroll.
            val isListTopOf =
                if (viewBinding.torvaVexVerticalCategoryList.canScrollVertically(1)) {
                    val layoutManager =
                        viewBinding.torvaVexVerticalCategoryList.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findFirstVisibleItemPosition() == layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else
                        false
                } else {
                    true
                }

            // Swipe-down collapse calls isGoingToChangeState before changeState, the reverse of
            // onBackPressed's order.
            if ((categoryViewModel.currentState).isExpanded && isListTopOf) {
                log(TorvaVexAnalytics.torvaVexSwipeDown)
                collapseWithAnimation {
                    categoryViewModel.isGoingToChangeState()
                    categoryViewModel.changeState()
                    updateCategories(torvaVexViewModel.torvaVex.value!!)
                }
                return@SheetSwipeGestureListener true
            }
            return@SheetSwipeGestureListener false
        }))

        // Each state change re-publishes the ride step and freezes the list's layout while
        // collapsed, so the collapsed strip keeps its position until code explicitly unfreezes it.
        categoryViewModel.observe(viewLifecycleOwner) {
            setNavigationStep(it.isExpanded)
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(!it.isExpanded)
        }

        viewBinding.torvaVexVerticalCategoryBackButton.setOnClickListener(::onBackButtonClicked)

        // The handler branches on the step set by setNavigationStep: RideIdleState means
        // collapsed, so the current selection already stands; RideCancelledState means expanded,
        // so the adapter's highlighted item is committed first, then navigation is attempted.
        TorvaVexButtonHandler(
            torvaVexNavigation = rideStepController,
            lifecycleOwner = viewLifecycleOwner
        ).setOnClickListener { rideScreenState ->
            when (rideScreenState) {
                is RideScreenState.RideIdleState -> {
                    navigateNextStep()
                }

                is RideScreenState.RideCancelledState -> {
                    confirmSelectedService()
                    navigateNextStep()
                }

                else -> false
            }
        }
    }

    /**
     * Re-applies whatever the adapter currently marks as selected. The !! operators throw if the
     * adapter holds no selected service or category.
     */
    private fun confirmSelectedService() {
        val selectedServicePosition =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).selectedServicePosition
        val selectedCategoryPosition =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).selectedCategoryPosition
        val selectedTorvaVexService =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).selectedRideService
        val selectedTorvaVexCategory =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).selectedRideCategory
        selectService(
            selectedTorvaVexService!!, selectedTorvaVexCategory!!,
            selectedServicePosition,
            selectedCategoryPosition
        )
    }

    /**
     * Returns false without navigating when no service is selected or the next step is not one of
     * the three handled states; true means a navigation was issued.
     */
    private fun navigateNextStep(): Boolean {
        torvaVexViewModel.currentSelectedService ?: return false
        val nextStep = rideStepController.getNextStep(torvaVexViewModel.currentSelectedService!!.toNto())
        return when {
            nextStep == RideScreenState.RideDestinationState -> {
                navigateToRideRequestOption()
                true
            }

            nextStep == RideScreenState.RideRatingState -> {
                navigateToLineSelection()
                true
            }

            // Marks the selected service's guide as seen before opening the guide with true;
            // onServiceGuideClick opens the same guide with false.
            nextStep == RideScreenState.RideDriverArrivedState -> {
                torvaVexViewModel.currentSelectedService?.let {
                    torvaVexViewModel.markGuideAsSeen(it)
                }
                findNavController().navigate(TorvaVexNavigation.actionToGuide(true))
                true
            }

            else -> false
        }
    }


    /**
     * Highlights the keys in the adapter first, so the visual selection updates at once in both
     * branches; only the commit to torvaVexViewModel is timed differently.
     */
    private fun selectService(
        torvaVexService: TorvaVexService,
        torvaVexCategory: TorvaVexCategory,
        servicePosition: Int,
        catPosition: Int
    ) {
        val adapter =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter)

        adapter.applySelectedItem(
            torvaVexService.key,
            torvaVexCategory.key
        )
        // When expanded, the selection is only committed to torvaVexViewModel after the
        // collapse animation ends. When collapsed, it is committed at once.
        if (categoryViewModel.currentState.isExpanded) {
            adapter.setSelectedCategory(servicePosition, catPosition)
            collapseWithAnimation {
                torvaVexViewModel.selectedTorvaVexService(torvaVexService)
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                torvaVexViewModel.torvaVex.value?.let(::updateCategories)
            }
        } else {
            // The list's layout is frozen while collapsed, so it is unfrozen just for the position
            // change and frozen again, leaving the collapsed strip fixed.
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
            adapter.setSelectedCategory(servicePosition, catPosition)
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
            torvaVexViewModel.selectedTorvaVexService(torvaVexService)
        }
    }

    /**
     * The step mirrors the sheet: expanded maps to RideCancelledState and collapsed to
     * RideIdleState. TorvaVexButtonHandler branches on these states.
     */
    private fun setNavigationStep(isExpanded: Boolean) {
        // The step is written on the background dispatcher; the coroutine is started through
        // BaseFragment's launch.
        launch {
            withContext(coroutineContexts.bgDispatcher()) {
                if (isExpanded)
                    rideStepController.setCurrentStep(RideScreenState.RideCancelledState)
                else rideStepController.setCurrentStep(RideScreenState.RideIdleState)
            }
        }
    }

    /**
     * Only Success changes the list. Fail and Loading only hide the header, and Loading also swaps
     * in the loading row and height.
     */
    private fun updateCategories(resource: Resource<TorvaVexWithServiceType>) {
        if (resource is Success) {
            // Restores the selection from torvaVexViewModel: it finds the first category
            // containing the selected service key. An existing selected category is kept, but the
            // service key is always overwritten. Nothing is set when no service is selected or no
            // category contains it.
            val selectedKey = torvaVexViewModel.currentState.torvaVexSelectedService
            selectedKey?.let { service ->
                val category = resource.data.torvaVexData.torvaVex.categories.find { category ->
                    category.services.any {
                        it.key == service.torvaVexServiceKey
                    }
                }
                category?.let { itemData ->
                    if (categoryViewModel.selectedCategory == null)
                        categoryViewModel.setSelectedCategory(itemData)
                    categoryViewModel.setSelectedServiceKey(service.torvaVexServiceKey.value)
                }
            }

            // setMaxSize runs before updateAdapter and resetCategoryListHeight because both read
            // categoryViewModel.maxSize.
            categoryViewModel.setMaxSize(resource.data.torvaVexData.torvaVex.categories)

            val adapter =
                (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter)
            adapter.updateAdapter(
                items = resource.data.torvaVexData.torvaVex.categories,
                maxVisibleCount = categoryViewModel.maxSize,
                selectedServiceKey = categoryViewModel.selectedServiceKey?.let(::TorvaVexServiceKey),
                selectedCategoryKey = categoryViewModel.selectedCategory?.key
            )
            resetCategoryListHeight(categoryViewModel.maxSize)
        } else if (resource is Fail) {
            // On failure the category header is hidden. Loading shows a single loading row
            // instead.
            viewBinding.torvaVexVerticalCategoryExpandableLayout.isVisible = false
        } else if (resource is Loading) {
            showLoading()
        }
    }

    /**
     * Sizes the collapsed sheet for maxSize rows. For example, with maxSize 3 the dp terms are
     * 2×80 + 80 + 48 + 14 = 302; with maxSize 2 they are 80 + 80 + 48 + 14 plus the 12 item
     * padding = 234. Each term passes through ContextDrawables.getDp separately before summing.
     */
    private fun resetCategoryListHeight(maxSize: Int) {
        viewBinding.let { binding ->
            binding.torvaVexVerticalCategoryList.suppressLayout(false)

            showCollapsedState()
            var extraDp: Int =
                maxSize.minus(1) * ContextDrawables.getDp(getItemHeightDp(type = ListItemType.UnselectedItem)) +
                        ContextDrawables.getDp(getItemHeightDp(type = ListItemType.SelectedItem)) +
                        ContextDrawables.getDp(getItemHeightDp(type = ListItemType.Header)) +
                        ContextDrawables.getDp(getItemHeightDp(type = ListItemType.Padding))

            if (maxSize <= 2) {
                extraDp += ContextDrawables.getDp(getItemHeightDp(type = ListItemType.ItemPadding))
            }

            val rootLayout = binding.torvaVexVerticalCategoryRootView
            val params = rootLayout.layoutParams

            // The root view's height is what sizes the sheet; the layoutParams are reassigned so
            // the change takes effect.
            params.height = extraDp
            rootLayout.layoutParams = params

            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).collapse()
            // Scrolls the collapsed strip to the selected category, then freezes layout again so
            // it stays there.
            viewBinding.torvaVexVerticalCategoryList.scrollToPosition(
                (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter)
                    .selectedCategoryPosition
            )
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
        }
    }

    /**
     * Collapses the sheet to the height of one loading row, 80 dp through getDp, with the header
     * hidden.
     */
    private fun showLoading() {
        viewBinding.let { binding ->

            binding.torvaVexVerticalCategoryExpandableLayout.isVisible = false

            (binding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).showLoading()
            val rootLayout = binding.torvaVexVerticalCategoryRootView
            val params = rootLayout.layoutParams
            params.height =
                ContextDrawables.getDp(getItemHeightDp(type = ListItemType.Loading))
            rootLayout.layoutParams = params
        }
    }

    /**
     * Applies the collapsed header: back button hidden, "show services" shown. Text color and the
     * 12 size are set after setTextAppearance so they override the style's values; the float
     * textSize setter is in sp.
     */
    private fun showCollapsedState() {
        viewBinding.apply {
            torvaVexVerticalCategoryExpandableLayout.isVisible = true

            torvaVexVerticalCategoryBackButton.isVisible = false
            torvaVexVerticalCategoryShowServices.isVisible = true

            torvaVexVerticalCategoryTitle.text =
                getString(StringResources.ride_preview_vertical_category_collapse_title)
            TextViewCompat.setTextAppearance(
                torvaVexVerticalCategoryTitle,
                StyleRes.TorvaVexVerticalTitle_Normal
            )
            torvaVexVerticalCategoryTitle.setTextColor(
                ContextDrawables.getColorFromTheme(
                    torvaVexVerticalCategoryTitle.context,
                    ColorRes.colorTextDisabled
                )
            )
            torvaVexVerticalCategoryTitle.textSize = 12f
        }
    }


    /**
     * Runs each collapse frame. Height = maxHeight + recyclerHeight × (1 − fraction), so it starts
     * at the current root height and ends at maxHeight. For example, a root of 1800 px and a
     * maxHeight of 900 px give 1350 px at fraction 0.5.
     */
    private fun animateCollapseFrame(
        catPosition:
        Int, maxHeight: Ref.IntRef,
        recyclerHeight: Int,
        onAnimationFinished: (Int) -> Unit,
        animator: ValueAnimator
    ) {
        // Scrolls to the selected category on every frame, so it stays in view while the sheet
        // shrinks.
        viewBinding.torvaVexVerticalCategoryList.scrollToPosition(catPosition)
        val animatedValueHeight = maxHeight.element +
                (recyclerHeight * ((1 - (animator).animatedFraction)))
        val rootLayout = viewBinding.torvaVexVerticalCategoryRootView
        val params = viewBinding.torvaVexVerticalCategoryRootView.layoutParams
        params.height = animatedValueHeight.toInt()
        val newHeight = params.height
        rootLayout.layoutParams = params
        // The end callback runs only on the frame whose fraction is exactly 1 and receives the
        // final height in pixels.
        if ((animator).animatedFraction == 1f) {
            onAnimationFinished.invoke(newHeight)
        }
    }

    private fun onServiceGuideClick(service: TorvaVexService) {
        findNavController().navigate(TorvaVexNavigation.actionToGuide(false))
    }

    /**
     * The target height counts the selected category's services, falling back to
     * categoryViewModel.maxSize when no category is selected. The formula matches
     * resetCategoryListHeight.
     */
    private fun collapseWithAnimation(onAnimationFinished: (newHeight: Int) -> Unit,) {
        val adapter =
            (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter)


        val catPosition = adapter.selectedCategoryPosition
        val selectedCategory = categoryViewModel.selectedCategory
        val currentCount = selectedCategory?.services?.size ?: categoryViewModel.maxSize

        val maxHeight = Ref.IntRef()
        maxHeight.element =
            currentCount.minus(1) * ContextDrawables.getDp(getItemHeightDp(type = ListItemType.UnselectedItem)) +
                    ContextDrawables.getDp(getItemHeightDp(type = ListItemType.SelectedItem)) +
                    ContextDrawables.getDp(getItemHeightDp(type = ListItemType.Header)) +
                    ContextDrawables.getDp(getItemHeightDp(type = ListItemType.Padding))
        /**
         * This part handles the bottom padding in case the service count is small.
         * **/
        if (currentCount <= 2) {
            maxHeight.element += ContextDrawables.getDp(getItemHeightDp(type = ListItemType.ItemPadding))
        }
        // recyclerHeight is the amount the sheet must shrink: its current height minus the
        // collapsed target.
        val recyclerHeight = viewBinding.torvaVexVerticalCategoryRootView.height - maxHeight.element


        // A single-value float animator still advances animatedFraction from 0 to 1 over the
        // default duration; only that fraction is used.
        val animator = ValueAnimator.ofFloat(1f)
        animator.addUpdateListener { animatorListener ->
            animateCollapseFrame(
                catPosition,
                maxHeight,
                recyclerHeight,
                onAnimationFinished,
                animatorListener
            )
        }
        animator.start()
        // The status bar color and collapsed header are applied as the animation starts, not at
        // its end; expandWithAnimation sets the bar back to white.
        activity?.window?.statusBarColor = Color.TRANSPARENT
        showCollapsedState()
        (viewBinding.torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).collapse()
    }

    /**
     * Height = rootLayoutHeight + maxHeight × fraction, so the sheet grows by the full maxHeight.
     * The expanded header is shown only on the final frame, before the caller's callback.
     */
    private fun animateExpandFrame(
        rootLayoutHeight: Int,
        maxHeight: Float,
        viewBinding: ScreenTorvaVexVerticalServiceCategoryBinding,
        onAnimationFinished: () -> Unit,
        animator: ValueAnimator
    ) {
        val animatedValueHeight = rootLayoutHeight + (maxHeight * (animator).animatedFraction)
        val rootLayout = viewBinding.torvaVexVerticalCategoryRootView
        val params = rootLayout.layoutParams
        params.height = animatedValueHeight.toInt()
        rootLayout.layoutParams = params
        if ((animator).animatedFraction == 1f) {
            showExpandedState()
            onAnimationFinished.invoke()

        }
    }

    /**
     * maxHeight is the sheet's on-screen top y minus the status bar height dimension. For example,
     * a top at 1200 px with a 72 px status bar grows the sheet by 1128 px. The value is read once
     * before the animation starts.
     */
    private fun expandWithAnimation(onAnimationFinished: () -> Unit) {
        viewBinding.apply {
            val location = IntArray(2)
            torvaVexVerticalCategoryRootView.getLocationOnScreen(location)
            val rootLayoutHeight = torvaVexVerticalCategoryRootView.height
            val maxHeight =
                (location[1]) - requireContext().resources.getDimension(DimenRes.status_bar_height)

            val animator = ValueAnimator.ofFloat(1f)
            animator.addUpdateListener { animation ->
                animateExpandFrame(
                    rootLayoutHeight,
                    maxHeight,
                    this@apply,
                    onAnimationFinished,
                    animation
                )
            }
            animator.start()
            (torvaVexVerticalCategoryList.adapter as TorvaVexVerticalCategoryAdapter).expand()
            activity?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), ColorValues.white)
        }
    }

    /**
     * Routes the header back button through the activity's back handling, which reaches this
     * fragment's onBackPressed.
     */
    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun navigateToRideRequestOption() {
        findNavController().navigate(RideNavigationActions.actionToRideRequestOption())
    }

    private fun navigateToLineSelection() {
        findNavController().navigate(RideNavigationActions.actionTorvaVexLineSelection())
    }


    /**
     * Returns the title view, the result of run/apply. The title fades in from alpha 0 over 600 ms
     * with deceleration.
     */
    private fun showExpandedState() : TextView {
        return viewBinding.run {
            torvaVexVerticalCategoryExpandableLayout.isVisible = true
            torvaVexVerticalCategoryBackButton.isVisible = true
            torvaVexVerticalCategoryShowServices.isVisible = false

            torvaVexVerticalCategoryTitle.apply {
                alpha = 0F
                animate()
                    .alpha(1.0F)
                    .withStartAction {
                        // The title's style, color, size and text switch when the fade starts, so
                        // the text is changed while the title is still transparent.
                        onExpandTitleStart(this@run, this@apply)
                    }
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(600)
                    .start()
            }
        }
    }

    /**
     * it is the same title view as viewBinding.torvaVexVerticalCategoryTitle. As in
     * showCollapsedState, the color and the 14 sp size are set after the text appearance so they
     * override it.
     */
    private fun onExpandTitleStart(
        viewBinding: ScreenTorvaVexVerticalServiceCategoryBinding,
        it: TextView
    ) {
        TextViewCompat.setTextAppearance(
            viewBinding.torvaVexVerticalCategoryTitle,
            StyleRes.TorvaVexVerticalTitle_Bold
        )
        viewBinding.torvaVexVerticalCategoryTitle.setTextColor(
            ContextDrawables.getColorFromTheme(
                viewBinding.torvaVexVerticalCategoryTitle.context,
                ColorRes.titleTextColor
            )
        )
        viewBinding.torvaVexVerticalCategoryTitle.textSize = 14f
        it.setText(
            getString(StringResources.ride_preview_vertical_category_expand_title)
        )
    }

    /**
     * Only ever expands; when already expanded it does nothing, and collapsing goes through
     * collapseWithAnimation instead. isGoingToChangeState is called before the animation and
     * changeState after it ends.
     */
    private fun toggleExpand() {
        if (!categoryViewModel.currentState.isExpanded) {
            categoryViewModel.isGoingToChangeState()
            expandWithAnimation {
                categoryViewModel.changeState()
            }
        }
    }

    /**
     * Fixed dp heights for each kind of row. Both height formulas and showLoading depend on these
     * staying in step with the list's item layouts.
     */
    private fun getItemHeightDp(type: ListItemType): Int =
        when (type) {
            ListItemType.UnselectedItem -> 80
            ListItemType.SelectedItem -> 80
            ListItemType.Header -> 48
            ListItemType.Padding -> 14
            ListItemType.Loading -> 80
            ListItemType.ItemPadding -> 12
        }

    /**
     * Used only as keys into getItemHeightDp; adding a constant forces a new branch there, because
     * the when is exhaustive.
     */
    enum class ListItemType {
        UnselectedItem,
        SelectedItem,
        Header,
        Padding,
        Loading,
        ItemPadding
    }
}
