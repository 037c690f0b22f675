/*
 * Shows ride categories as horizontal pages in a ViewPager2, with a tab strip RecyclerView kept in
 * step with it, and drives both from the activity-shared view model's torvaVex LiveData. Loading
 * shows a shimmer, Success binds the categories, and Fail hides both layouts. bindCategories
 * restores the selected category and service, then rebinds both adapters while click handlers and
 * the page callback are detached. It positions the pager and tabs and reattaches the handlers
 * last. A settled page reports its category and service to the view model. The next-step button
 * and a confirmed guide result both go through proceedToNextStep.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics2.log
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import garnorel.TorvaVexAnalytics
import garnorel.TorvaVexCategory
import garnorel.TorvaVexFragmentDirections
import garnorel.TorvaVexTabTracker
import torvavex.TorvaVexViewModel
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import app.state.Loading
import app.state.Fail
import app.state.Success
import tablayout.TabSnapHelper
import tablayout.TabSpacingDecoration
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.TorvaVexBinding
import app.ui.binding2.TorvaVexHorizontalBinding
import app.garnorel.TorvaVexCategoryAdapter
import app.garnorel.TorvaVexCategoryViewHolder
import app.garnorel.TorvaVexTabsDelegate
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import app.util2.getImperativeUiDp
import app.util2.load

class TorvaVexHorizontalCategoryScreen : BaseFragment() {

    private val viewBinding: TorvaVexBinding by viewBound(TorvaVexBinding::bind)
    private val horizontalViewBinding: TorvaVexHorizontalBinding
            by viewBound(TorvaVexHorizontalBinding::bind)

    private val viewModel: TorvaVexViewModel by sharedViewModel()
    private val stepManager: TorvaVexNavigation by inject()
    /**
     * Tab clicks call tabSelected on this tracker. Each settled page sends the category title to
     * it.
     */
    private val tabTracker = TorvaVexTabTracker()
    /**
     * Keeps the tab-strip listener added by the last bind so the next bind can remove it first;
     * otherwise every Success emission would stack one more listener.
     */
    private var tabScrollListener: RecyclerView.OnScrollListener? = null

    override val layoutId: Int
        get() = R.layout.screen_ride_preview_horizontal_category

    /**
     * Returns true only when the step manager's next step for the selected service is one of the
     * three handled states. It returns false if no service is selected or the step is any other
     * state.
     */
    private fun proceedToNextStep(): Boolean {
        viewModel.currentSelectedService?.let { service ->
            when (stepManager.getNextStep(service.toNto())) {
                RideScreenState.RideDestinationState -> {
                    navigateToRideRequestOption()
                }
                RideScreenState.RideRatingState -> {
                    navigateToLineSelection()
                }
                RideScreenState.RideDriverArrivedState -> {
                    // Mark guide as seen and show the guide
                    viewModel.currentSelectedService?.let { viewModel.markGuideAsSeen(it) }
                    findNavController().navigate(TorvaVexFragmentDirections.actionToGuide(true))
                }
                else -> return false
            }
            return true
        } ?: return false
    }

    /**
     * Acts only when scrolling settles to idle and reads currentItem, so a swipe across several
     * pages reports just the page where it stops.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                this@TorvaVexHorizontalCategoryScreen.onPageSelected(horizontalViewBinding.torvaVexViewPager.currentItem)
            }
        }
    }

    /**
     * Below Lollipop this returns null, and callers fall back to plain navigation. Otherwise it
     * finds the current page's holder in the pager's inner RecyclerView (child 0) and maps its
     * selectedView to the "selectedServiceLayout" transition name. The page must be laid out for
     * the cast to succeed.
     */
    private fun getSharedElementExtras(): FragmentNavigator.Extras? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null
        }
        val vh = (horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(horizontalViewBinding.torvaVexViewPager.currentItem)
            as TorvaVexCategoryViewHolder
        return FragmentNavigatorExtras(
            vh.selectedView
                    to "selectedServiceLayout"
        )
    }

    /**
     * Consumes only the guide dialog's ConfirmedResult and returns true for it whatever the flag
     * says. It proceeds only when the Bundle's should_check_next_step is true. Any other request
     * goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when (request) {
            TorvaVexGuideDialogScreen.Companion.ConfirmedResult -> {
                val canProceed = (result as Bundle).getBoolean("should_check_next_step")
                if (canProceed) proceedToNextStep()
            }
            else -> return super.onResultProvided(request, result)
        }
        return true
    }

    /**
     * Resets the step manager to idle on every resume unless it is at the payment step. For
     * example, a return from the rating step writes RideIdleState, and an idle step is left
     * untouched.
     */
    override fun onResume() {
        super.onResume()
        stepManager.currentStep().let { currentStep ->
            if (currentStep == RideScreenState.RidePaymentState) {
                return@let
            }
            if (currentStep != RideScreenState.RideIdleState) {
                stepManager.setCurrentStep(RideScreenState.RideIdleState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter's constructor callback logs the info event and opens the guide with false.
        // The next-step path opens it with true.
        val adapter =
            TorvaVexCategoryAdapter {
                log(TorvaVexAnalytics.selectCarCategoryInfo)
                findNavController().navigate(TorvaVexFragmentDirections.actionToGuide(false))
            }
        horizontalViewBinding.torvaVexViewPager.adapter = adapter
        horizontalViewBinding.torvaVexViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The tab adapter is set before observing, because bindCategories casts
        // torvaVexTabLayout.adapter to TorvaVexTabsDelegate.
        val tabTabLayoutAdapter = setupTabLayout()
        horizontalViewBinding.torvaVexTabLayout.adapter = tabTabLayoutAdapter
        viewModel.torvaVex.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Success -> {
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility = View.GONE
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility = View.VISIBLE
                    // Every Success emission runs the full bind again with the new category list.
                    bindCategories(it.data.torvaVexData.torvaVex.categories)
                }
                is Loading -> {
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility = View.GONE
                    viewModel.torvaVexLoadingImageUrl?.let {
                        horizontalViewBinding.torvaVexHorizontalLoadingCarImage.load(it)
                    }
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.startShimmer()
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility =
                        View.VISIBLE
                }
                is Fail -> {
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility = View.GONE
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility = View.GONE
                }
                else -> Unit
            }
        })

        // Only the idle step triggers the next-step navigation. Any other step answers false to
        // the button handler.
        TorvaVexButtonHandler(stepManager, viewLifecycleOwner).setOnClickListener { step ->
            when (step) {
                is RideScreenState.RideIdleState -> {
                    proceedToNextStep()
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Navigates with shared-element extras when they exist. navigate returns Unit, so the elvis
     * branch runs only when the extras are null.
     */
    private fun navigateToRideRequestOption() {
        getSharedElementExtras()?.let {
            findNavController().navigate(TorvaVexFragmentDirections.actionToRideRequestOption(), it)
        } ?: findNavController().navigate(TorvaVexFragmentDirections.actionToRideRequestOption())
    }

    private fun navigateToLineSelection() {
        getSharedElementExtras()?.let {
            findNavController().navigate(TorvaVexFragmentDirections.actionTorvaVexLineSelection(), it)
        } ?: findNavController().navigate(TorvaVexFragmentDirections.actionTorvaVexLineSelection())
    }

    private fun selectPage(page: Int) {
        horizontalViewBinding.torvaVexViewPager.currentItem = page
    }

    /**
     * The tracker event uses the category at currentItem. The category index is stored before the
     * service is read from that page holder's selectedItem, and the tab highlight is updated last.
     */
    private fun onPageSelected(position: Int) {
        viewModel.torvaVex.value?.data?.torvaVexData?.torvaVex?.categories?.let {
            val selectedCategory: TorvaVexCategory? = it.get(horizontalViewBinding.torvaVexViewPager.currentItem)
            selectedCategory?.let { category ->
                tabTracker.sendEvent(category.title)
            }
        }
        viewModel.selectedTorvaVexCategory(position)
        val vh = (horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position) as TorvaVexCategoryViewHolder
        viewModel.selectedTorvaVexService(vh.selectedItem)
        (horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsDelegate).updateSelection(position)
    }

    private fun bindCategories(categories: List<TorvaVexCategory>) {
        // Reads the currently selected service key on every check
        fun iskeyConfigured(key: TorvaVexServiceKey) =
            viewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey?.let { key == it } ?: false

        // The index of the first category holding the selected service key. For example, a key
        // found in the third category gives 2. With no match it is -1, and the view model's stored
        // category index is used instead.
        var lastSelectedCategoryId =
            categories.indexOfFirst { category ->
                category.services.any { service ->
                    iskeyConfigured(service.key)
                }
            }

        if (lastSelectedCategoryId >= 0) {
            viewModel.selectedTorvaVexCategory(lastSelectedCategoryId)
        } else
            lastSelectedCategoryId = viewModel.torvaVexSelectedCategoryLiveData.value!!

        // Flattens all categories and selects the first service whose key matches the current one.
        val allServices = categories.map { category -> category.services }.flatten()
        allServices.firstOrNull { service -> iskeyConfigured(service.key) }?.let {
            viewModel.selectedTorvaVexService(it)
        }

        // Detaches the page callback and both click handlers so that the adapter update and the
        // setCurrentItem call below do not trigger selection or analytics.
        horizontalViewBinding.torvaVexViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        val adapter = horizontalViewBinding.torvaVexViewPager.adapter as TorvaVexCategoryAdapter
        val tabTabLayoutAdapter = horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsDelegate
        adapter.onItemClicked = null
        tabTabLayoutAdapter.onTabClicked = null
        adapter.updateAdapter(
            categories,
            viewModel.currentSelectedService
        )

        // Holds the enter transition until the pager has jumped to the restored page. It is
        // resumed further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            postponeEnterTransition()

        // A new snap helper is built on every bind and is captured by the scroll listener and the
        // tab click handler below.
        val tabLayoutSnapHelper = TabSnapHelper()
        tabLayoutSnapHelper.attachToRecyclerView(horizontalViewBinding.torvaVexTabLayout)
        tabTabLayoutAdapter.setItemsAndNotify(categories)

        tabScrollListener?.let { horizontalViewBinding.torvaVexTabLayout.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // When the tab strip settles, it highlights the tab under the snap helper's snapped
            // view. If no view has snapped, nothing changes.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabLayoutSnapHelper.findSnapView(recyclerView.layoutManager)?.let {
                        val vh = recyclerView.findContainingViewHolder(it)
                        vh?.let {
                            (horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsDelegate)
                                .updateSelection(it.adapterPosition)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
        tabScrollListener = scrollListener
        horizontalViewBinding.torvaVexTabLayout.addOnScrollListener(scrollListener)

        // Both the pager and the tabs jump without animation, so the restore is not seen as a
        // swipe.
        horizontalViewBinding.torvaVexViewPager.setCurrentItem(lastSelectedCategoryId, false)
        tabLayoutSnapHelper.scrollTo(lastSelectedCategoryId, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            startPostponedEnterTransition()

        // Reattached only after positioning. A page click records both category and service and
        // logs the service key.
        adapter.onItemClicked = { position, service ->
            viewModel.selectedTorvaVexCategory(position)
            viewModel.selectedTorvaVexService(service)
            log(TorvaVexAnalytics.selectCarCategory(service.key.value))
        }

        // A tab click scrolls the strip with animation and moves the pager. The page callback then
        // reports the selection once the pager settles.
        tabTabLayoutAdapter.onTabClicked = { position, _ ->
            tabLayoutSnapHelper.scrollTo(position, true)
            selectPage(position)
            tabTracker.tabSelected()
        }
        horizontalViewBinding.torvaVexViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupTabLayout(): TorvaVexTabsDelegate {
        // The third argument, true, reverses the layout, so tabs are laid out from the end edge.
        horizontalViewBinding.torvaVexTabLayout.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, true
        )
        // Adds a spacing decoration built from getImperativeUiDp(16). Each call adds another
        // decoration to the RecyclerView.
        horizontalViewBinding.torvaVexTabLayout.addItemDecoration(
            TabSpacingDecoration(
                getImperativeUiDp(16)
            )
        )
        return TorvaVexTabsDelegate()
    }


}
