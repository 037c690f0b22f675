/*
 * Distinguishes list entries that carry one quest from entries that carry a whole adventure.
 */
package adventure.ui

import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.Quest

sealed class QuestListItem {
    data class QuestItem(val quest: Quest) : QuestListItem()
    data class DynamicQuestItem(val adventure: Adventure) : QuestListItem()
}
