/*
 * EvvoMexScreen is a fragment nested in a SelectDestinationScreen that runs a bottom sheet with a
 * search box and two modes. EvvoMex mode lists suggested rides and favorites, and Destination mode
 * hides the list and shows a confirm button. The mode is held in currentMode and changed only
 * through applyMode; map touches, the view model's evvoMexState flow and an "editingNumber"
 * argument (which forces Destination) all lead into it. Item updates, peek height and full height
 * are all computed from measured view heights, so much of the work is deferred until the relevant
 * views are laid out. Selections, confirmations and searches are passed on to the parent screen or
 * its NavController.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics2.log
import app.resources7.ColorRes
import app.resources7.Colors
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.resources7.StringResources
import app.resources7.selectDestinationEvent
import app.resources7.tapSearchBoxEvent
import app.search.navigation.navigateToSearch
import app.pririmex.toEvvoMexNto
import app.text2.toLocaleOrdinal
import app.util2.getImperativeUiDp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalrerex.cartographer.LatLng
import directions.DestinationNavigationDirections
import expandable.bottomsheet.ExpandableBottomSheetHandler
import feedback.FeedbackViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import rideevents.addFavoriteInEvvoMex
import rideevents.selectDestinationFromEvvoMex
import clicks.setSafeOnClickListener
import evvomex.DestinationBottomSheetViewModel
import evvomex.EmptyEvvoMexModel
import evvomex.EvvoMex
import evvomex.EvvoMexAdapter
import evvomex.EvvoMexAdapterModel
import evvomex.EvvoMexFavoriteItem
import evvomex.EvvoMexHeaderModel
import evvomex.EvvoMexRecyclerHelper
import evvomex.EvvoMexSuggestion
import evvomex.destinationPageConfirm
import evvomex.destinationPageSearchTap
import evvomex.destinationPageView
import evvomex.evvoMexSearchTap
import evvomex.evvoMexSelectDestination
import evvomex.evvoMexSelectFavorite
import taxi.tap30.Favorite
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.LayoutSmartpreviewBottomsheetBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenSmartPreviewContentBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.destination.SelectDestinationScreen
import app.extensions.getColorFromTheme
import app.ui.input.gone
import app.ui.input.visible

class EvvoMexScreen : BaseFragment() {

  private val viewBinding: ScreenSmartPreviewContentBinding by viewBound {
    ScreenSmartPreviewContentBinding.bind(it)
  }
  private val bottomSheetViewBinding: LayoutSmartpreviewBottomsheetBinding by viewBound {
    LayoutSmartpreviewBottomsheetBinding.bind(it)
  }

  private val evvoMexViewModel: DestinationBottomSheetViewModel by viewModel()
  private val mapViewModel: HomeMapState by sharedViewModel()
  /**
   * Koin's inject is lazy, so the container is built on first use in observeAddressSelection, with
   * this fragment and the shared map state's cameraIdled LiveData turned into a Flow as
   * parameters.
   */
  private val nearbyContainer: NearbyContainer by inject {
    parametersOf(this, mapViewModel.cameraIdled.asFlow())
  }
  private val feedbackViewModel: FeedbackViewModel by inject()

  private val headerDp = getImperativeUiDp(165)
  /**
   * Subtracted as a fixed allowance in isContentTallerThanScreen and calcMaxHeight.
   */
  private val handleDp = getImperativeUiDp(110)

  /**
   * Read only by setupFullHeight and setupPeekHeight: expanding leaves SLIDING behind so that the
   * next collapse knows to reset the adapter's open percentage.
   */
  enum class SheetState { Collapsed, Expanded, SLIDING }

  private val itemUpdater = EvvoMexRecyclerHelper()

  /**
   * Read from the current arguments each time it is used.
   */
  private val initialMode: PreviewMode get() = if (isEditMode()) {
    PreviewMode.Destination
  } else {
    PreviewMode.EvvoMex
  }

  /**
   * Starts as EvvoMex whatever the arguments say, so the applyMode(initialMode) call in
   * setupBottomSheet only changes anything in edit mode.
   */
  private var currentMode = PreviewMode.EvvoMex
  private var sheetState = SheetState.Collapsed
  /**
   * Set by runWhenLaidOut once any view has finished a layout; it is never reset.
   */
  private var layoutDone = false
  /**
   * Becomes true on the first map touch and stays true; until then nearby addresses are not
   * written into the search box.
   */
  private var mapTouched = false
  /**
   * Holds the evvoMexState collector so onDestroyView can cancel it.
   */
  private var statusJob: Job? = null

  override fun getLayoutId() = LayoutIds.layout_evvomex_bottomsheet

  /**
   * Does nothing in edit mode. The sheet may go full screen only when the list is taller than the
   * available space, and the recycler is hidden when the adapter has no items.
   */
  private fun showEvvoMexMode(handler: ExpandableBottomSheetHandler) {
    with(viewBinding) {
      if (isEditMode()) return
      updateFullScreen(handler, isContentTallerThanScreen())
      updatePeekHeight(handler)

      if (getRecyclerAdapter().itemCount != 0) {
        evvoMexRecycler.visible()
        evvoMexRecycler.scrollToPosition(0)
      } else {
        evvoMexRecycler.gone()
      }

      evvoMexAddItemLayout.visible()
      updateBottomShadow(handler)
      evvoMexConfirmDestinationButton.gone()
    }
  }

  /**
   * Writing Destination to evvoMexState makes the collector in observeEvvoMexStatus call applyMode
   * again; that second call returns at once whenever currentMode is already Destination.
   */
  private fun showDestinationMode(handler: ExpandableBottomSheetHandler) {
    with(viewBinding) {
      evvoMexViewModel.evvoMexState.value = PreviewMode.Destination
      log(destinationPageView)
      updateBottomShadow(handler)
      setHeaderBackEnabled(false)
      evvoMexHeader.alpha = 0f
      evvoMexHandle.alpha = 1f
      evvoMexSearchComponent.alpha = 1f
      evvoMexRecycler.gone()
      evvoMexAddItemLayout.gone()
      evvoMexConfirmDestinationButton.visible()
      evvoMexConfirmDestinationButton.setSafeOnClickListener {
        submitDestination()
        log(selectDestinationEvent)
      }
      // getContentHeight reads measured heights, so the peek height is only pushed once the
      // container has a layout.
      evvoMexContainer.runWhenLaidOut {
        handler.updatePeekHeight(getContentHeight())
      }
    }
  }

  /**
   * The confirm button passes no location, while a favorite passes its own place, and the parent
   * screen receives whichever it is given.
   */
  private fun submitDestination(lng: LatLng? = null) {
    log(destinationPageConfirm)
    getDestinationScreen().submitDestinationPressed(lng)
  }

  /**
   * Throws if there is no parent fragment or the parent is not a SelectDestinationScreen.
   */
  fun getDestinationScreen() = requireParentFragment() as SelectDestinationScreen

  /**
   * setupRecycler must run before anything calls getRecyclerAdapter, because applyMode,
   * setupBottomSheetLayout and showLoadingItems all cast the recycler's adapter.
   */
  private fun setupBottomSheet(): ExpandableBottomSheetHandler {
    val handler = ExpandableBottomSheetHandler(
      viewLifecycleOwner,
      bottomSheetViewBinding.evvoMexBottomSheetScreenLayout
    )
    handler.updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    setupRecycler(handler)

    viewBinding.evvoMexHeaderBack.setOnClickListener {
      handler.updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    setupBottomSheetLayout(handler)

    // Refreshes the bottom shadow 400 ms later; nothing is scheduled if the view is already null.
    view?.postDelayed({ restoreSheetAfterLayout(handler) }, 400)

    applyMode(handler, initialMode)

    with(viewBinding) {
      evvoMexSearchComponent.setBoxClickListener { _ ->
        logSearchTap()
        navigateToSearch(isVoiceInput = false)
        log(tapSearchBoxEvent)
      }

      evvoMexSearchComponent.setOnVoiceClickListener {
        logSearchTap()
        navigateToSearch(isVoiceInput = true)
        log(tapSearchBoxEvent)
      }

      evvoMexAddItemLayout.setOnClickListener {
        log(addFavoriteInEvvoMex)
        with(getDestinationScreen()) {
          navigateToFavorite()
        }
      }
    }

    // Shows two placeholders until the view model delivers a state.
    showLoadingItems(handler)
    updateHandleVisibility()

    return handler
  }

  private fun logSearchTap() {
    if (currentMode == PreviewMode.EvvoMex) {
      log(evvoMexSearchTap)
    } else {
      log(destinationPageSearchTap)
    }
  }

  private fun restoreSheetAfterLayout(handler: ExpandableBottomSheetHandler) {
    // The delayed call can arrive after the fragment has been detached, so it stops there.
    if (!isAdded()) return
    updateBottomShadow(handler)
  }

  fun setHeaderBackEnabled(enabled: Boolean) {
    viewBinding.evvoMexHeaderBack.isEnabled = enabled
  }

  /**
   * force re-runs the show method for the current mode after items or layout have changed; without
   * it, a repeated mode is ignored.
   */
  private fun applyMode(
    handler: ExpandableBottomSheetHandler,
    mode: PreviewMode,
    force: Boolean = false
  ) {
    if (currentMode == mode && !force) return
    currentMode = mode
    when (mode) {
      PreviewMode.EvvoMex -> showEvvoMexMode(handler)
      PreviewMode.Destination -> showDestinationMode(handler)
    }
  }

  private fun updateHandleVisibility() {
    // INVISIBLE rather than GONE keeps the handle's space, so getTopOffset counts its height in
    // both modes.
    viewBinding.evvoMexHandle.visibility = if (isEditMode()) View.INVISIBLE else View.VISIBLE
  }

  private fun observeEvvoMexStatus(handler: ExpandableBottomSheetHandler) {
    // Collects in fragmentScope, not the view lifecycle, which is why the job is kept and
    // cancelled by hand.
    statusJob = fragmentScope.launch {
      evvoMexViewModel.evvoMexState.collect {
        applyMode(handler, it)
        if (it == PreviewMode.Destination) {
          showEmptyPreviews(handler)
        }
      }
    }
  }

  /**
   * Rebuilds the list, then recomputes full-screen eligibility and re-registers the sheet
   * callbacks, because the content height has changed.
   */
  private fun showSmartPreviews(
    handler: ExpandableBottomSheetHandler,
    smartPreviews: List<EvvoMex>,
    favoriteItems: List<Favorite>
  ) {

    val items = buildItemList(smartPreviews, favoriteItems)
    updateItems(items.toList(), handler)
    updateFullScreen(handler, isContentTallerThanScreen())
    setupBottomSheetLayout(handler)
  }

  /**
   * The helper receives the space left for the list. The open percentage is first set from the
   * pre-layout height check, and everything that depends on the new item heights runs after the
   * add-favorite row is laid out.
   */
  private fun updateItems(
    items: List<EvvoMexAdapterModel>,
    handler: ExpandableBottomSheetHandler
  ) {
    val recycler = viewBinding.evvoMexRecycler
    itemUpdater.updateItems(viewBinding.evvoMexRecycler, items, getRecyclerAvailableHeight())

    val adapter = recycler.adapter as EvvoMexAdapter
    val selectionCount = adapter.selectableItems().size
    if (isContentTallerThanScreen()) {
      adapter.updateOpenPercentage(1f)
    } else {
      adapter.updateOpenPercentage(0f)
    }

    // Inside this callback the recycler height, peek height and mode views are recomputed in that
    // order, the mode re-apply is forced, and the open percentage is reset to 0.
    viewBinding.evvoMexAddFavoriteContainer.runWhenLaidOut {
      itemUpdater.updateRecyclerViewHeight(
        viewBinding.evvoMexRecycler,
        getRecyclerAvailableHeight(),
        isContentTallerThanScreen()
      )
      updatePeekHeight(handler)
      recycler.scheduleLayoutAnimation()
      applyMode(handler, currentMode, true)

      (recycler.adapter as EvvoMexAdapter).updateOpenPercentage(0f)
      recycler.layoutAnimation.animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}
      })
    }
  }

  private fun updatePeekHeight(handler: ExpandableBottomSheetHandler) {
    handler.updatePeekHeight(getPeekHeight())
  }

  /**
   * Called on every sheet slide callback and after the delayed post, so the shadow follows both
   * scrolling and dragging.
   */
  private fun updateBottomShadow(handler: ExpandableBottomSheetHandler) {
    if (currentMode == PreviewMode.EvvoMex) {
      // The shadow is only needed while the add-favorite row is scrolled out of sight
      bottomSheetViewBinding.evvoMexBottomShadow?.visibility =
        if (viewBinding.evvoMexAddItemLayout.getGlobalVisibleRect(
            Rect()
          )
        ) {
          View.GONE
        } else {
          View.VISIBLE
        }

      // The shadow fades as the sheet opens; a slide amount of 0.25 gives alpha 0.75.
      bottomSheetViewBinding.evvoMexBottomShadow?.alpha = 1 - handler.slideAmount()
    } else {
      bottomSheetViewBinding.evvoMexBottomShadow?.gone()
    }
  }

  /**
   * Full screen is never allowed in Destination mode, even if the content is tall.
   */
  private fun updateFullScreen(handler: ExpandableBottomSheetHandler, fullScreen: Boolean) {
    handler.updateIsFullScreen(fullScreen && currentMode == PreviewMode.EvvoMex)
  }

  /**
   * Outside the expanded state both separators are hidden. When expanded, the divider shows while
   * more rows lie below, and the header shadow shows while rows lie above and the list overflows.
   */
  private fun updateDividerVisibility(handler: ExpandableBottomSheetHandler) {
    val binding = viewBinding
    if (handler.currentState() != BottomSheetBehavior.STATE_EXPANDED) {
      binding.evvoMexHeaderShadow.gone()
      binding.evvoMexAddDestDivider.gone()
      return
    }

    if (binding.evvoMexRecycler.canScrollVertically(1)) {
      binding.evvoMexAddDestDivider.visible()
    } else {
      binding.evvoMexAddDestDivider.gone()
    }

    if (binding.evvoMexRecycler.canScrollVertically(-1) && handler.currentState() ==
      BottomSheetBehavior.STATE_EXPANDED &&
      isContentTallerThanScreen()
    ) {
      binding.evvoMexHeaderShadow.visible()
    } else {
      binding.evvoMexHeaderShadow.gone()
    }
  }

  private fun setupRecycler(handler: ExpandableBottomSheetHandler) {
    (viewBinding.evvoMexRecycler.itemAnimator as? SimpleItemAnimator)?.apply {
      changeDuration = 20L
      moveDuration = 20L
      removeDuration = 20L
      addDuration = 20L
    }

    // The callback runs for each tapped item; headers and placeholders match neither branch and
    // only trigger the first log.
    viewBinding.evvoMexRecycler.adapter = EvvoMexAdapter(
      viewBinding.evvoMexRecycler
    ) {
      log(selectDestinationFromEvvoMex)

      when (it) {
        is EvvoMexSuggestion -> {
          log(evvoMexSelectDestination)

          logFeedback(it)

          // Suggestions marked skipPreview bypass the preview and open the direct ride request
          // through the parent's NavController, using the converted suggestion. Otherwise the
          // parent receives the origin and destination locations.
          if (it.suggestion.skipPreview) {
            getDestinationScreen().findNavController().navigate(
              DestinationNavigationDirections.actionDestinationToDirectRideRequest(
                it.suggestion.toEvvoMexNto()
              )
            )
          } else {
            getDestinationScreen().rideSelected(
              it.suggestion.origin.location,
              it.suggestion.destination.location
            )
          }
        }

        is EvvoMexFavoriteItem -> {
          log(evvoMexSelectFavorite)

          logFeedback(it)
          submitDestination(it.favoriteItem.place.location.toLatLng())
        }
      }
    }

    viewBinding.evvoMexRecycler.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        // Any scroll can change whether rows lie above or below, so the separators are
        // re-evaluated.
        override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recycler, dx, dy)
          updateDividerVisibility(handler)
        }
      }
    )
  }

  /**
   * Records a positive feedback for the tapped item. A suggestion with a null id sends nothing,
   * and a favorite sends its id as a string.
   */
  private fun logFeedback(item: EvvoMexAdapterModel) {
    when (item) {
      is EvvoMexSuggestion -> item.suggestion.id?.let {
        feedbackViewModel.feedbackOccurs(
          SuggestionFeedback(
            it,
            SuggestionFeedback.UserFeedback.YES,
            SuggestionFeedback.FeedbackType.DESTINATION_SUGGESTION
          )
        )
      }

      is EvvoMexFavoriteItem -> feedbackViewModel.feedbackOccurs(
        SuggestionFeedback(
          item.favoriteItem.id.toString(),
          SuggestionFeedback.UserFeedback.YES,
          SuggestionFeedback.FeedbackType.FAVORITE_SUGGESTION
        )
      )
    }
  }

  /**
   * Each non-empty group is preceded by its own header, with suggestions first. For example, two
   * suggestions and one favorite give five entries (header, two suggestions, header, favorite),
   * and two empty inputs give an empty list.
   */
  private fun buildItemList(
    smartPreviews: List<EvvoMex>,
    favoriteItems: List<Favorite>
  ): MutableList<EvvoMexAdapterModel> {
    val itemsList = mutableListOf<EvvoMexAdapterModel>()

    if (smartPreviews.isNotEmpty()) {
      itemsList.add(
        EvvoMexHeaderModel(getString(StringResources.tapsi_suggestion))
      )
      itemsList.addAll(smartPreviews.map { EvvoMexSuggestion(it) })
    }

    if (favoriteItems.isNotEmpty()) {
      itemsList.add(
        EvvoMexHeaderModel(
          getString(StringResources.favorites_list_title)
        )
      )
      itemsList.addAll(favoriteItems.map { EvvoMexFavoriteItem(it) })
    }

    return itemsList
  }

  /**
   * Hands the search destination the container, text box and confirm button views, the map's
   * current location, the parent's params and whether voice input was chosen.
   */
  private fun navigateToSearch(isVoiceInput: Boolean) {
    val binding = viewBinding
    getNavController().navigateToSearch(
      binding.evvoMexContainer,
      binding.evvoMexSearchComponent.textBoxView(),
      binding.evvoMexConfirmDestinationButton,
      mapViewModel.currentLocation().toLatLng(),
      SearchFullScreenSource.Destination,
      getDestinationScreen().params(),
      isVoiceInput
    )
  }

  /**
   * Uses measured heights, so when the container is not settled it waits for one layout change,
   * removes the listener and tries again. The handler then receives four callbacks: one sets the
   * collapsed height, one the full height, one refreshes the separators, and one refreshes the
   * shadow and handle.
   */
  private fun setupBottomSheetLayout(handler: ExpandableBottomSheetHandler) {
    val container = viewBinding.evvoMexContainer
    if (container.isLaidOut && !container.isLayoutRequested) {
      handler.setLocked(isEditMode())
      updateFullScreen(handler, isContentTallerThanScreen())
      handler.setBottomSheetAnimation(
        { setupPeekHeight(handler) },
        { setupFullHeight() },
        { updateDividerVisibility(handler) },
        {
          updateBottomShadow(handler)
          updateHandleVisibility()
        }
      )
      updatePeekHeight(handler)
    } else {
      container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View?,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          v?.removeOnLayoutChangeListener(this)
          setupBottomSheetLayout(handler)
        }
      })
    }
  }

  /**
   * Sizes the content container when the sheet expands. hiddenPart is the screen height below the
   * visible bottom of the add-favorite row: a 2000 px screen and a row ending at 1800 give 200.
   */
  private fun setupFullHeight() {
    val targetFrameY = Rect()
    viewBinding.evvoMexAddItemLayout.getGlobalVisibleRect(targetFrameY)
    val hiddenPart = resources.displayMetrics.heightPixels - targetFrameY.bottom
    bottomSheetViewBinding.evvoMexContentContainer.apply {
      // For example, a container of 1500, hiddenPart 200 and handleDp 110 give 1190; if the
      // recycler is 1300 tall the height becomes the smaller of 1190 and the adapter's total
      // height, otherwise MATCH_PARENT.
      val maxAvailableHeight = calcMaxHeight(hiddenPart)
      layoutParams =
        layoutParams.apply {
          this.height =
            if (maxAvailableHeight < viewBinding.evvoMexRecycler.getHeight()) {
              getMaxContentHeight(hiddenPart)
            } else {
              ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    sheetState = SheetState.Expanded
    val adapter = viewBinding.evvoMexRecycler.adapter as EvvoMexAdapter
    adapter.run {
      updateOpenPercentage(openPercentageFor(1f))
    }

    // Left as SLIDING so that setupPeekHeight resets the open percentage on the next collapse.
    sheetState = SheetState.SLIDING
  }

  /**
   * Caps the height at the adapter's total item height: a limit of 1190 and a total of 900 give
   * 900.
   */
  private fun getMaxContentHeight(hiddenContentHeight: Int): Int {
    val contentHeight = calcMaxHeight(hiddenContentHeight)
    (viewBinding.evvoMexRecycler.adapter as EvvoMexAdapter).run {
      val total = this.totalHeight()
      return if (total > contentHeight) {
        contentHeight
      } else {
        total
      }
    }
  }

  /**
   * Shrinks the content container to the peek height. The adapter's open percentage is reset only
   * after an expansion has set SLIDING.
   */
  private fun setupPeekHeight(handler: ExpandableBottomSheetHandler) {
    val handlerHeight = getPeekHeight()
    bottomSheetViewBinding.evvoMexContentContainer.run {
      layoutParams =
        layoutParams.apply {
          height = handlerHeight
        }
    }
    if (sheetState == SheetState.SLIDING) {
      val adapter = viewBinding.evvoMexRecycler.adapter as EvvoMexAdapter
      adapter.run {
        updateOpenPercentage(openPercentageFor(0f))
      }
    }
    sheetState = SheetState.Collapsed
    handler.updatePeekHeight(handlerHeight)
  }

  private fun updateSheetBackground(isExpanded: Boolean, isFullScreen: Boolean) {
    with(viewBinding) {
      if (!isExpanded) {
        bottomSheetViewBinding.evvoMexBottomSheetScreenLayout
          .setBackgroundResource(DrawableResources.bottom_sheet_rounded_back)
        evvoMexSearchComponent.visible()
        return
      }
      if (isFullScreen) {
        bottomSheetViewBinding.evvoMexBottomSheetScreenLayout.setBackgroundResource(Colors.white)
        evvoMexSearchComponent.gone()
      } else {
        bottomSheetViewBinding.evvoMexBottomSheetScreenLayout
          .setBackgroundResource(DrawableResources.bottom_sheet_rounded_back)
        evvoMexSearchComponent.visible()
      }
    }
  }

  /**
   * With two or fewer selectable items the list never opens: 2 items give 0 for any value, while 3
   * items pass the value through.
   */
  private fun openPercentageFor(value: Float): Float = if ((
      getRecyclerAdapter().selectableItems().size <=
        2
      )
  ) {
    0f
  } else {
      value
    }
  /**
   * Height of everything above the list's rows; a margin counts as 0 when the view's layout params
   * carry no margins.
   */
  private fun getTopOffset() =
    with(viewBinding) {
      val topMargin = (evvoMexRecycler.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
      val headerMargin = (evvoMexHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
      evvoMexSearchComponent.height +
        evvoMexHandle.height +
        topMargin +
        headerMargin
    }
  /**
   * Fails if called before setupRecycler has set the adapter.
   */
  private fun getRecyclerAdapter() = viewBinding.evvoMexRecycler.adapter as EvvoMexAdapter

  fun getNavController() = getDestinationScreen().findNavController()

  private fun observeAddressSelection() {
    // Addresses that arrive before the first map touch, or that are null, are ignored.
    nearbyContainer.addObserver { nearbyState ->
      if (!mapTouched) return@addObserver
      nearbyState.address?.let { address -> setSearchAddress(address) }
    }
  }

  /**
   * Unlike nearby updates, an address coming back from search is shown even if the map was never
   * touched.
   */
  fun comeFromSearch(address: String) {
    setSearchAddress(address)
  }

  /**
   * Shows the address and switches the text to the theme's secondary text color, distinct from the
   * default prompt set in onViewCreated.
   */
  private fun setSearchAddress(address: String) {
    with(viewBinding) {
      with(evvoMexSearchComponent) {
        setAddress(address)
        changeSearchBoxTextColor(
          getColorFromTheme(context, ColorRes.colorTextSecondary)
        )
      }
    }
  }

  fun showLoadingItems(handler: ExpandableBottomSheetHandler) {
    // Placeholders are only shown in EvvoMex mode, since Destination mode hides the list.
    if (currentMode != PreviewMode.EvvoMex) return
    updateItems(arrayListOf(EmptyEvvoMexModel, EmptyEvvoMexModel), handler)
  }

  fun showEmptyPreviews(handler: ExpandableBottomSheetHandler) {
    // In EvvoMex mode this clears the list, which leaves the recycler hidden the next time
    // showEvvoMexMode runs.
    if (currentMode != PreviewMode.EvvoMex) return
    updateItems(arrayListOf(), handler)
  }

  private fun observeMapTouches(handler: ExpandableBottomSheetHandler) {
    mapViewModel.apply {
      // Observed with the view lifecycle, so touches stop being delivered once the view is
      // destroyed.
      mapTouchEvents.observe(viewLifecycleOwner) { touched ->
        onMapTouch(handler, touched)
      }
    }
  }

  private fun onMapTouch(
    handler: ExpandableBottomSheetHandler,
    touched: Boolean
  ) {
    // Only true events count. The switch to Destination happens only while the sheet rests
    // collapsed or expanded, not during a drag or settle, and does nothing if Destination is
    // already shown.
    if (!touched) return
    mapTouched = true

    val currentState = handler.currentState()
    if (currentMode != PreviewMode.Destination &&
      (
        currentState == BottomSheetBehavior.STATE_COLLAPSED ||
          currentState == BottomSheetBehavior.STATE_EXPANDED
        )
    ) {
      applyMode(handler, PreviewMode.Destination)
    }
  }

  /**
   * Space for rows is the container height minus handleDp, the top offset and the add-favorite
   * container. For example, 1500 − 110 − 300 − 150 = 940, so an adapter total of 940 or more
   * counts as taller.
   */
  private fun isContentTallerThanScreen(): Boolean {
    val contentHeight =
      bottomSheetViewBinding.evvoMexContentContainer.getHeight() - handleDp - getTopOffset() -
        viewBinding.evvoMexAddFavoriteContainer.getHeight()
    return getRecyclerAdapter().totalHeight() >= contentHeight
  }

  /**
   * The fixed 16 dp is extra room below the visible content.
   */
  private fun getPeekHeight() = getTopOffset() + getContentHeight() + getImperativeUiDp(16)

  /**
   * Until the previews succeed a fixed 120 dp is used. With no selectable item only the add row is
   * shown, and with one item the add row plus that item. With two or more, the first item is shown
   * in full plus 40% of its height: a 200 px item gives 200 + 80 = 280.
   */
  private fun getContentHeight() = with(viewBinding) {
    val selectable = getRecyclerAdapter().realSelectableItems()
    if ((evvoMexViewModel.currentState.smartPreviews !is Success)) {
      getImperativeUiDp(120)
    } else if (selectable.size == 0) {
      evvoMexAddItemLayout.getHeight()
    } else if (selectable.size == 1) {
      evvoMexAddItemLayout.getHeight() + getRecyclerAdapter()
        .getTotalHeightForItem(selectable[0], false)
    } else {
      getRecyclerAdapter().getTotalHeightForItem(
        selectable[0],
        false
      ) + (
        getRecyclerAdapter().getTotalHeightForItem(
          selectable[0],
          false
        ) *
          0.4f
        ).toInt()
    }
  }

  /**
   * Space left for the recycler once everything above it, the add-favorite container and the
   * divider are taken away.
   */
  private fun getRecyclerAvailableHeight() = with(viewBinding) {
    bottomSheetViewBinding.evvoMexContentContainer.getHeight() - getTopOffset() -
      evvoMexAddFavoriteContainer.getHeight() - evvoMexAddDestDivider.getHeight()
  }

  /**
   * For example, a container of 1500, a hidden height of 200 and handleDp 110 give 1190.
   */
  private fun calcMaxHeight(hiddenContentHeight: Int): Int {
    return bottomSheetViewBinding.evvoMexContentContainer.getHeight() - hiddenContentHeight -
      handleDp
  }

  private fun isEditMode(): Boolean {
    return getEditingNumber() != null
  }

  fun getEditingNumber(): Int? {
    // A missing key reads as -1, and values below 1 become null, so only 1 or more means edit
    // mode; null arguments also give null.
    return arguments?.getInt("editingNumber", -1)?.takeIf { it >= 1 }
  }

  private fun updateConfirmButtonTitle() {
    // Editing number 1 keeps the default button text; for example, 2 gives the edit title with the
    // localized ordinal of 2.
    getEditingNumber()?.takeIf { it > 1 }?.let { editingNumber ->
      viewBinding.evvoMexConfirmDestinationButton.text = getString(
        StringResources.destination_edit_title,
        editingNumber.toLocaleOrdinal()
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The sheet must be set up first, because every observer below uses the returned handler.
    val handler = setupBottomSheet()

    if (isEditMode()) {
      showDestinationMode(handler)
    }

    evvoMexViewModel
      .observe(viewLifecycleOwner) { state ->
        when (val smartPreviews = state.smartPreviews) {
          is Success -> {
            // After a success the current mode is re-applied with force, so its views adjust to
            // the new item heights.
            showSmartPreviews(
              handler,
              smartPreviews.data,
              state.favorites
            )
            applyMode(handler, currentMode, true)
          }
          is Fail -> {
            // On failure, the EvvoMex mode view stays or is restored in edit mode, and favorites
            // are still listed under their own header.
            showEmptyPreviews(handler)
            applyMode(handler, initialMode)
            showSmartPreviews(
              handler,
              arrayListOf(),
              state.favorites
            )
          }
          is Loading -> {
            showLoadingItems(handler)
          }
          IdleState -> {
          }
        }
      }

    feedbackViewModel.observe(viewLifecycleOwner) {}

    with(viewBinding) {
      // Default prompt text, replaced later by setSearchAddress.
      evvoMexSearchComponent.setAddress(getString(StringResources.where_would_you_go))
      evvoMexSearchComponent.setHasIcon(true)
    }

    observeMapTouches(handler)
    observeEvvoMexStatus(handler)
    observeAddressSelection()

    updateConfirmButtonTitle()

    viewBinding.run {
      // getTopOffset reads the search component's height, so the peek height waits for its first
      // layout when needed.
      if (evvoMexSearchComponent.isLaidOut && !evvoMexSearchComponent.isLayoutRequested) {
        updatePeekHeight(handler)
      } else {
        evvoMexSearchComponent.addOnLayoutChangeListener(
          object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              v: View?,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
            ) {
              v?.removeOnLayoutChangeListener(this)
              updatePeekHeight(handler)
            }
          }
        )
      }
    }
  }

  /**
   * layoutDone is shared by every view in this fragment; an action still runs at once only when
   * this view has completed a layout, otherwise it waits for the next layout pass.
   */
  private fun View.runWhenLaidOut(action: () -> Unit) {
    if (layoutDone && isLaidOut && !isLayoutRequested) {
      action()
    } else {
      if (isLaidOut && !isLayoutRequested) {
        layoutDone = true
        action()
      } else {
        // The listener removes itself, so the action runs once, on the first layout change.
        addOnLayoutChangeListener(
          object : View.OnLayoutChangeListener {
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
              layoutDone = true
              action()
            }
          }
        )
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    statusJob?.cancel()
  }

  override fun onBackPressed(): Boolean {
    // While the header back button is enabled, Back collapses the sheet through its click listener
    // and consumes the event; Destination mode disables it, so Back falls through there.
    return if (viewBinding.evvoMexHeaderBack.isEnabled) {
      viewBinding.evvoMexHeaderBack.callOnClick()
      true
    } else {
      super.onBackPressed()
    }
  }

  companion object {
    /**
     * Replaces any existing arguments with a bundle that holds only editingNumber. Because
     * initialMode and isEditMode read arguments on each call, they reflect the new value from then
     * on.
     */
    fun updateBundleForEditDestination(
      evvoMexScreen: EvvoMexScreen,
      editingNumber: Int
    ) {
      evvoMexScreen.arguments = Bundle().apply {
        putInt("editingNumber", editingNumber)
      }
    }
  }
}
