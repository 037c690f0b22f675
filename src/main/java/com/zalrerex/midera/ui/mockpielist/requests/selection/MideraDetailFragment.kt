package com.zalrerex.midera.ui.mockpielist.requests.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.midera.results.MockResultsAdapter
import midera.ResourceIds
import midera.ResourceLayouts
import midera.requests.MideraRequestsViewModel
import midera.model.MatchedRules
import midera.model.MockResponse
import navigation.MideraNavigator
import java.io.Serializable

/** The fragment that contains [MockResultsAdapter]. */
internal class MideraDetailFragment : Fragment() {

    //region *** Attributes ***

    private lateinit var viewModel: MideraRequestsViewModel
    /**
     * The arguments come from newInstance and are kept across recreation. A fragment built without
     * newInstance throws on the first read.
     */
    private val requestId by lazy { arguments!!.getInt(KEY_REQUEST_ID) }
    private val matchedResults by lazy {
        arguments!!.getSerializable(KEY_MATCHED_RESULTS) as MatchedRules
    }
    /**
     * The list is stored inside DefaultResponseHolder, because putSerializable needs a
     * Serializable and List is not declared as one.
     */
    private val defaultResponseHolder by lazy {
        arguments!!.getSerializable(KEY_DEFAULT_RESPONSES) as DefaultResponseHolder
    }

    //endregion

    //region *** Fragment Methods ***

    /** @inheritDoc */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so selections go to the same view model that holds the pending
        // requests shown by MideraRequestsFragment.
        viewModel =
            ViewModelProvider(activity!!).get(MideraRequestsViewModel::class.java)
    }

    /** @inheritDoc */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceLayouts.midera_detail_fragment, container, false)
    }

    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(ResourceIds.matched_results_recyclerview)!!
            .apply {
                layoutManager = LinearLayoutManager(view.context)
                // Each callback records the choice on the view model before finishing the
                // activity, so the choice is made before the screen closes.
                adapter =
                    MockResultsAdapter(
                        matchedResults,
                        defaultResponseHolder,
                        onResultSelected = {
                            viewModel.selectResponseForRequest(requestId, it)
                            (activity as? MideraNavigator)?.navigateBackToList()
                        },
                        onBypassSelected = {
                            viewModel.bypassRequest(requestId)
                            (activity as? MideraNavigator)?.navigateBackToList()
                        }
                    )
            }
    }

    //endregion

    //region *** Inner Classes ***

    /**
     * Wrapper class for default responses list to make it serializable.
     *
     * @property defaultResponses List of default responses.
     */
    internal data class DefaultResponseHolder(val defaultResponses: List<MockResponse>) : Serializable

    //endregion

    //region *** Companion Object ***

    /** Companion Object. */
    companion object {
        /**
         * These keys must match between newInstance and the lazy reads above. A renamed key makes
         * the read return null and the cast fail.
         */
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_MATCHED_RESULTS = "matchedResults"
        private const val KEY_DEFAULT_RESPONSES = "defaultResponses"

        /**
         * Create a new instance of [MideraDetailFragment].
         *
         * @param requestId ID of the pending request for the caller to get notified about the result.
         * @param matchedResults Matched mock rules.
         * @param defaultResponses Default responses of mock rules.
         *
         * @return An instance of [MideraDetailFragment] class.
         */
        fun newInstance(
            requestId: Int,
            matchedResults: MatchedRules,
            defaultResponses: List<MockResponse>
        ): MideraDetailFragment {
            return MideraDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_REQUEST_ID, requestId)
                    putSerializable(KEY_MATCHED_RESULTS, matchedResults)
                    // The raw list is wrapped, and the lazy read casts the value back to
                    // DefaultResponseHolder.
                    putSerializable(
                        KEY_DEFAULT_RESPONSES,
                        DefaultResponseHolder(defaultResponses)
                    )
                }
            }
        }
    }

    //endregion
}
