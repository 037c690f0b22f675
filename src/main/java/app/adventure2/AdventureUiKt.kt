/*
 * Wires the adventure feature into Koin and turns Adventure, Quest and UserReward data into the
 * strings, colours and drawables the adventure screens show. Status enums map to string resources,
 * and the quest text helpers feed both the sequential status line and the in-progress bubble view.
 * setUpForQuest works out fill, stroke, icon, tint and size for one quest marker from its position
 * relative to the last DONE quest and from the adventure status. It then passes them to
 * setQuestItemDrawable, which builds the oval background and scales the view. No state is kept
 * here; each helper reads only the resources or context it is given.
 */
package app.adventure2

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import adventure.list.AdventureViewModel
import adventure.ui.AdventureDetailsItem
import app.api.errors.days
import app.api.errors.minus
import app.passenger.data.AdventureRepositoryImp
import app.ui.binding3.SequentialAdventureInProgressItemBinding
import app.util2.setVisible
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import retrofit2.Retrofit
import org.koin.dsl.module
import passenger.api.AdventureRepository
import androidx.core.content.ContextCompat
import taxi.tap30.api.AdventureApi
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tapsi.passengers.R
import extensions.dp
import ui.snap.ContextDrawables
import ui.snap.ContextDrawables.getColorFromAttr

/**
 * The API and repository are singletons, while the view model and details item are factories, so
 * each get creates a new one; the details item receives its Adventure as an injection parameter.
 */
fun createAdventureModule() = module {
    // Needs a Retrofit instance to be defined in another loaded module.
    single<AdventureApi> { get<Retrofit>().create(AdventureApi::class.java) }
    single<AdventureRepository> { AdventureRepositoryImp(get()) }
    factory { AdventureViewModel(get()) }
    factory { (adventure: Adventure) -> AdventureDetailsItem(adventure) }
}
/**
 * Returns a string resource id rather than text; callers turn it into text with getString.
 */
fun AdventureStatus.displayName(): Int {
    return when (this) {
        AdventureStatus.TODO -> R.string.todo
        AdventureStatus.IN_PROGRESS -> R.string.in_progress
        AdventureStatus.EXPIRED -> R.string.expired
        AdventureStatus.DONE -> R.string.done
    }
}

fun Quest.getProperStatus(adventure: Adventure, resources: Resources): String {
    return when (status) {
        QuestStatus.TODO -> return resources.getString(R.string.quest_status_todo)
        // Expired quests show no status text at all.
        QuestStatus.EXPIRED -> ""
        // Sums the rides still needed (total - done) over every IN_PROGRESS quest from the first
        // up to and including this one; for quests [IN_PROGRESS 3/5, IN_PROGRESS 0/4], the second
        // shows 2 + 4 = 6. indexOf matches by equality, and a quest that is not in the list gives
        // an empty sublist and a sum of 0.
        QuestStatus.IN_PROGRESS ->
            resources.getString(R.string.quest_status_inprogress).format(
                adventure.quests.subList(0, adventure.quests.indexOf(this) + 1).map {
                    if (it.status == QuestStatus.IN_PROGRESS)
                        (it.total - it.done)
                    else
                        0
                }.sum().toLocaleDigits(false)
            )
        QuestStatus.DONE -> return resources.getString(R.string.quest_status_done)
    }
}

fun Quest.getQuestRemainingDaysTitle(resources: Resources): String {
    when (status) {
        QuestStatus.TODO -> {
            // A negative value means the start date has passed and picks the "previous days" text;
            // zero picks the same-day text.
            val daysToGo = (startDate - TimeEpoch.now()).days

            with(resources) {
                return when {
                    daysToGo < 0 -> getString(R.string.title_quest_todo_previous_days)
                    daysToGo == 0L -> getString(R.string.title_quest_todo_zero_days)
                    else -> getString(R.string.title_quest_todo_future_days, daysToGo.toPersianDigits(false))
                }
            }
        }
        QuestStatus.IN_PROGRESS -> {
            val remainDays = (endDate - TimeEpoch.now()).days

            with(resources) {
                // Zero or fewer remaining days both use the "previous days" text, so the count is
                // shown only when at least one day remains.
                return if (remainDays < 1) {
                    getString(R.string.title_quest_in_progress_previous_days)
                } else {
                    getString(R.string.title_quest_in_progress_remain_days, remainDays.toPersianDigits(false))
                }
            }
        }
        QuestStatus.EXPIRED -> return resources.getString(R.string.title_quest_expired)
        QuestStatus.DONE -> return resources.getString(R.string.title_quest_done)
    }
}

