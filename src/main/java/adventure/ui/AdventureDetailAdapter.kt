/*
 * Binds the two row types of an adventure detail list: type 1 rows show one quest and type 2 rows
 * show a sequential adventure with its quests and all their conditions merged. Each binder gets a
 * view binding cached on the row view through taggedHolder, then sets text, colors and visibility
 * from the status and attaches a fresh nested adapter with a LinearLayoutManager. Both nested
 * condition lists use the one RecycledViewPool passed to the constructor. Type 2 rows first set a
 * fixed list of views to alpha 0, then fade them in one after another, each starting 70 ms after
 * the one before, once binding is done.
 */
package adventure.ui

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adventure2.getQuestRemainingDaysTitle
import app.adventure2.getSequentialStatus
import app.adventure2.progressionText
import app.adventure2.progressionTextColor
import app.api.errors.locale
import app.ui.binding3.DynamicQuestItemBinding
import app.ui.binding3.ItemAdventureQuestBinding
import app.util2.setVisible
import app.util2.taggedHolder
import recycler.ItemDelegate
import recycler.RecyclerItem
import recycler.RecyclerViewBinder
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.feature.promotion.adventure.detail.DynamicQuestStatus
import taxi.tapsi.passengers.R
import ui.snap.ContextDrawables
import java.util.Locale

/**
 * The pool is read inside both binder lambdas, so every condition RecyclerView bound by this
 * adapter attaches to this same instance and can reuse condition rows from other list rows.
 */
