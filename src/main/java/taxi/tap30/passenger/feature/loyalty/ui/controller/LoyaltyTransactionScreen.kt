/*
 * Shows a loyalty user's transaction history as a paged list, with their star points in the
 * toolbar and a way into the star guide for seasons. onViewCreated wires everything together: it
 * subscribes to the transactions view model, whose paged state switches loading and retry rows in
 * LoyaltyTransactionAdapter and gates the scroll listener that requests further pages. The star
 * count is read once from the activity-shared LoyaltyViewModel. Season data from
 * seasonListLiveData is mapped into navigation types and opened either automatically, when the
 * screen argument showStarGuide is set, or when the star guide area is tapped.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import analytics2.log
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.faq.ListItem
import app.loyalty.faq.LoyaltyTransactionAdapter
import navigation.LoyaltyTransactionArgs
import app.loyalty.nav.LoyaltyNavDirections
import viewmodel.LoyaltyTransactionsViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import state.PagedLoadMoreSuccess
import state.PagedLoading
import state.PagedEmpty
import state.PagedFailure
import state.PagedSuccess
import app.state.Resource
import app.state.Success
import app.util2.toLocaleDigits
import loyalty.LayoutRes
import loyalty.LoyaltyEvents.loyaltyScoreVisitEvent
import navigation.Season
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import recycler.LoadMoreListener
import recycler.addLoadMoreListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyTransactionsBinding

class LoyaltyTransactionScreen :
    BaseFragment() {
    override val layoutId: Int
        get() = LayoutRes.screen_loyalty_transactions

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Created by setupRecyclerView; its canLoadMore flag decides whether scrolling may request
     * another page, and the state observer reopens it after each result.
     */
    lateinit var loadMoreScrollListener: LoadMoreListener
    private val transactionsViewModel: LoyaltyTransactionsViewModel by inject()
    private lateinit var loyaltyTransActionAdapter: LoyaltyTransactionAdapter
    /**
     * A getter, so every read fetches the shared view model's state at that moment rather than a
     * copy taken when the fragment was created.
     */
    private val currentState: LoyaltyViewModel.LoyaltyState get() = loyaltyHomeViewModel.currentState
    /**
     * Koin's sharedViewModel resolves the instance from the host activity, so this is the same
     * LoyaltyViewModel that other screens in that activity use.
     */
    private val loyaltyHomeViewModel: LoyaltyViewModel by sharedViewModel()

    private val screenArguments: LoyaltyTransactionArgs by navArgs()
    private val viewBinding by viewBound(ScreenLoyaltyTransactionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the caller asks for the guide, the season list is observed and the first Success it
        // emits navigates straight on.
        if (screenArguments.showStarGuide) {
            observeSeasonList()
        }
        log(loyaltyScoreVisitEvent)
        observeState()
        bindStarPoints(viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsStarTextView)
        bindBackButton(viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsToolbarBack)
        viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsStarGuideConstraintLayout.setOnClickListener {
            onStarGuideClick(it)
        }
        setupRecyclerView(viewBinding.LoyaltyTransactionsRecyclerView)
    }

    private fun observeState() {
        subscribe(transactionsViewModel) {
            // Starts from the season id, but every branch except PagedLoading then sets it to
            // true, so only during loading does a null season id keep paging off.
            loadMoreScrollListener.canLoadMore = canLoadMore(it.seasonId)
            when (val state = it.transactionItems) {
                is PagedSuccess -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    hideRetry()
                    setTransactionItems(state.data)
                }

                is PagedLoading -> {
                    // Retry is hidden while a request runs, so this observer never shows the
                    // loading row and the retry row together.
                    showLoading()
                    hideRetry()
                }

                is PagedFailure -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    showRetry()
                }

                is PagedEmpty -> {
                    // An empty result is handled the same way as a failure, with the retry row
                    // offered.
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    showRetry()
                }

                is PagedLoadMoreSuccess -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    hideRetry()
                    setTransactionItems(state.data)
                }
            }
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The adapter gets loadMore as its callback, so requests it raises take the same path as
        // scroll-triggered ones.
        loyaltyTransActionAdapter = LoyaltyTransactionAdapter(::loadMore)
        recyclerView.adapter = loyaltyTransActionAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        loadMoreScrollListener = recyclerView.addLoadMoreListener {
            // Closed before requesting, so continued scrolling cannot start duplicate requests;
            // the next state handled in observeState opens it again.
            it.canLoadMore = false
            loadMore()
        }
    }

    // Further pages can only be requested while a season is known.
    private fun canLoadMore(currentSeasonId: Any?): Boolean {
        // For example, a null seasonId gives false, while any non-null id, whatever its type,
        // gives true.
        return currentSeasonId != null
    }

    private fun loadMore() {
        // loadTransactions runs inside a coroutine started by launch; its results reach the screen
        // through the state subscription, not through a return value.
        launch { transactionsViewModel.loadTransactions() }
    }

    fun showLoading() {
        loyaltyTransActionAdapter.showLoading()
    }

    fun hideLoading() {
        loyaltyTransActionAdapter.hideLoading()
    }

    private fun showRetry() {
        loyaltyTransActionAdapter.showRetry()
    }

    private fun hideRetry() {
        loyaltyTransActionAdapter.hideRetry()
    }

    private fun setTransactionItems(list: List<ListItem>) {
        loyaltyTransActionAdapter.setItemsAndNotify(list)
    }

    private fun bindStarPoints(loyaltyTransactionsStarTextView: TextView) {
        // Read once at view creation and not observed, so the text keeps what it showed even if
        // the home state changes later.
        val state = currentState.loyalty.data
        if (state is LoyaltyHomeSuccess) {
            // Without a success state or a status, the layout's own text is left in place;
            // otherwise points are shown in locale digits.
            state.status?.let { status ->
                loyaltyTransactionsStarTextView.text = status.point.toLocaleDigits(false)
            }
        }
    }

    /**
     * Navigates only for Success; any other resource is ignored, so the observer simply waits for
     * a later emission.
     */
    private fun navigateToStarGuideOnSuccess(it: Resource<List<Season>>) {
        when (it) {
            is Success -> {
                findNavController()
                    .navigate(
                        LoyaltyNavDirections.openLoyaltyStarGuide(
                            LoyaltySeasonsNto(
                                it.data.map { seasonDto ->
                                    SeasonNto(
                                        seasonDto.title,
                                        seasonDto.endDate,
                                        seasonDto.tier,
                                        seasonDto.id,
                                        LoyaltyPointNto(
                                            seasonDto.point.amount,
                                            seasonDto.point.expirationDate
                                        )
                                    )
                                }
                            )
                        )
                    )
            }
            else -> {}
        }
    }

    private fun observeSeasonList() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again when the view is recreated.
        transactionsViewModel.seasonListLiveData.observe(viewLifecycleOwner) {
            navigateToStarGuideOnSuccess(it)
        }
    }

    private fun bindBackButton(loyaltyTransactionsToolbarBack: ImageView) {
        loyaltyTransactionsToolbarBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        // Pops this screen off the navigation back stack, returning to whichever destination
        // opened it.
        findNavController().popBackStack()
    }

    private fun onStarGuideClick(view: View) {
        openStarGuide()
    }

    private fun openStarGuide() {
        // Uses whatever value the LiveData holds at tap time; if seasons are not loaded yet or
        // failed, the tap does nothing.
        when (val seasonList = transactionsViewModel.seasonListLiveData.value) {
            is Success -> findNavController()
                .navigate(
                    LoyaltyNavDirections.openLoyaltyStarGuide(
                        LoyaltySeasonsNto(
                            seasonList.data.map { seasonDto ->
                                SeasonNto(
                                    seasonDto.title,
                                    seasonDto.endDate,
                                    seasonDto.tier,
                                    seasonDto.id,
                                    LoyaltyPointNto(seasonDto.point.amount, seasonDto.point.expirationDate)
                                )
                            }
                        )
                    )
                )
            else -> {
            }
        }
    }

    companion object
}
