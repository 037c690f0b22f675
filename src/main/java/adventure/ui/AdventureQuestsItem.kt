/*
 * Styles each quest row of an adventure's quest list: the status and reward text colors, the
 * status icon, the vertical stroke and whether the reward title shows. The look comes from the
 * row's DynamicQuestStatus, combined with the adventure's status and, in some branches, the
 * quest's position in adventure.quests. The binder lambda captures the adventure once, so every
 * row bound by one delegate is judged against it. Every branch sets both colors and the stroke
 * visibility, and the shared texts and colors are applied after the when.
 */
package adventure.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.adventure2.getProperStatus
import app.adventure2.getRewardTitleWithPrefix
import app.adventure2.setQuestItemDrawable
import app.adventure2.setUpForQuest
import ui.snap.ContextDrawables
import app.ui.binding3.ItemQuestDynamicQuestBinding
import app.util2.taggedHolder
import recycler.ItemDelegate
import recycler.RecyclerViewBinder
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.feature.promotion.adventure.detail.DynamicQuestStatus
import taxi.tapsi.passengers.R

class AdventureQuestsItem(val adventure: Adventure) :
    ItemDelegate<DynamicQuest>(
        listOf(RecyclerViewBinder<DynamicQuest>(R.layout.item_quest_dynamic_quest, 1) { dynamicQuest ->
            val binding = taggedHolder { ItemQuestDynamicQuestBinding.bind(this) }
            val quest = dynamicQuest.quest
            val dynamicQuestStatus = dynamicQuest.dynamicQuestStatus
            val statusColor: Int
            val rewardColor: Int

            /**
             * Reset on each bind because a recycled view may still be hidden from an earlier row;
             * the branches that hide it run after this line.
             */
            binding.questRewardTitle.visibility = View.VISIBLE
            /**
             * Both color vals must be assigned in every branch for the code to compile, so a new
             * DynamicQuestStatus value needs its own branch here.
             */
            when (dynamicQuestStatus) {
                DynamicQuestStatus.FINAL -> {
                    // In a finished adventure, a done quest keeps its own icon in the success
                    // color, while any other quest is greyed with an expired border and no reward;
                    // an unfinished adventure shows the quest in the goal color.
                    if (adventure.status == AdventureStatus.DONE) {
                        when {
                            quest.status == QuestStatus.DONE -> {
                                statusColor = ContextDrawables.getColorFromAttr(context.theme, R.attr.colorSuccess)
                                // indexOf matches by equals and returns the first match, or -1 if
                                // the quest is not in adventure.quests.
                                binding.questStatusImage.setUpForQuest(
                                    adventure,
                                    adventure.quests.indexOf(quest),
                                    true
                                )
                            }
                            else -> {
                                binding.questRewardTitle.visibility = View.INVISIBLE
                                statusColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                                binding.questStatusImage.setQuestItemDrawable(
                                    Color.WHITE,
                                    ContextCompat.getColor(context, R.color.adventure_quest_expired_border),
                                    ContextDrawables.getDp(24)
                                )
                            }
                        }
                    } else {
                        statusColor = ContextCompat.getColor(context, R.color.adventure_quest_goal)
                        binding.questStatusImage.setUpForQuest(
                            adventure,
                            adventure.quests.indexOf(quest),
                            true
                        )
                    }
                    rewardColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                    // INVISIBLE hides the stroke but keeps its space, unlike the GONE used for the
                    // last quest in the EXPIRED branch.
                    binding.verticalStrokeView.visibility = View.INVISIBLE
                }
                DynamicQuestStatus.EXPIRED -> {
                    // last() throws NoSuchElementException on an empty quests list; the stroke is
                    // collapsed only for a quest equal to the last one.
                    if (adventure.quests.last() != quest) {
                        binding.verticalStrokeView.visibility = View.VISIBLE
                    } else {
                        binding.verticalStrokeView.visibility = View.GONE
                    }
                    // A finished adventure greys the quest out like an undone FINAL quest;
                    // otherwise expired colors are used with the regular quest icon.
                    if (adventure.status == AdventureStatus.DONE) {
                        statusColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                        rewardColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                        binding.questStatusImage.setQuestItemDrawable(
                            Color.WHITE,
                            ContextCompat.getColor(context, R.color.adventure_quest_expired_border),
                            ContextDrawables.getDp(24)
                        )
                        binding.questRewardTitle.visibility = View.INVISIBLE
                    } else {
                        statusColor = ContextCompat.getColor(context, R.color.adventure_quest_expired)
                        rewardColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                        binding.questStatusImage.setUpForQuest(
                            adventure,
                            adventure.quests.indexOf(quest),
                            true
                        )
                    }
                }
                // In-progress rows always show the stroke and the regular icon, and the reward
                // title stays visible.
                DynamicQuestStatus.IN_PROGRESS -> {
                    rewardColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                    statusColor = ContextCompat.getColor(context, R.color.adventure_quest_in_progress)
                    binding.verticalStrokeView.visibility = View.VISIBLE
                    binding.questStatusImage.setUpForQuest(
                        adventure,
                        adventure.quests.indexOf(quest),
                        true
                    )
                }
                DynamicQuestStatus.DONE -> {
                    // The check below throws NoSuchElementException if no quest in the adventure
                    // has status DONE.
                    binding.verticalStrokeView.visibility = View.VISIBLE

                    // Only the most recently completed quest is highlighted as a success
                    if (adventure.quests.last { it.status == QuestStatus.DONE } == quest) {
                        // Example: quests A and B are done and C is not; a row for B takes this
                        // branch, and a row for A takes the greyed branch below.
                        rewardColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                        statusColor = ContextDrawables.getColorFromAttr(context.theme, R.attr.colorSuccess)
                        binding.questStatusImage.setUpForQuest(adventure, adventure.quests.indexOf(quest), true)
                    } else {
                        // Earlier completed quests lose their reward title and are drawn with the
                        // expired-border icon.
                        binding.questRewardTitle.visibility = View.INVISIBLE
                        rewardColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                        statusColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                        binding.questStatusImage.setQuestItemDrawable(
                            Color.WHITE,
                            ContextCompat.getColor(context, R.color.adventure_quest_expired_border),
                            ContextDrawables.getDp(24)
                        )
                    }
                }
            }
            /**
             * Texts are set after the when so all branches share them; a null reward clears the
             * reward title text.
             */
            binding.questStatusTitle.text = quest.getProperStatus(adventure, resources)
            binding.questConditionTitle.text = quest.title
            binding.questRewardTitle.text = quest.reward?.getRewardTitleWithPrefix(resources)

            /**
             * The condition title follows the status color; only the reward title uses
             * rewardColor.
             */
            binding.questStatusTitle.setTextColor(statusColor)
            binding.questConditionTitle.setTextColor(statusColor)
            binding.questRewardTitle.setTextColor(rewardColor)

        })
    )
