/*
 * Shows the loyalty store as a list of categories and their items, and leaves at once if the
 * loyalty home data is not already loaded. onViewCreated reads the user's point score, then
 * initViews builds the adapter and wires the buttons, and observeStoreState starts listening to
 * both shared view models. The categories state chooses which one of four views is visible:
 * loading bar, retry view, empty text or the list. Each time the loyalty state loads, the score
 * text is updated and any categories already held in the store view model are drawn again.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics2.log
import app.loyalty.faq.LoyaltyItemSelectionListener
import app.loyalty.faq.getLoyaltyStoreAdapter
import app.loyalty.nav.LoyaltyNavDirections
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import app.util2.toLocaleDigits
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import navigation.NavigationService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import recycler.RecyclerAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.datastore.StoreItem
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenStoreLoyaltyBinding
import loyalty.LoyaltyEvents
import loyalty.toBundle

class LoyaltyStoreScreen : BaseFragment() {
    /**
     * Both view models come from Koin's sharedViewModel, so their state is shared with other
     * screens under the same activity rather than owned by this fragment.
     */
    val loyaltyViewModel by sharedViewModel<LoyaltyViewModel>()
    val storeViewModel by sharedViewModel<LoyaltyHomeViewModel>()
    lateinit var storeRecyclerView: RecyclerView
    lateinit var retryView: View
    lateinit var loadingProgressBar: MaterialProgressBar
    lateinit var emptyListTextView: TextView
    lateinit var storeCategoryAdapter: RecyclerAdapter<StoreItem>
    val lazyService = inject<NavigationService>()
    /**
     * Starts at 0 and is set from the loyalty state before initViews runs. The click listener
     * reads this field when the click happens, so a purchase opens with the latest score, while
     * getLoyaltyStoreAdapter only gets the value it had when the adapter was built.
     */
    var loyaltyScore = 0
    val viewBinding by viewBound(ScreenStoreLoyaltyBinding::bind)
    override val layoutId: Int
        get() = R.layout.screen_store_loyalty
    override val applyTopMargin: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val lHResource = loyaltyViewModel.currentState.loyalty
        // When the data is not a LoyaltyHomeSuccess, the screen pops back and returns before
        // initViews. The lateinit views are then never assigned and no observers are registered.
        if (lHResource.data is LoyaltyHomeSuccess) {
            loyaltyScore = (lHResource.data as LoyaltyHomeSuccess).status.point
        } else {
            findNavController().popBackStack()
            return
        }
        initViews(view)
        observeStoreState()
    }

    fun initViews(view: View) {
        loyaltyScore.toLocaleDigits(false)
        storeCategoryAdapter =
            getLoyaltyStoreAdapter(
                loyaltyScore,
                object : LoyaltyItemSelectionListener {
                    override fun onItemClicked(itemDetail: LoyaltyItemDetail) {
                        findNavController()
                            .navigate(
                                LoyaltyNavDirections.openLoyaltyPurchaseItem(
                                    itemDetail.toBundle(),
                                    loyaltyScore
                                )
                            )
                        log(LoyaltyEvents.getLoyaltySelectItemEvent())
                    }
                }
            )
        storeRecyclerView = viewBinding.loyaltyStoreRecyclerView
        retryView = viewBinding.loyaltyStoreRetryView.root
        loadingProgressBar = viewBinding.loyaltyLoadingStoreView
        emptyListTextView = viewBinding.loyaltyEmptyStoreTextView
        viewBinding.loyaltyStoreTransactionsButton.setOnClickListener {
            onTransactionsClick(
                it
            )
        }
        viewBinding.loyaltyPurchasesButton.setOnClickListener { onPurchasesClick(it) }
        storeRecyclerView.layoutManager = LinearLayoutManager(context)
        storeRecyclerView.adapter = storeCategoryAdapter
        (storeRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        viewBinding.loyaltyStoreTitleToolbar.setNavigationOnClickListener { onBackClick(it) }
        retryView.setOnClickListener { onRetryClick(it) }
    }

    fun onTransactionsClick(view: View) {
        findNavController()
            .navigate(LoyaltyNavDirections.openLoyaltyTransaction())
    }

    fun onPurchasesClick(view: View) {
        findNavController()
            .navigate(LoyaltyNavDirections.openLoyaltyPurchaseList())
    }

    fun observeStoreState() {
        // Runs on every loyalty state update. It refreshes the star count and redraws the cached
        // categories, so the list shows the new score without a new request to the store view
        // model.
        subscribe(loyaltyViewModel) {
            it.loyalty.onLoad { lh ->
                loyaltyScore = (lh as LoyaltyHomeSuccess).status.point
                viewBinding.loyaltyStarTextView.text = loyaltyScore.toLocaleDigits(false)
                renderCachedCategories()
            }
        }
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the show methods never touch views from a dead binding.
        storeViewModel.categoriesList.observe(viewLifecycleOwner, ::handleCategoriesState)
    }

    fun handleCategoriesState(state: Resource<List<StoreCategory>?>?) {
        // A null state, or any other Resource subtype, leaves the current views unchanged.
        when (state) {
            is Fail -> showRetry()
            is Loading -> showLoading()
            is Success ->
                when (state.data) {
                    null -> showEmpty()
                    else -> {
                        if ((state.data as List<StoreCategory?>).isEmpty()) {
                            showEmpty()
                        } else {
                            showStoreItems(state.data!!)
                        }
                    }
                }
            else -> Unit
        }
    }

    fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Nothing here changes the views directly. Whatever the reload yields reaches the screen only
     * through the categoriesList observer set up in observeStoreState.
     */
    fun onRetryClick(view: View) {
        storeViewModel.getStoreItems()
    }

    /**
     * Each show method makes exactly one of the four state views visible and hides the other
     * three, so the last call decides what the user sees.
     */
    fun showLoading() {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.GONE
        storeRecyclerView.visibility = View.GONE
        loadingProgressBar.visibility = View.VISIBLE
    }

    fun showEmpty() {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.VISIBLE
        storeRecyclerView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
    }

    fun showRetry() {
        retryView.visibility = View.VISIBLE
        emptyListTextView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
        storeRecyclerView.visibility = View.GONE
    }

    fun renderCachedCategories() {
        // Returns when the LiveData has no value yet, for example when the loyalty state loads
        // before any categories request has finished.
        val state: Resource<List<StoreCategory>?> = storeViewModel.categoriesList.value ?: return
        // Only a successful result is drawn again. Loading or Fail states leave whatever the
        // categories observer last showed.
        if (state is Success<*>) {
            val categories = state.data ?: return
            showStoreItems(categories)
        }
    }

    fun showStoreItems(categories: List<StoreCategory>) {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
        storeRecyclerView.visibility = View.VISIBLE
        // Each category is followed by its own items in one flat list
        val list = mutableListOf<StoreItem>()
        // For example, category A with items a1 and a2, followed by category B with item b1, gives
        // the list [A, a1, a2, B, b1]. This relies on StoreCategory being accepted where a
        // StoreItem is expected.
        for (category in categories) {
            list.add(category)
            list.addAll(category.items)
        }
        storeCategoryAdapter.setItemsAndNotify(list)
    }
}
