/*
 * Shows a paged list of adventures from a view model shared with the host activity. onViewCreated
 * binds the views, builds the adapter and the scroll listener, then subscribes to state. Each
 * state is folded into one of the visibility helpers and also sets the scroll listener's
 * canLoadMore flag and the local isLoading and reachedEnd guards. Further pages are requested from
 * the scroll listener through loadMoreIfPossible or from the adapter's own callback. Item taps
 * open the details screen, retry goes to the view model and back goes to the activity.
 */
package taxi.tap30.passenger.feature.promotion.adventure.list

import adventure.list.AdventureListAdapter
import adventure.list.AdventureNavigation
import adventure.list.AdventureViewModel
import adventure.list.changeDataSet
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.AdventureScreenBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import recycler.LoadMoreListener
import recycler.addLoadMoreListener
import reward.AdventureListView
import state.fold
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.util2.setVisible

class AdventureScreen : BaseFragment(),
    AdventureListView {
    override val layoutId: Int =
        R.layout.screen_adventure

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Koin's sharedViewModel takes the instance from the host activity's scope, so fragments of
     * the same activity see the same list state.
     */
    private val viewModel: AdventureViewModel by sharedViewModel()
    private val viewBinding: AdventureScreenBinding by viewBound { AdventureScreenBinding.bind(it) }

    // Paging guards: no further page is requested while one is loading or after the last page
    private var reachedEnd = false
    /**
     * Set only when a page starts loading, and cleared when that page succeeds or fails.
     */
    private var isLoading = false

    private lateinit var adventureTextView: TextView
    private lateinit var adventureListRecyclerView: RecyclerView
    private lateinit var listIsEmptyTextView: TextView
    private lateinit var retryButton: View
    private lateinit var adventureListLoadingProgressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    private lateinit var adventureAdapter: AdventureListAdapter
    /**
     * Created in bindViews; the state callbacks write its canLoadMore flag on every emission.
     */
    private lateinit var loadMoreScrollListener: LoadMoreListener

    override fun navigateToRewardScreen() =
        findNavController().navigate(AdventureNavigation.actionOpenRewardScreen())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before subscribeToState, because the fold callbacks read lateinit
        // views and the listener, and reading them earlier throws
        // UninitializedPropertyAccessException.
        bindViews(view)
        subscribeToState()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun bindViews(view: View) {
        listIsEmptyTextView = viewBinding.adventureListEmpty
        retryButton = viewBinding.adventureListRetryBtn.root
        adventureListLoadingProgressBar = viewBinding.adventureListLoadingProgressBar
        adventureListRecyclerView = viewBinding.adventureListRecyclerView
        adventureTextView = viewBinding.adventureTextView
        toolbar = viewBinding.controllerToolbar

        toolbar.setNavigationOnClickListener { handleBackClick(it) }
        retryButton.setOnClickListener { handleRetryClick(it) }

        // The adapter shares the RecyclerView's view pool, receives an item-click callback that
        // navigates to details, and receives a third callback that requests the next page
        // directly, without the isLoading and reachedEnd checks.
        adventureAdapter = AdventureListAdapter(
            adventureListRecyclerView.recycledViewPool,
            { adventure ->
                findNavController().navigate(
                    AdventureNavigation.actionOpenAdventureDetailsScreen(
                        adventure
                    )
                )
            },
            { viewModel.loadMoreAdventures() })
        adventureListRecyclerView.layoutManager = LinearLayoutManager(view.context)
        adventureListRecyclerView.adapter = adventureAdapter

        // addLoadMoreListener returns the attached listener, so it is kept in order to switch
        // loading on and off per state.
        loadMoreScrollListener =
            adventureListRecyclerView.addLoadMoreListener {
                loadMoreIfPossible()
            }
    }

    private fun loadMoreIfPossible() {
        // Example: after a page arrives with loadMoreAvailable false, reachedEnd is true, so
        // further scroll events request nothing.
        if (!isLoading && !reachedEnd) {
            viewModel.loadMoreAdventures()
        }
    }

    private fun showEmptyState() {
        listIsEmptyTextView.setVisible(true)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
    }

    private fun showRetryState() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(true)
        adventureListLoadingProgressBar.setVisible(false)
    }

    private fun showAdventures(list: List<Adventure>) {
        // No other helper hides this header, so it stays visible once any adventures have been
        // shown.
        adventureTextView.setVisible(true)
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
        updateAdapter(list)
    }

    private fun showLoading() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(true)
    }

    private fun subscribeToState() {
        viewModel.subscribe {
            it.adventureList.fold(
                onUninitialized = {
                    loadMoreScrollListener.canLoadMore = true
                },
                onLoading = {
                    loadMoreScrollListener.canLoadMore = false
                    showLoading()
                },
                onSuccess = { list, loadMoreAvailable ->
                    if (list.isNotEmpty()) {
                        showAdventures(list)
                        // reachedEnd changes only for a non-empty result; an empty result leaves
                        // it as it was, while canLoadMore still follows loadMoreAvailable.
                        reachedEnd = !loadMoreAvailable
                    } else {
                        showEmptyState()
                    }
                    loadMoreScrollListener.canLoadMore = loadMoreAvailable
                },
                onFailure = { _, _ ->
                    showRetryState()
                    loadMoreScrollListener.canLoadMore = true
                },
                onPaging = { currentList ->
                    isLoading = true

                    if (currentList.isNotEmpty()) {
                        // The footer indicator appears only below an existing list; with an empty
                        // list, no indicator is shown for this state.
                        adventureAdapter.showLoading()
                    }
                    loadMoreScrollListener.canLoadMore = false
                },
                onSuccessPaging = { list, _, loadMoreAvailable ->
                    if (list.isNotEmpty()) {
                        showAdventures(list)
                        // isLoading is cleared in both branches, so a later page can be requested
                        // either way.
                        isLoading = false
                        reachedEnd = !loadMoreAvailable
                    } else {
                        showEmptyState()
                        // Removes the adapter's extra rows, so no paging indicator stays below the
                        // empty message.
                        adventureAdapter.hideAll()
                        isLoading = false
                    }
                    loadMoreScrollListener.canLoadMore = loadMoreAvailable
                },
                onErrorPaging = { currentList, _, _ ->
                    isLoading = false
                    loadMoreScrollListener.canLoadMore = true
                    if (currentList.isEmpty()) {
                        // With nothing listed, the full-screen retry button is used; otherwise the
                        // list stays and the adapter shows its own retry.
                        showRetryState()
                    } else {
                        adventureAdapter.showRetry()
                    }
                }
            )
        }
    }

    private fun updateAdapter(list: List<Adventure>) {
        adventureAdapter.changeDataSet(list)
    }

    /**
     * The clicked view is ignored and the back press is handed to the activity.
     */
    private fun handleBackClick(view: View) =
        pressBackOnActivity()

    private fun handleRetryClick(view: View) {
        // Retrying goes through the view model, and the resulting states drive the screen through
        // subscribeToState.
        viewModel.retryAdventureList()
    }
}
