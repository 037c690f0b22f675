package com.zalrerex.midera.ui.mockpielist.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import midera.Midera
import midera.ResourceIds
import midera.ResourceLayouts
import midera.requests.MideraRequestsViewModel
import midera.requests.RequestsAdapter
import midera.internal.request.PendingRequest
import midera.model.MideraEvent
import navigation.MideraNavigator

/** Fragment that shows the pending requests. Shows an empty state if there are no requests pending. */
internal class MideraRequestsFragment : Fragment() {

    //region *** Attributes ***

    private lateinit var viewModel: MideraRequestsViewModel

    private lateinit var adapter: RequestsAdapter

    //endregion

    //region *** Fragment Methods ***

    /** @inheritDoc */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment and MideraDetailFragment share one view model
        // and its pending requests.
        viewModel = ViewModelProvider(activity!!).get(MideraRequestsViewModel::class.java)

        viewModel.requests.observe(viewLifecycleOwner) {
            updateRequests(it)
        }

        viewModel.events.observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        // The checked state is set before the listener is attached, so restoring it does not call
        // setMockingEnabled.
        view
            ?.findViewById<Switch>(ResourceIds.midera_enabled)
            ?.apply {
                isChecked = viewModel.isMockingEnabled()
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onMockingToggled(this, buttonView, isChecked)
                }
            }
    }

    /** @inheritDoc */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
                ResourceLayouts.midera_list_fragment,
                container,
                false)
    }

    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before onActivityCreated, so the adapter exists before the observer can call
        // updateRequests.
        adapter = RequestsAdapter { request ->
            (activity as MideraNavigator).navigateToResponseSelection(
                    requestId = request.requestId,
                    matchedResults = request.results,
                    defaultResponses = request.defaultResponses
            )
        }

        view.findViewById<RecyclerView>(ResourceIds.matched_requests_recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(view.context)
            // The qualified this is needed because a plain adapter inside apply refers to the
            // RecyclerView's own property.
            adapter = this@MideraRequestsFragment.adapter
        }

        view.findViewById<Button>(ResourceIds.edit_rules_btn)!!.setOnClickListener {
            onEditRulesClicked(it)
        }
    }

    //endregion

    //region *** Functions ***

    /** Updates the pending requests and displays/hides the empty state view. */
    private fun updateRequests(requests: List<PendingRequest>?) {
        // Null values are ignored, which keeps the current list and empty-state visibility.
        if (requests == null) return
        adapter.updateResults(requests)
        view
            ?.findViewById<View>(ResourceIds.no_requests_layout)
            ?.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Handles the midera event. */
    private fun handleEvent(event: MideraEvent) = when (event) {
        is MideraEvent.MockEnabledChanged -> view
            ?.findViewById<Switch>(ResourceIds.midera_enabled)
            ?.run {
                // The switch is disabled while the checked state is set, which marks the change as
                // programmatic. onMockingToggled skips disabled switches, so an EnabledChanged
                // event is not sent back to setMockingEnabled.
                isEnabled = false
                isChecked = event.isEnabled
                isEnabled = true
            }
        is MideraEvent.NewEvent -> Unit
    }

    /** Sets the enabled state of Midera. */
    private fun onMockingToggled(switch: Switch, buttonView: CompoundButton, isChecked: Boolean) {
        // A change only counts as user input while the switch is enabled. See handleEvent.
        if (buttonView.isEnabled) {
            Midera.setMockingEnabled(switch.context, isChecked)
        }
    }

    /** Navigates to edit rules detail screen. */
    private fun onEditRulesClicked(view: View) {
        (activity as MideraNavigator).navigateToGroupList()
    }

     //endregion

    //region *** Companion Object ***

    /** Companion Object. */
    companion object {

        /**
         * Create a new instance of [MideraRequestsFragment].
         */
        fun newInstance() = MideraRequestsFragment()
    }

    //endregion
}
