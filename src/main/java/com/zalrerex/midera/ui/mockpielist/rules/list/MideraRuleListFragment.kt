/*
 * Shows the rules of one group, named by the "group" argument, and opens a rule's edit screen when
 * it is tapped. onViewCreated builds the adapter first; onActivityCreated then observes the shared
 * RulesViewModel and on each emission narrows the full rule list to the rules whose group value
 * equals groupName.
 */
package com.zalrerex.midera.ui.mockpielist.rules.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import midera.ResourceIds
import midera.ResourceLayouts
import midera.model.GroupName
import navigation.MideraNavigator
import app.midera.ui.RuleAdapter
import app.rules.RulesViewModel

/**
 * Shows the list of rules inside an specific group
 */
internal class MideraRuleListFragment : Fragment() {

    lateinit var viewModel: RulesViewModel
    lateinit var ruleAdapter: RuleAdapter
    /**
     * Read on first access, which throws if there are no arguments or no "group" string;
     * newInstance supplies it.
     */
    val groupName: String by lazy { arguments!!.getString("group")!! }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Same activity scope as the group list and edit screens, so all three work on one view
        // model instance.
        viewModel = ViewModelProvider(activity!!).get(RulesViewModel::class.java)
        viewModel.rules.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            // Keys on the group's string value because the argument stores GroupName.value, not
            // the GroupName itself.
            val groupedRules = list.groupBy { it.group.value }
            val groupRules = groupedRules[groupName]
            // If the group no longer has any rule, an empty list is shown.
            ruleAdapter.updateRules(groupRules.orEmpty().toList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(ResourceLayouts.midera_rule_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ResourceIds.rules_list_recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(view.context)
            // The host activity must implement MideraNavigator, or a click throws
            // ClassCastException.
            ruleAdapter = RuleAdapter { rule -> (activity as MideraNavigator).navigateToRuleEdit(rule) }
            adapter = ruleAdapter
        }
    }

    companion object {
        fun newInstance(group: GroupName) = MideraRuleListFragment().apply {
            val bundle = Bundle()
            bundle.putString("group", group.value)
            arguments = bundle
        }
    }
}
