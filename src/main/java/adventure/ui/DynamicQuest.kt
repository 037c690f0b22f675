/*
 * Pairs a quest with the status the row binder uses to style it.
 */
package adventure.ui

import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.feature.promotion.adventure.detail.DynamicQuestStatus

data class DynamicQuest(val quest: Quest, val dynamicQuestStatus:DynamicQuestStatus)
