package adventure.list

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.api.errors.stringLocale
import app.ui.binding3.QuestProgressBarBinding
import app.util2.taggedHolder
import app.util2.toPersianDigits
import recycler.ItemDelegate
import recycler.RecyclerViewBinder
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tapsi.passengers.R
import app.extensions.getColorFromAttr
import ui.snap.getDrawableCompat

internal class QuestItem : ItemDelegate<Quest>(RecyclerViewBinder<Quest>(R.layout.item_quest_progressbar, 0) { item ->
    // The binding is cached on the item view
    val binding = taggedHolder { QuestProgressBarBinding.bind(this) }

    /**
     * The when is the lambda's last expression and its branches yield either a view or Unit, so
     * its type widens to Any; the annotation silences that warning.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    when (item.status) {

        QuestStatus.TODO -> with(binding) {
            progressTextView.apply {
                text = resources.getText(R.string.todo)
                setTextColor(ContextCompat.getColor(context, R.color.adventure_text_not_completed))
            }

            questTitleTextView.apply {
                text = item.title
                setTextColor(
                    ContextCompat.getColor(context, R.color.adventure_text_not_completed)
                )
            }

            prgressbar.apply {
                progressDrawable = context.getDrawableCompat(R.drawable.background_rounded_quest_todo)
                progress = 100
            }
        }

        QuestStatus.IN_PROGRESS -> with(binding) {
            progressTextView.apply {
                // The counts split into the done part and the rest, and the rest starts with a
                // space so the parts join cleanly: done 3 and total 5 give "3" and " <from> 5",
                // where <from> is the R.string.from text.
                val (questDone, questTotal) = when (stringLocale) {
                    "fa", "iw", "ar" -> {
                        val done = item.done.toPersianDigits(false)
                        val total = item.total.toPersianDigits(false)
                        Pair(done, " ${resources.getString(R.string.from)} $total")
                    }
                    else -> {
                        Pair(item.done.toString(), " ${resources.getString(R.string.from)} ${item.total}")
                    }
                }

                // Each part is wrapped in its own span covering it from index 0 to its length, so
                // the done count takes quest_progress and the remainder takes the not-completed
                // color.
                val result = SpannableStringBuilder()
                val doneSpan = SpannableString(questDone)
                doneSpan.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.quest_progress)),
                    0,
                    doneSpan.length,
                    0
                )
                result.append(doneSpan)

                val totalSpan = SpannableString(questTotal)
                totalSpan.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.adventure_text_not_completed)),
                    0,
                    totalSpan.length,
                    0
                )
                result.append(totalSpan)

                text = result

            }

            questTitleTextView.apply {
                text = item.title
                setTextColor(
                    ContextCompat.getColor(context, R.color.black)
                )
            }

            prgressbar.apply {
                // Truncated percentage of done over total: done 3 and total 4 give 75, and done 1
                // and total 3 give 33.33, then 33. With float division, a zero total yields
                // infinity or NaN, which toInt turns into Int.MAX_VALUE or 0 rather than throwing.
                progress = (item.done.toFloat() / item.total * 100).toInt()
                progressDrawable = context.getDrawableCompat(R.drawable.round_quest_progressbar)
            }
        }

        // A finished quest shows the same done-from-total text, but all of it is colored with the
        // theme's colorSuccess attribute.
        QuestStatus.DONE -> with(binding) {
            progressTextView.apply {
                val from = when (stringLocale) {
                    "fa", "iw", "ar" -> {
                        val done = item.done.toPersianDigits(false)
                        val total = item.total.toPersianDigits(false)
                        "$done ${resources.getString(R.string.from)} $total"

                    }
                    else -> {
                        "${item.done} ${resources.getString(R.string.from)} ${item.total}"
                    }
                }
                val processText = SpannableString(from)

                processText.setSpan(
                    ForegroundColorSpan(context.theme.getColorFromAttr(R.attr.colorSuccess)),
                    0,
                    processText.length,
                    0
                )

                text = processText
            }

            questTitleTextView.apply {
                text = item.title
                setTextColor(
                    ContextCompat.getColor(context, R.color.black)
                )
            }

            prgressbar.apply {
                progressDrawable = context.getDrawableCompat(R.drawable.background_rounded_quest_done)
                progress = 100
            }
        }

        else -> Unit
    }
})