fun UserReward.getRewardTitleWithPrefix(resources: Resources): String {
    // Produces "<prize label>: <title>".
    return "${resources.getString(R.string.prize)}: $title"
}

fun Adventure.getSequentialStatus(resources: Resources): String {
    return when (status) {
        AdventureStatus.TODO -> resources.getString(status.displayName())
        // An in-progress sequential adventure shows the remaining-days title of its last quest;
        // quests.last() throws NoSuchElementException when the list is empty.
        AdventureStatus.IN_PROGRESS -> quests.last().getQuestRemainingDaysTitle(resources)
        AdventureStatus.EXPIRED -> resources.getString(status.displayName())
        AdventureStatus.DONE -> return resources.getString(R.string.adventure_sequential_status_done)
    }
}

fun View.prepareBubbleView(adventure: Adventure, quest: Quest, view: View) {
    val binding = taggedHolder { SequentialAdventureInProgressItemBinding.bind(this) }
    when (quest.status) {
        QuestStatus.IN_PROGRESS -> {
            // Matches by equality. The last quest gets its own bubble colour with white text,
            // while earlier in-progress quests colour status and title differently from the reward
            // line.
            if (adventure.quests.last() == quest) {
                binding.sequentialQuestBubbleView.paint.color = ContextCompat.getColor(this.context, R.color.sequential_adventure_bubble_quest_inprogress_last)
                listOf(
                    binding.bubbleQuestRewardDescription,
                    binding.bubbleQuestStatus,
                    binding.bubbleQuestTitle
                ).forEach {
                    it.setTextColor(ContextCompat.getColor(this.context, R.color.white))
                }
            } else {
                binding.sequentialQuestBubbleView.paint.color = ContextCompat.getColor(this.context, R.color.sequential_adventure_bubble_quest_inprogress)
                binding.bubbleQuestStatus.setTextColor(ContextCompat.getColor(this.context, R.color.quest_bubble_inprogress_not_last))
                binding.bubbleQuestTitle.setTextColor(ContextCompat.getColor(this.context, R.color.quest_bubble_inprogress_not_last))
                binding.bubbleQuestRewardDescription.setTextColor(ContextCompat.getColor(this.context, R.color.quest_bubble_inprogress_reward_title))
            }
        }
        QuestStatus.DONE -> {
            binding.sequentialQuestBubbleView.paint.color = getColorFromAttr(this.context.theme, R.attr.colorSuccess)
            listOf(
                binding.bubbleQuestRewardDescription,
                binding.bubbleQuestStatus,
                binding.bubbleQuestTitle
            ).forEach {
                it.setTextColor(ContextCompat.getColor(this.context, R.color.white))
            }
        }
        else -> {}
    }
    // The quest must have a reward here; the !! throws otherwise.
    binding.bubbleQuestRewardDescription.text = quest.reward!!.getRewardTitleWithPrefix(resources)
    binding.bubbleQuestStatus.text = quest.getProperStatus(adventure, resources)
    binding.bubbleQuestTitle.text = quest.title
    binding.sequentialQuestBubbleView.setVisible(true)
    // Anchors the bubble to the separate view passed in, not to the receiver.
    binding.sequentialQuestBubbleView.setAnchorView(view)
}

/**
 * Adds up done across all quests; for done counts 2 and 3 it shows 5 in Persian digits, and a
 * total of 0 gets its own text.
 */
fun Adventure.progressionText(context: Context) =
    quests.sumBy {
        it.done
    }.let {
        if (it == 0) context.getString(R.string.dynamic_quest_zero_progress_title) else context.getString(
            R.string.dynamic_quest_n_ride_progress_title,
            it.toPersianDigits(false)
        )
    }

fun Adventure.progressionTextColor(context: Context): Int {
    return when (status) {
        AdventureStatus.IN_PROGRESS ->
            ContextCompat.getColor(context, R.color.adventure_quest_goal)
        AdventureStatus.DONE ->
            getColorFromAttr(context.theme, R.attr.colorSuccess)


        else ->
            ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
    }
}

