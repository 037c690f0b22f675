package navigation

import midera.model.GroupName
import midera.model.MatchedRules
import midera.model.MockResponse
import midera.model.MockRule

/** The screens of the mock tool, as its fragments ask the host activity for them. */
interface MideraNavigator {
    fun navigateBackToList()

    fun navigateBack()

    fun navigateToRuleList(group: GroupName)

    fun navigateToGroupList()

    fun navigateToResponseSelection(requestId: Int, matchedResults: MatchedRules, defaultResponses: List<MockResponse>)

    fun navigateToRuleEdit(rule: MockRule)
}