class AdventureDetailAdapter(
    val sharedRecyclerPool: RecyclerView.RecycledViewPool,
) : ItemDelegate<QuestListItem>(
    objects = listOf(
        RecyclerViewBinder(
            layoutResId = R.layout.item_adventure_quest,
            type = 1,
            initializer = { questItem ->
                val view = this
                val binding = view.taggedHolder { ItemAdventureQuestBinding.bind(view) }
                val quest = (questItem as QuestListItem.QuestItem).quest
                binding.questTitle.text = quest.title
                val conditionVisibility = if (quest.conditions.size == 0) View.GONE else View.VISIBLE
                binding.questConditionsTitle.isVisible =
                    conditionVisibility == View.VISIBLE
                binding.questConditionsRecycler.isVisible =
                    conditionVisibility == View.VISIBLE
                binding.questTitleSeparator.isVisible =
                    conditionVisibility == View.VISIBLE
                val contentResolver = view.resources
                val displayTitle = quest.getQuestRemainingDaysTitle(contentResolver)
                val titleTextColor: Int
                // Used for both the progress text and the remaining days title
                val progressTextTextColor: Int
                val conditionsTitleTextColor: Int
                when (quest.status) {
                    // Not started: hides the done image, progress bar and progress text, uses the
                    // not-completed color for the quest title and status text, and keeps the
                    // conditions title black.
                    QuestStatus.TODO -> {

                        binding.questStatusImage.visibility = View.GONE

                        progressTextTextColor =
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)

                        // This color is replaced after the when by progressTextTextColor, which
                        // holds the same value in this branch, so the later call decides what is
                        // shown.
                        binding.questStatusTitle.setTextColor(
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed),
                        )

                        titleTextColor =
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                        conditionsTitleTextColor =
                            ContextCompat.getColor(view.context, R.color.black)

                        binding.questStatusProgressTitle.visibility = View.GONE

                        binding.questProgressbar.visibility = View.GONE
                    }

                    // In progress is the only status that shows the progress bar and the "done of
                    // total" text, and the status texts use the progress color.
                    QuestStatus.IN_PROGRESS -> {
                        binding.questStatusImage.visibility = View.GONE

                        titleTextColor =
                            ContextCompat.getColor(view.context, R.color.black)

                        conditionsTitleTextColor =
                            ContextCompat.getColor(view.context, R.color.black)

                        progressTextTextColor =
                            ContextCompat.getColor(view.context, R.color.referreduser_progress)

                        binding.questStatusTitle.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.referreduser_progress,
                            ),
                        )

                        binding.questStatusProgressTitle.isVisible = true
                        binding.questProgressbar.isVisible = true

                        binding.questProgressbar.apply {
                            // done is divided as a Float so integer division does not truncate to
                            // 0, and toInt then drops the fraction: done 3 of total 4 gives 75,
                            // and done 2 of total 3 gives 66.
                            progress = (quest.done / quest.total.toFloat() * 100).toInt()

                            // The drawable is set again on every bind, so a recycled row never
                            // keeps a drawable from an earlier quest.
                            progressDrawable = ContextDrawables.getDrawableCompat(
                                context,
                                R.drawable.round_quest_progressbar,
                            )
                        }

                        // Both numbers are formatted with %,d under Locale(locale), so they get
                        // that locale's grouping separators and digits; in an English locale 12345
                        // becomes "12,345".
                        binding.questStatusProgressTitle.text = view.context.getString(
                            R.string.quest_progress_text,
                            String.format(Locale(locale), "%,d", quest.done),
                            String.format(Locale(locale), "%,d", quest.total),
                        )
                    }

                    // Expired is the only status that also uses the not-completed color for the
                    // conditions title, so the whole card reads as inactive, and the progress
                    // views are hidden.
                    QuestStatus.EXPIRED -> {

                        binding.questStatusImage.visibility = View.GONE

                        progressTextTextColor =
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                        binding.questStatusTitle.setTextColor(
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed),
                        )

                        titleTextColor =
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                        conditionsTitleTextColor =
                            ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)

                        binding.questStatusProgressTitle.isVisible = false
                        binding.questProgressbar.isVisible = false
                    }

                    // Done shows the status image and takes its success color from the theme
                    // attribute colorSuccess rather than a fixed color resource, so the color
                    // follows the current theme.
                    QuestStatus.DONE -> {
                        binding.questStatusImage.visibility = View.VISIBLE

                        val theme = view.context.theme

                        progressTextTextColor =
                            ContextDrawables.getColorFromAttr(theme, R.attr.colorSuccess)

                        titleTextColor =
                            ContextDrawables.getColorFromAttr(theme, R.attr.colorSuccess)
                        conditionsTitleTextColor =
                            ContextCompat.getColor(view.context, R.color.black)

                        binding.questStatusTitle.setTextColor(
                            ContextDrawables.getColorFromAttr(view.context.theme, R.attr.colorSuccess),
                        )

                        binding.questStatusProgressTitle.visibility = View.GONE
                        binding.questProgressbar.visibility = View.GONE
                    }
                }
                binding.questStatusTitle.text = displayTitle
                binding.questStatusProgressTitle.setTextColor(
                    progressTextTextColor,
                )
                binding.questStatusTitle.setTextColor(
                    progressTextTextColor,
                )
                binding.questTitle.setTextColor(titleTextColor)
                binding.questConditionsTitle.setTextColor(conditionsTitleTextColor)


                binding.questConditionsRecycler.setRecycledViewPool(sharedRecyclerPool)
                binding.questConditionsRecycler.layoutManager =
                    LinearLayoutManager(view.context)
                binding.questConditionsTitle.text = view.context.getString(
                    if (quest.conditions.isNotEmpty()) R.string.title_quest_conditions else R.string.title_quest_no_conditions,
                )


                val conditions = quest.conditions
                QuestConditionItem(
                    conditionsTitleTextColor,
                ).apply {
                    // Each condition is wrapped as view type 1, and the nested rows use the same
                    // color as the conditions title, so an expired quest gets muted condition rows
                    // too.
                    update(conditions.map { v -> RecyclerItem(v, 1) })
                }.let {
                    // A new adapter is set on every bind, replacing any adapter left on a recycled
                    // row.
                    binding.questConditionsRecycler.adapter = it
                }
            },
        ),
        RecyclerViewBinder(
            layoutResId = R.layout.item_adventure_dynamic_quest,
            type = 2,
            initializer = { adventureItem ->
                val view = this
                val binding = view.taggedHolder { DynamicQuestItemBinding.bind(view) }
                val dynamicAdventure = (adventureItem as QuestListItem.DynamicQuestItem).adventure
                val views = listOf(
                    binding.adventureDescriptionTitle,
                    binding.sequentialAdventureRewardProgressText,
                    binding.sequentialQuestProgressbar,
                    binding.questListRecyclerview,
                    binding.questTitleSeparator,
                    binding.questConditionsText,
                    binding.questConditionRecyclerview,
                )
                // Animate Views
                views.forEach { it.alpha = 0f }

                val contentResolver = view.resources
                binding.remainingDay.text = dynamicAdventure.getSequentialStatus(contentResolver)
                binding.dynamicQuestStatusIv.setVisible(
                    dynamicAdventure.status == AdventureStatus.DONE,
                )
                val rColor = when (dynamicAdventure.status) {
                    // An expired adventure gets the fixed expire color for its remaining-days
                    // text; every other status uses progressionTextColor, the same color as the
                    // reward progress text below it.
                    AdventureStatus.EXPIRED -> ContextCompat.getColor(view.context, R.color.adventure_sequential_status_expire)
                    else -> dynamicAdventure.progressionTextColor(view.context)
                }
                binding.remainingDay.setTextColor(rColor)

                // Bind QuestProgressStatus
                binding.sequentialAdventureRewardProgressText.text = dynamicAdventure.progressionText(view.context)
                binding.sequentialAdventureRewardProgressText.setTextColor(dynamicAdventure.progressionTextColor(view.context))
                binding.sequentialQuestProgressbar.setup(
                    dynamicAdventure,
                    false,
                ) { _, _ -> }

                val condition =
                    if (dynamicAdventure.status == AdventureStatus.EXPIRED) R.color.adventure_condition_expired else R.color.black
                val conditionColor = ContextCompat.getColor(view.context, condition)
                val conditions = dynamicAdventure.quests.map { it.conditions }

                val conditionVisibility = if (conditions.flatten().isEmpty()) View.GONE else View.VISIBLE
                binding.questConditionsText.isVisible = conditionVisibility == View.VISIBLE
                binding.questConditionRecyclerview.isVisible = conditionVisibility == View.VISIBLE
                binding.questTitleSeparator.isVisible = conditionVisibility == View.VISIBLE

                binding.adventureDescriptionTitle.text = dynamicAdventure.description

                binding.questConditionsText.text = view.context.getString(
                    if (conditions.flatten().isNotEmpty()) R.string.title_quest_conditions else R.string.title_quest_no_conditions,
                )

                binding.questListRecyclerview.layoutManager = LinearLayoutManager(view.context)
                val quests = dynamicAdventure.quests
                AdventureQuestsItem(
                    dynamicAdventure,
                ).apply {
                    // Builds one DynamicQuest per quest, in list order, pairing the quest with the
                    // display status worked out below; each is wrapped as view type 1.
                    update(
                        quests.mapIndexed { index, value ->
                            RecyclerItem(
                                DynamicQuest(
                                    value,
                                    when {
                                        index == quests.size - 1 && dynamicAdventure.status != AdventureStatus.EXPIRED -> DynamicQuestStatus.FINAL
                                        value.status == QuestStatus.IN_PROGRESS -> DynamicQuestStatus.IN_PROGRESS
                                        value.status == QuestStatus.EXPIRED -> DynamicQuestStatus.EXPIRED
                                        value.status == QuestStatus.DONE -> DynamicQuestStatus.DONE
                                        else -> DynamicQuestStatus.EXPIRED
                                    },
                                ),
                                1,
                            )
                        },
                    )
                }.let {
                    // The quest list has no shared pool set, unlike the two condition lists.
                    binding.questListRecyclerview.adapter = it
                }

                binding.questConditionRecyclerview.setRecycledViewPool(sharedRecyclerPool)
                binding.questConditionRecyclerview.layoutManager = LinearLayoutManager(view.context)
                QuestConditionItem(
                    conditionColor,
                ).apply {
                    // The conditions of all quests are joined in quest order into one flat list,
                    // with duplicates kept, and every row uses conditionColor, which is muted only
                    // for an expired adventure.
                    update(
                        conditions.flatten().map { v -> RecyclerItem(v, 1) },
                    )
                }.let {
                    binding.questConditionRecyclerview.adapter = it
                }

                // Animate Views
                views.forEachIndexed { index, tv ->
                    tv.animate().alpha(1f)
                        .setDuration(200)
                        .setStartDelay((index * 70).toLong())
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            },
        ),
    ),
)
