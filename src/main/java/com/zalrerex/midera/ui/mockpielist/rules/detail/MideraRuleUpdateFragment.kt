/*
 * Edits one MockRule taken from the fragment arguments: a switch toggles whether the rule is
 * enabled, a button clears its default response, and tapping a response in the list makes its
 * index the default. Every change goes through updateRule, which replaces the held rule with a
 * modified copy, passes it to the activity-scoped RulesViewModel once that exists, and refreshes
 * the adapter. The rule must be read in onCreate before onViewCreated uses it, and the adapter
 * must be built before updateRule is first called.
 */
package com.zalrerex.midera.ui.mockpielist.rules.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import midera.ResourceIds
import midera.ResourceLayouts
import renrinix.ResponseRuleAdapter
import midera.model.MockRule
import navigation.MideraNavigator
import app.rules.RulesViewModel

internal class MideraRuleUpdateFragment : Fragment() {

    /**
     * Replaced by each copy passed to updateRule, so the next copy builds on the latest edit
     * rather than the original argument.
     */
    lateinit var rule: MockRule
    lateinit var ruleAdapter: ResponseRuleAdapter
    lateinit var viewModel: RulesViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(activity!!).get(RulesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments; newInstance stores the rule under
        // this same key.
        rule = arguments!!.getSerializable("rule") as MockRule
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(ResourceLayouts.midera_rule_update_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener is attached, so showing the current state does not trigger an
        // update.
        view.findViewById<Switch>(ResourceIds.rule_enabled_toggle)!!.isChecked = rule.enabled

        view.findViewById<Switch>(ResourceIds.rule_enabled_toggle)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            updateRule(rule.copy(enabled = isChecked))
        }

        view.findViewById<View>(ResourceIds.button_clear_default)!!.setOnClickListener {
            // Clearing stores position -1, then goes back if the host activity is a
            // MideraNavigator.
            updateRule(rule.copy(defaultResponsePosition = -1))
            (activity as? MideraNavigator)?.navigateBack()
            Toast.makeText(it.context, "Defaults cleared", Toast.LENGTH_SHORT).show()
        }

        view.findViewById<RecyclerView>(ResourceIds.matched_results_recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(view.context)
            // The callback receives the index of the tapped response and stores it as the default
            // position.
            ruleAdapter = ResponseRuleAdapter { index ->
                updateRule(rule.copy(defaultResponsePosition = index))
                (activity as? MideraNavigator)?.navigateBack()
                Toast.makeText(context, "Default set", Toast.LENGTH_SHORT).show()
            }
            adapter = ruleAdapter
        }
        // Fills the adapter from the argument rule; onActivityCreated has not run yet, so the view
        // model step is skipped here.
        updateRule(rule)
    }

    fun updateRule(rule: MockRule) {
        this.rule = rule
        // The view model is only attached once the activity has been created
        if (::viewModel.isInitialized) {
            viewModel.updateRule(rule)
        }
        // Needs onViewCreated to have built ruleAdapter; calling this earlier throws
        // UninitializedPropertyAccessException.
        ruleAdapter.updateRules(rule)
    }

    companion object {
        /**
         * The rule travels as a Serializable argument so onCreate can read it back, also when the
         * fragment is recreated.
         */
        fun newInstance(rule: MockRule): MideraRuleUpdateFragment {
            return MideraRuleUpdateFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("rule", rule)
                arguments = bundle
            }
        }
    }
}