fun ImageView.setQuestItemDrawable(
    fillColor: Int,
    strokeColor: Int,
    normalDp: Int,
    customIcon: Drawable? = null,
    tintColor: Int = Color.WHITE,
    withRipple: Boolean = true
) {
    // State list animators need API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.get_big_on_press)
    }
    // Ripple is set as the ImageView foreground, which needs API 23. It is a single white ripple
    // colour with no content or mask.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && withRipple) {
        foreground = RippleDrawable(
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(ContextCompat.getColor(context, R.color.white))
            ), null, null
        )
    }
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fillColor)
        setStroke(3.dp, strokeColor)
    }
    // Scales relative to a 24dp base, and both values are in pixels, so the ratio does not depend
    // on density: 16.dp gives 16/24 ≈ 0.67 and 24.dp gives 1. A duration of 0 makes the scale
    // apply at once.
    this.animate().scaleX(normalDp / 24.dp.toFloat())
        .scaleY(normalDp / 24.dp.toFloat()).setDuration(0)
        .start()
    if (customIcon != null) {
        this.setColorFilter(tintColor)
    }
    // Passing null clears any icon left from an earlier call.
    this.setImageDrawable(customIcon)
}

fun ImageView.setUpForQuest(
    adventure: Adventure,
    position: Int,
    isCompleted: Boolean = false,
    withRipple: Boolean = true
) {
    val doneListFirstIndex = adventure.quests.indexOfLast {
        it.status == QuestStatus.DONE
    }
    val todo = doneListFirstIndex + 1
    val lastIndex = adventure.quests.lastIndex
    val fillColor = when (adventure.status) {
        // In an expired adventure, only markers flagged completed and the next quest after the
        // last DONE are white; all others use the border colour.
        AdventureStatus.EXPIRED ->
            when {
                isCompleted || position == todo -> {
                    Color.WHITE
                }
                else ->
                    ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
            }
        AdventureStatus.DONE -> {
            when {
                position == todo -> {
                    ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
                }
                position == lastIndex && adventure.quests.last().status != QuestStatus.DONE -> ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
                position > doneListFirstIndex && position != doneListFirstIndex -> {
                    ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
                }
                else -> {
                    getColorFromAttr(context.theme, R.attr.colorSuccess)
                }
            }
        }
        else -> {
            when {
                position == doneListFirstIndex -> {
                    getColorFromAttr(context.theme, R.attr.colorSuccess)
                }
                position == todo && position != adventure.quests.lastIndex -> {
                    Color.WHITE
                }
                position > doneListFirstIndex && position != lastIndex -> {
                    ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.adventure_quest_goal)
                }
            }
        }
    }
    val strokeColor = when {
        position == lastIndex && adventure.status != AdventureStatus.EXPIRED -> {
            fillColor
        }
        (adventure.status == AdventureStatus.EXPIRED) ||
            (position == todo && adventure.quests[position].status != QuestStatus.EXPIRED) ||
            (adventure.status == AdventureStatus.EXPIRED && isCompleted)
        -> {
            ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
        }
        isCompleted && position == doneListFirstIndex -> {
            getColorFromAttr(context.theme, R.attr.colorSuccess)
        }
        else -> {
            Color.WHITE
        }
    }
    // Order decides the result: if the last quest is DONE, the gift icon wins over the check. An
    // expired completed marker shows a reset icon, and markers without a match get no icon.
    val icon: Drawable? = when {
        adventure.status == AdventureStatus.EXPIRED && isCompleted ->
            ContextDrawables.getDrawableCompat(context, R.drawable.ic_reset_24px)

        position == lastIndex || (position == todo && adventure.status != AdventureStatus.DONE) -> {
            ContextDrawables.getDrawableCompat(context, R.drawable.ic_gift_2)
        }

        position == doneListFirstIndex -> {
            ContextDrawables.getDrawableCompat(context, R.drawable.ic_check)
        }
        else -> null
    }
    val tintColor = when {
        (isCompleted || position == todo) && adventure.status == AdventureStatus.EXPIRED -> {
            ContextCompat.getColor(context, R.color.adventure_quest_expired_border)
        }
        position == todo && adventure.status != AdventureStatus.DONE && position != adventure.quests.lastIndex -> {
            ContextCompat.getColor(context, R.color.adventure_quest_goal)
        }
        else -> {
            Color.WHITE
        }
    }
    setQuestItemDrawable(
        fillColor, strokeColor, if (isCompleted)
            24.dp
        else
            when (position) {
                lastIndex -> 24.dp
                todo -> 24.dp
                else -> 16.dp
            },
        icon, tintColor, withRipple
    )
}
