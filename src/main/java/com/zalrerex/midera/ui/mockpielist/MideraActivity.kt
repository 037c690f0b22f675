/*
 * Hosts every Midera screen in one container view and acts as the navigator that the fragments
 * reach by casting their activity to MideraNavigator. On first creation it places the
 * pending-requests list as the base screen. Each navigate-to method adds another fragment on top
 * of the current one and records it on the back stack, so going back removes only that screen.
 * Leaving the list closes the activity as a whole rather than popping screens one by one.
 */
package com.zalrerex.midera.ui.mockpielist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalrerex.midera.ui.mockpielist.requests.MideraRequestsFragment
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment
import com.zalrerex.midera.ui.mockpielist.rules.detail.MideraRuleUpdateFragment
import com.zalrerex.midera.ui.mockpielist.rules.group.MideraGroupListFragment
import com.zalrerex.midera.ui.mockpielist.rules.list.MideraRuleListFragment
import midera.ResourceIds
import midera.ResourceLayouts
import midera.model.GroupName
import midera.model.MatchedRules
import midera.model.MockResponse
import midera.model.MockRule
import navigation.MideraNavigator

/** Midera main activity. It is the root of all the Midera UI screens. */
internal class MideraActivity : AppCompatActivity(), MideraNavigator {

    //region *** AppCompatActivity Methods ***

    /** @inheritDoc */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Midera!"
        setContentView(ResourceLayouts.activity_midera)

        // Only on a fresh start: after recreation the fragment manager restores its own fragments,
        // and replacing again would put a new list in place of the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                        ResourceIds.midera_activity_root,
                        MideraRequestsFragment.newInstance(),
                        "MideraListFragment")
                .commit()
        }
    }

    //endregion

    //region *** MideraNavigator Implementations ***

    /** @inheritDoc */
    override fun navigateBackToList() {
        // Finishing ends the activity with every fragment still on the back stack, so a selection
        // made in the detail screen leaves the Midera UI entirely.
        finish()
    }

    /** @inheritDoc */
    override fun navigateBack() {
        // Pops the most recently added screen when the back stack has entries; with only the base
        // list left, the activity closes.
        onBackPressed()
    }

    /** @inheritDoc */
    override fun navigateToRuleList(group: GroupName) {
        // Uses add rather than replace, so the screen below keeps its view. The back stack entry
        // lets back remove just this fragment.
        supportFragmentManager
            .beginTransaction()
            .add(
                ResourceIds.midera_activity_root,
                MideraRuleListFragment.newInstance(group),
                "MideraRuleListFragment")
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .addToBackStack(null)
            .commit()
    }

    /** @inheritDoc */
    override fun navigateToGroupList() {
        supportFragmentManager
            .beginTransaction()
            .add(
                ResourceIds.midera_activity_root,
                MideraGroupListFragment.newInstance(),
                "MideraGroupListFragment")
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .addToBackStack(null)
            .commit()
    }

    /** @inheritDoc */
    override fun navigateToResponseSelection(
        requestId: Int,
        matchedResults: MatchedRules,
        defaultResponses: List<MockResponse>) {
        // The detail fragment receives these values through its arguments bundle, so they are kept
        // when it is recreated.
        supportFragmentManager
            .beginTransaction()
            .add(
                ResourceIds.midera_activity_root,
                MideraDetailFragment.newInstance(
                    requestId,
                    matchedResults,
                    defaultResponses
                ),
                "MideraResponseFragment")
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .addToBackStack(null)
            .commit()
    }

    /** @inheritDoc */
    override fun navigateToRuleEdit(rule: MockRule) {
        supportFragmentManager
            .beginTransaction()
            .add(
                ResourceIds.midera_activity_root,
                MideraRuleUpdateFragment.newInstance(rule),
                "MideraEditRuleFragment")
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .addToBackStack(null)
            .commit()
    }

    //endregion
}
