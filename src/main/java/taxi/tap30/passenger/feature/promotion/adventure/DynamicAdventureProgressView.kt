package taxi.tap30.passenger.feature.promotion.adventure

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.AdventureDynamicProgressBinding
import app.util2.getImperativeUiDp
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus

/**
 * Progress bar of an adventure with one equal segment per quest: the bar fills by each quest's
 * done share, and a marker stands at the end of every quest's segment. [setup] hands each quest
 * with its marker to the caller, which may anchor a bubble on it.
 */
class DynamicAdventureProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = AdventureDynamicProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private val questViews = mutableMapOf<Quest, View>()

    fun setup(adventure: Adventure, animate: Boolean = true, onQuestView: (Quest, View) -> Unit) {
        questViews.values.forEach { binding.dynamicAdventureConstraintLayout.removeView(it) }
        questViews.clear()
        val quests = adventure.quests
        if (quests.isEmpty()) return

        val bar = binding.dynamicAdventureMainProgressbar
        bar.max = PROGRESS_MAX
        val progress = (quests.sumOf { it.share() } / quests.size * PROGRESS_MAX).toInt()
        if (animate) {
            ObjectAnimator.ofInt(bar, "progress", 0, progress).start()
        } else {
            bar.progress = progress
        }

        val size = getImperativeUiDp(MARKER_SIZE_DP)
        quests.forEachIndexed { index, quest ->
            val marker = View(context).apply {
                id = View.generateViewId()
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (quest.status == QuestStatus.DONE) Color.DKGRAY else Color.LTGRAY)
                }
            }
            val params = ConstraintLayout.LayoutParams(size, size).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = bar.id
                bottomToBottom = bar.id
                horizontalBias = (index + 1f) / quests.size
            }
            binding.dynamicAdventureConstraintLayout.addView(marker, params)
            questViews[quest] = marker
            onQuestView(quest, marker)
        }
    }

    /** The marker of [quest] after [setup], or null when it has none. */
    fun getQuestView(quest: Quest): View? = questViews[quest]

    private fun Quest.share(): Double =
        if (status == QuestStatus.DONE || total <= 0) 1.0 else done.coerceIn(0, total).toDouble() / total

    private companion object {
        const val PROGRESS_MAX = 1000
        const val MARKER_SIZE_DP = 12
    }
}
