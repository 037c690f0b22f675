/*
 * Shows the user's credit history as a paged list driven by a view model's state. onViewCreated
 * binds the view, gives the adapter to the recycler, attaches an endless scroll listener that asks
 * the view model for the next page, and then subscribes to state. Each state emission updates the
 * loading bar, the list, the empty message and the error and retry button, and tells the scroll
 * listener whether more pages remain. The binding exists only between onViewCreated and
 * onDestroyView, and every view access goes through vb.
 */
package taxi.tapsi.passenger.feature.credit.history

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.errors.EndlessScrollListener
import clicks.setSafeOnClickListener
import credit.history.CreditHistoryAdapter
import credit.history.CreditHistoryViewData
import credit.history.CreditHistoryViewModel
import credit.history.CreditHistoryViewModel.State
import credit.history.toViewData
import app.databinding.CreditHistoryBinding
import app.resources4.R
import app.state.PagedResourceFailure
import app.state.hasMorePages
import app.state.isLoaded
import app.state.isLoading
import app.util2.setUpAsLinear
import app.ui.input.gone
import app.ui.input.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

internal class CreditHistoryScreen : BaseFragment() {
    @LayoutRes
    override val layoutId: Int = R.layout.screen_credit_history

    private val viewModel: CreditHistoryViewModel by viewModel { parametersOf(null) }
    private var viewBinding: CreditHistoryBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because the binding is null
     * outside that window.
     */
    private val vb get() = viewBinding!!

    private lateinit var adapter: CreditHistoryAdapter
    private lateinit var loadManager: EndlessScrollListener

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CreditHistoryBinding.bind(view)

        vb.fancytoolbarCredithistory.setNavigationOnClickListener(::onBackClick)

        adapter = CreditHistoryAdapter()
        vb.recyclerviewCredithistory
            .apply {
                adapter = this@CreditHistoryScreen.adapter
                setUpAsLinear(adapter = this@CreditHistoryScreen.adapter)
            }

        // The cast relies on setUpAsLinear having installed a LinearLayoutManager, so this must
        // run after that call.
        loadManager = with(vb.recyclerviewCredithistory.layoutManager as LinearLayoutManager) {
            EndlessScrollListener(this, onLoadMoreListener = object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore() = viewModel.loadMore()
            })
        }
        vb.recyclerviewCredithistory.addOnScrollListener(loadManager)

        // Retry requests the next page again instead of reloading the whole list.
        vb.retryButton.root.setSafeOnClickListener { viewModel.loadMore() }

        // Tying observation to viewLifecycleOwner stops state callbacks once the view is
        // destroyed, matching the binding's lifetime.
        viewModel.observe(viewLifecycleOwner, ::onCreditHistoryState)
    }

    private fun onBackClick(view: View) {
        pressBackOnActivity()
    }

    private fun onCreditHistoryState(state: State) {
        if (state.creditHistory.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
        // A loaded empty list is still submitted, which clears the adapter, and also shows the
        // empty message; loaded null data skips submission and only shows that message.
        if (state.creditHistory.isLoaded) {
            state.creditHistory.data?.let {
                submitHistoryItems(it.toViewData(context = requireContext()))
            }
            if (state.creditHistory.data.isNullOrEmpty()) {
                showNoTransactions()
            }
        }
        val creditHistory = state.creditHistory
        // On failure the server title is shown, or a generic unknown-error string when the title
        // is null.
        if (creditHistory is PagedResourceFailure) {
            val title = creditHistory.title
                ?: getString(R.string.error_parser_server_unknown_error)
            showError(title)
        } else {
            hideRetryButton()
        }

        // Reports to the scroll listener whether another page exists, so further scrolling either
        // can trigger loadMore again or is marked as having reached the last page.
        if (state.creditHistory.hasMorePages) {
            loadManager.loadFinished()
        } else {
            loadManager.lastPageLoaded()
        }
    }

    private fun hideRetryButton() {
        vb.retryButton.root.gone()
    }

    override fun showError(title: String) {
        vb.retryButton.root.visible()
        Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
    }

    private fun showNoTransactions() {
        vb.creditHistoryNoTransactions?.visible()
    }

    private fun showLoading() {
        vb.progressbarCredithistoryLoading.visibility = View.VISIBLE
    }

    private fun submitHistoryItems(items: List<CreditHistoryViewData>) {
        adapter.creditHistoryViewDataList = items
    }

    private fun hideLoading() {
        // INVISIBLE rather than gone keeps the progress bar's space in the layout.
        vb.progressbarCredithistoryLoading.visibility = View.INVISIBLE
    }

    companion object {
        fun create(): CreditHistoryScreen {
            return CreditHistoryScreen()
        }
    }
}
