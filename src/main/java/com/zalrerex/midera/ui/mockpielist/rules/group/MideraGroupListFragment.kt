/*
 * Lists the distinct group names of all rules in the activity-scoped RulesViewModel and opens a
 * group's rule list when its name is tapped. onViewCreated builds the adapter, and
 * onActivityCreated, which runs after it, subscribes to the rules so each new list is grouped and
 * only the group keys reach the adapter.
 */
package com.zalrerex.midera.ui.mockpielist.rules.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import grouplist.MockpieGroupAdapter
import midera.ResourceIds
import midera.ResourceLayouts
import navigation.MideraNavigator
import app.rules.RulesViewModel

/**
 * Shows the list of group names
 */
internal class MideraGroupListFragment : Fragment() {

    lateinit var viewModel: RulesViewModel
    lateinit var ruleAdapter: MockpieGroupAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment and the other rule screens get the same
        // RulesViewModel instance.
        viewModel = ViewModelProvider(activity!!).get(RulesViewModel::class.java)
        // The observer follows this fragment's view lifecycle; a null list is ignored.
        viewModel.rules.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            // groupBy keeps groups in order of first appearance, e.g. rules in groups A, B, A
            // yield keys [A, B].
            val rulesPerGroup = list.groupBy { it.group }
            ruleAdapter.updateRules(rulesPerGroup.keys.toList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(ResourceLayouts.midera_rule_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ResourceIds.rules_list_recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(view.context)
            // Hard cast: the host activity must implement MideraNavigator or a click throws
            // ClassCastException.
            ruleAdapter = MockpieGroupAdapter { groupName -> (activity as MideraNavigator).navigateToRuleList(groupName) }
            adapter = ruleAdapter
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance(): MideraGroupListFragment {
            return MideraGroupListFragment()
        }
    }
}
