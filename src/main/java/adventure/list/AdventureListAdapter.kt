/*
 * Binds a paginated list of adventures using four row layouts, registered under view-type numbers
 * 1 to 4, plus a loading row and a retry row whose click calls onRetryButtonClicked. Each binder
 * lambda runs with the row view as its receiver. It gets the layout's view binding through
 * taggedHolder, fills texts and colors from the Adventure, and makes a click pass that adventure
 * to onAdventureClicked. The in-progress layout holds a nested quest list that draws its item
 * views from the pool given to the constructor.
 */
package adventure.list

import android.graphics.PorterDuff
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adventure2.displayName
import app.adventure2.getRewardTitleWithPrefix
import app.adventure2.prepareBubbleView
import app.adventure2.progressionText
import app.adventure2.progressionTextColor
import app.api.errors.stringLocale
import ui.snap.ContextDrawables
import app.ui.binding3.AdventureExpiredDoneBinding
import app.ui.binding3.ItemAdventureDoneBinding
import app.ui.binding3.ItemAdventureInProgressBinding
import app.ui.binding3.SequentialAdventureInProgressItemBinding
import app.util2.setVisible
import app.util2.taggedHolder
import androidx.core.content.ContextCompat
import recycler.PaginatedAdapter
import recycler.RecyclerItem
import recycler.RecyclerViewBinder
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.getActiveReward
import taxi.tapsi.passengers.R

/**
 * sharedRecyclerViewPool is set on every nested quest list, so quest item views recycled from one
 * adventure row can be reused in another, while onRetryButtonClicked is reached only from the
 * retry row.
 */
