/*
 * Shows a paged list of the user's loyalty purchases and their current point balance, both read
 * from an activity-shared LoyaltyViewModel. onViewCreated wires the views and the load-more scroll
 * listener, subscribes to the view model, then clears the view model's purchase list before
 * fetching again. Each PagedResource state switches between a full-screen progress bar, an empty
 * message, a retry button and the recycler. Paging states only drive the adapter's footer loading
 * and retry rows. Loaded items build up in purchasedItems, and the whole list is handed to the
 * adapter on every append.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import deeplink.DeepLinkViewModel
import app.loyalty.faq.LoyaltyStoreAdapter
import app.loyalty.faq.changeDataSet
import loyalty.R
import loyalty.toBundle
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.loyalty.nav.LoyaltyNavDirections
import navigation.LoyaltyPurchasedItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import recycler.LoadMoreListener
import recycler.addLoadMoreListener
import app.state.PagedResource
import app.state.Success
import state.fold
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyPurchaseListBinding
import app.util2.toLocaleDigits
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyPurchaseListScreen : BaseFragment() {

    override val layoutId = R.layout.screen_loyalty_purchase_list
    private val viewBinding by viewBound(ScreenLoyaltyPurchaseListBinding::bind)
    private val deepLinkStore: DeepLinkViewModel by inject()

    private lateinit var purchaseHistoryAdapter: LoyaltyStoreAdapter
    private lateinit var loadMoreScrollListener: LoadMoreListener
    private lateinit var purchaseHistoryRecycleView: RecyclerView
    private lateinit var initialLoadProgressbar: MaterialProgressBar
    private lateinit var initialEmptyMessage: TextView
    private lateinit var retryBtn: View
    private lateinit var loyaltyScoreTextView: TextView
    private val purchaseHistoryViewModel by sharedViewModel<LoyaltyViewModel>()

    private var reachedEnd: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Grows with the first successful page and with every later page; the adapter is always given
     * this entire list, not just the new items.
     */
    var purchasedItems = arrayListOf<LoyaltyPurchasedItem>()

    override val applyTopMargin = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
        observeViewModel()

        // The view model is shared with the activity, so it can still hold a list from an earlier
        // visit; clearing it first keeps old pages from being rendered and appended again.
        purchaseHistoryViewModel.clearPurchaseList()
        purchaseHistoryViewModel.fetchPurchaseHistory()

        // Runs after the fetch has started, so handling the deep link does not delay loading.
        handleDeepLink()
    }

    private fun observeViewModel() {
        // Only a Success whose data is a LoyaltyHomeSuccess updates the score; loading or failure
        // states leave the last shown value as it is.
        subscribe(purchaseHistoryViewModel) {
            it.loyalty.let { loyalty ->

                if (loyalty is Success<*>) {
                    (loyalty.data as? LoyaltyHomeSuccess)
                        ?.let { homeSuccess ->
                            loyaltyScoreTextView.text = homeSuccess.status.point.toLocaleDigits(false)
                        }
                }
            }
        }

        // Null emissions are skipped, and observing with viewLifecycleOwner stops callbacks once
        // the view is destroyed.
        purchaseHistoryViewModel.purchaseHistoryList.observe(viewLifecycleOwner) { it?.let(::renderPurchaseHistoryState) }
    }

    /**
     * canLoadMore controls whether scrolling near the end calls fetchPurchaseHistory again. For
     * example, a first page of 10 items with hasMore true shows the list and enables it; the next
     * Paging state disables it until onSuccessPaging or onErrorPaging sets it again, so one
     * request runs at a time.
     */
    private fun renderPurchaseHistoryState(resource: PagedResource<List<LoyaltyPurchasedItem>>) =
        resource.fold(
            onUninitialized = {
                this.loadMoreScrollListener.canLoadMore = true
            },
            onLoading = {
                this.loadMoreScrollListener.canLoadMore = false
                this.showLoadingState()
            },
            onSuccess = { list, hasMore ->
                if (list.isNotEmpty()) {
                    // The first page fades the recycler in and seeds purchasedItems through
                    // appendPurchasedItems.
                    this.showPurchaseHistory(list)
                    this.reachedEnd = hasMore.not()
                    this.loadMoreScrollListener.canLoadMore = hasMore
                } else {
                    // An empty first page is final: load-more is turned off and only the empty
                    // message is shown.
                    this.reachedEnd = true
                    this.loadMoreScrollListener.canLoadMore = false
                    this.showEmptyState()
                }
            },
            onFailure = { _, _ ->
                this.showRetryState()
                this.loadMoreScrollListener.canLoadMore = true
            },
            onPaging = { list ->
                this.isLoading = true
                if (list.isNotEmpty()) this.purchaseHistoryAdapter.showLoading()
                this.loadMoreScrollListener.canLoadMore = false
            },
            onSuccessPaging = { items, page, hasMore ->
                if (items.isNotEmpty()) this.appendPurchasedItems(items)
                this.reachedEnd = items.isEmpty() || hasMore.not()
                this.isLoading = false
                this.loadMoreScrollListener.canLoadMore = hasMore
            },
            onErrorPaging = { loadedItems, throwable, _ ->
                this.isLoading = false
                this.loadMoreScrollListener.canLoadMore = true
                if (loadedItems.isEmpty()) this.showRetryState()
                else {
                    // Items are already visible, so the failure shows as a retry row in the
                    // adapter's footer instead of replacing the list; that row's callback calls
                    // fetchPurchaseHistory.
                    this.purchaseHistoryAdapter.showRetry()
                }
            }
        )

    private fun setupViews(view: View) {

        // The toolbar's navigation icon pops this screen off the back stack.
        viewBinding.loyaltyPurchaseListTitleToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        initialLoadProgressbar = viewBinding.initialLoadProgressbar
        purchaseHistoryRecycleView = viewBinding.purchaseHistoryList
        initialEmptyMessage = viewBinding.initialEmptyMessage
        // The retry button is the root view of an included layout, so the whole block fades and
        // takes the click.
        retryBtn = viewBinding.purchaseRetry.root
        loyaltyScoreTextView = viewBinding.loyaltyStarTextView

        val recycledViewPool = purchaseHistoryRecycleView.recycledViewPool

        // Tapping an item opens its detail screen with the item passed as a bundle; the footer
        // retry row asks for the next fetch.
        purchaseHistoryAdapter = LoyaltyStoreAdapter(
            sharedRecyclerViewPool = recycledViewPool,
            onPurchaseHistoryClicked = { purchasedItem ->
                findNavController().navigate(
                    LoyaltyNavDirections.openLoyaltyPurchasedItem(
                        purchasedItem.toBundle()
                    )
                )
            },
            onRetryButtonClicked = { purchaseHistoryViewModel.fetchPurchaseHistory() }
        )

        purchaseHistoryRecycleView.layoutManager = LinearLayoutManager(context)
        purchaseHistoryRecycleView.adapter = purchaseHistoryAdapter

        // The returned listener's canLoadMore flag is what renderPurchaseHistoryState toggles;
        // while it is true, reaching the end of the list triggers another fetch.
        loadMoreScrollListener = purchaseHistoryRecycleView.addLoadMoreListener {
            purchaseHistoryViewModel.fetchPurchaseHistory()
        }
    }

    /**
     * Only the PurchaseList deep link is marked handled here, since this screen is its target; any
     * other pending link is left untouched.
     */
    private fun handleDeepLink() {
        deepLinkStore.currentDeepLink()?.also { deepLink ->
            when (deepLink) {
                DeepLinkDefinition.Loyalty.PurchaseList -> {
                    deepLinkStore.deepLinkHandled(deepLink)
                }
                else -> Unit
            }
        }
    }

    private fun showEmptyState() {

        // The progress bar fades out over 500 ms. fillAfter keeps it transparent until
        // onAnimationEnd sets it to GONE, so it does not flash back to full opacity.
        val hideAnimation = AlphaAnimation(1.0f, 0.0f)
        hideAnimation.duration = 500
        hideAnimation.fillAfter = true
        hideAnimation.interpolator = AccelerateInterpolator()
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                initialLoadProgressbar.visibility = View.GONE
            }
        })

        initialLoadProgressbar.startAnimation(hideAnimation)

        // The message is made visible before its 1000 ms fade-in starts, so the animation runs
        // while the progress bar is still fading out.
        initialEmptyMessage.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0.0f, 1.0f)
        showAnimation.duration = 1000

        initialEmptyMessage.startAnimation(showAnimation)
    }

    private fun showRetryState() {

        val hideAnimation = AlphaAnimation(1.0f, 0.0f)
        hideAnimation.duration = 500
        hideAnimation.fillAfter = true
        hideAnimation.interpolator = AccelerateInterpolator()
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                initialLoadProgressbar.visibility = View.GONE
            }
        })

        // Uses the same 500 ms fade-out and 1000 ms fade-in as the empty and list states, here
        // applied to the retry button.
        initialLoadProgressbar.startAnimation(hideAnimation)

        retryBtn.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0.0f, 1.0f)
        showAnimation.duration = 1000

        retryBtn.startAnimation(showAnimation)

        // A new listener is set on each call and replaces the previous one, so one tap starts one
        // fetch.
        val onRetryClicked: (View) -> Unit = {
            purchaseHistoryViewModel.fetchPurchaseHistory()
        }

        retryBtn.setOnClickListener(onRetryClicked)
    }

    /**
     * Used only for a non-empty first page. It swaps the progress bar for the recycler and then
     * appends the items.
     */
    private fun showPurchaseHistory(purchasedItemsList: List<LoyaltyPurchasedItem>) {

        val hideAnimation = AlphaAnimation(1.0f, 0.0f)
        hideAnimation.duration = 500
        hideAnimation.fillAfter = true
        hideAnimation.interpolator = AccelerateInterpolator()
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                initialLoadProgressbar.visibility = View.GONE
            }
        })

        initialLoadProgressbar.startAnimation(hideAnimation)

        purchaseHistoryRecycleView.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0.0f, 1.0f)
        showAnimation.duration = 1000

        purchaseHistoryRecycleView.startAnimation(showAnimation)

        appendPurchasedItems(purchasedItemsList)
    }

    /**
     * Makes the progress bar visible and fully opaque and hides the recycler, empty message and
     * retry button, so that only the progress bar shows during a first-page load.
     */
    private fun showLoadingState() {
        initialLoadProgressbar.visibility = View.VISIBLE
        initialLoadProgressbar.alpha = 1f
        purchaseHistoryRecycleView.visibility = View.GONE
        initialEmptyMessage.visibility = View.GONE
        retryBtn.visibility = View.GONE

    }

    /**
     * Adds the items to the running list and hands the full list to the adapter. For example,
     * after pages of 10 and 5 items, the adapter holds 15.
     */
    private fun appendPurchasedItems(items: List<LoyaltyPurchasedItem>) {
        purchasedItems.addAll(items)
        purchaseHistoryAdapter.changeDataSet(purchasedItems)
    }
}