class AdventureListAdapter(
    val sharedRecyclerViewPool: RecyclerView.RecycledViewPool, 
    onAdventureClicked: (Adventure) -> Unit, 
    private val onRetryButtonClicked:() -> Unit
)
: PaginatedAdapter<Adventure>(
    binders = listOf(

        RecyclerViewBinder<Adventure>(
            R.layout.item_adventure_sequential_in_progress,
            1
        ) { adventure ->

            val binding = taggedHolder {
                SequentialAdventureInProgressItemBinding.bind(this)
            }

            binding.sequentialInProgressAdventureTitleTextView.text = adventure.title
            binding.sequentialAdventureDescription.text = adventure.description

            val localeLanguage = stringLocale
            /**
             * The arrow keeps its drawn direction (0 degrees) for the "ar", "fa" and "iw" codes
             * and is turned 180 degrees for any other value, so "en" gives 180.
             */
            binding.inProgressArrowImageView.rotation = when (localeLanguage){
                "ar", "fa", "iw" -> 0F // right-to-left locales
                else -> 180F
            }
            /**
             * A tap anywhere on the row reports this adventure.
             */
            setOnClickListener { onAdventureClicked(adventure) }

            binding.sequentialAdventureRewardProgressText.text = adventure.progressionText(context)
            binding.sequentialAdventureRewardProgressText.setTextColor(adventure.progressionTextColor(context))

            /**
             * setup calls this callback with each quest and its view, and prepareBubbleView styles
             * that view from the adventure and quest.
             */
            binding.sequentialQuestProgressbar.setup(adventure) { quest, questView ->
                prepareBubbleView(
                    adventure,
                    quest,
                    questView
                )
            }
            /**
             * After setup, only the first IN_PROGRESS quest in list order has its bubble prepared
             * again; if no quest is in progress, or the progress bar returns no view for it, this
             * step is skipped.
             */
            adventure.quests
                .find { it.status == QuestStatus.IN_PROGRESS }?.let { quest ->
                    binding.sequentialQuestProgressbar.getQuestView(quest)?.let { questView ->
                        prepareBubbleView(
                            adventure,
                            quest,
                            questView
                        )
                    }
                }

            /**
             * These three views are hidden on every bind because row views are recycled, so a row
             * that once showed a reward would otherwise keep showing it for an adventure with no
             * done quest.
             */
            binding.sequentialCurrentReward.setVisible(false)
            binding.sequentialAdventureRewardImageView.setVisible(false)
            binding.sequentialAdventureCompletionDescription.setVisible(false)
            /**
             * findLast picks the last DONE quest in list order, so for quests [DONE, DONE,
             * IN_PROGRESS] the second quest's reward is shown, and reward!! throws if that quest
             * has no reward.
             */
            adventure.quests.findLast { it.status == QuestStatus.DONE }
                ?.let { currentReward ->
                    binding.sequentialCurrentReward.setVisible(true)
                    binding.sequentialCurrentReward.text = String.format(
                        resources.getString(
                            R.string.sequential_adventure_current_reward
                        ),
                        currentReward.reward!!.description
                    )

                    binding.sequentialAdventureRewardImageView.setVisible(true)
                    // The success color replaces the drawable's colors, while SRC_ATOP keeps the
                    // drawable's own alpha as its shape.
                    binding.sequentialAdventureRewardImageView.drawable.setColorFilter(
                        ContextDrawables.getColorFromAttr(context.theme, R.attr.colorSuccess),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }

            /**
             * The completion text appears only when it is non-null and at least one quest is DONE;
             * otherwise it stays hidden from the earlier reset.
             */
            adventure.completionDescription
                ?.takeIf { adventure.quests.any { quest -> quest.status == QuestStatus.DONE } }
                ?.let { description ->
                    binding.sequentialAdventureCompletionDescription.text = description
                    binding.sequentialAdventureCompletionDescription.setVisible(true)
                }
        },

        RecyclerViewBinder(
            R.layout.item_adventure_in_progress,
            2
        ) { adventure ->
            val questAdapter = QuestItem()
            // A fresh QuestItem adapter is built on each bind and filled with one item per quest,
            // each under view type 0.
            val binding = taggedHolder { ItemAdventureInProgressBinding.bind(this) }
            questAdapter.update(adventure.quests.map { RecyclerItem(it, 0) })

            binding.questRecycleView.adapter = questAdapter
            binding.questRecycleView.setRecycledViewPool(sharedRecyclerViewPool)
            binding.questRecycleView.layoutManager = LinearLayoutManager(binding.questRecycleView.context)
            // Freezing the layout stops the nested list from taking scroll and layout changes, so
            // it only displays the quests.
            binding.questRecycleView.isLayoutFrozen = true

            binding.inProgressAdventureTitleTextView.text = adventure.title
            // reward!! throws if an adventure bound to this layout has no reward.
            binding.adventureItemRewardTextView.text =
                adventure.reward!!.getRewardTitleWithPrefix(resources)
            val localeLanguage = stringLocale
            binding.inProgressArrowImageView.rotation = when (localeLanguage){
                "ar", "fa", "iw" -> 0f // right-to-left locales
                else -> 180F
            }
            // The nested list gets its own listener, so a tap on the quest area also reports this
            // adventure.
            binding.questRecycleView.setOnClickListener { onAdventureClicked(adventure) }

            setOnClickListener { onAdventureClicked(adventure) }
        },

        RecyclerViewBinder(
            R.layout.item_adventure_expired_done,
            3
        ) { adventure ->
            val binding = taggedHolder { AdventureExpiredDoneBinding.bind(this) }
            // Title, status and description in this row all use the adventure_text_not_completed
            // color.
            binding.adventureTitleTextView.text = adventure.title
            binding.adventureTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.adventure_text_not_completed
                )
            )

            binding.adventureStatusTextView.text =
                resources.getText(adventure.status.displayName())
            binding.adventureStatusTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.adventure_text_not_completed
                )
            )
            // When getActiveReward returns null, the description text is set to null and shows as
            // empty.
            binding.adventureDescription.text =
                adventure.getActiveReward()?.getRewardTitleWithPrefix(resources)

            binding.adventureDescription.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.adventure_text_not_completed
                )
            )

            val localeLanguage = stringLocale
            binding.arrowImageView.rotation = when (localeLanguage){
                "ar", "fa", "iw" -> 0f // right-to-left locales
                else -> 180F
            }

            setOnClickListener { onAdventureClicked(adventure) }

        },

        RecyclerViewBinder(
            R.layout.item_adventure_done,
            4
        ) { adventure ->
            val binding = taggedHolder { ItemAdventureDoneBinding.bind(this) }
            // This row takes the colorSuccess theme attribute for the title, divider and status
            // text instead of a fixed color resource.
            binding.adventureTitleTextView.text = adventure.title
            binding.adventureTitleTextView.setTextColor(
                ContextDrawables.getColorFromAttr(
                    context.theme,
                    R.attr.colorSuccess
                )
            )
            binding.adventureDivider.setBackgroundColor(
                ContextDrawables.getColorFromAttr(context.theme, R.attr.colorSuccess)
            )
            binding.adventureStatusTextView.text =
                resources.getText(adventure.status.displayName())
            binding.adventureStatusTextView.setTextColor(
                ContextDrawables.getColorFromAttr(
                    context.theme,
                    R.attr.colorSuccess
                )
            )
            binding.adventureDescription.text =
                adventure.getActiveReward()?.getRewardTitleWithPrefix(resources)
            // The green chevron is set before rotation, so the same locale rule turns this image
            // rather than the layout's default one.
            binding.arrowImageView.setImageResource(R.drawable.ic_chevron_green_left_24dp)

            val localeLanguage = stringLocale
            binding.arrowImageView.rotation = when (localeLanguage){
                "ar", "fa", "iw" -> 0f // right-to-left locales
                else -> 180F
            }
            // Like the other rows, the whole done row reports its adventure on a tap.
            setOnClickListener { onAdventureClicked(adventure) }

        }
    ),

    loadingBinder = RecyclerViewBinder.forLoading(
        layoutResId = R.layout.paginated_item_loading,
        onBind = { }
    ),

    retryBinder = RecyclerViewBinder.forRetry(
        layoutResId = R.layout.paginated_item_retry_view,
        onBind = {
            setOnClickListener { onRetryButtonClicked() }
        }
    )
)
