/*
 * Shows cancellation reasons as a question header row followed by single-choice answer rows. It
 * keeps track of one selected reason and reports each new choice to onReasonSelected as a
 * CancellationReason. binderTypes maps each view type to its layout and bind code. Answer rows set
 * their radio button from selectedItem on every bind, and every tap goes through selectReason.
 */
package app.ui.items

import app.ui.binding3.CancelRideAnswerBinding
import app.ui.binding3.CancelRideQuestionItemBinding
import app.util2.taggedHolder
import recycler.ItemDelegate
import recycler.RecyclerViewBinder
import ride.cancellation.CancellationReasonDataModel
import ride.cancellation.CancellationReasonModel
import ride.cancellation.toCancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tapsi.passengers.R

class CancelRideReasonAdapter(
        val onReasonSelected: (CancellationReason) -> Unit
) : ItemDelegate<CancellationReasonModel>(emptyList()) {

    /**
     * Null means no reason has been chosen yet. Comparisons against it use ==, so they depend on
     * the model's equality.
     */
    var selectedItem: CancellationReasonModel? = null

    /**
     * This custom getter builds a new list of binders each time the property is read.
     */
    override val binderTypes: List<RecyclerViewBinder<CancellationReasonModel>>
        get() = listOf(
                RecyclerViewBinder(R.layout.item_cancel_ride_answer, VIEW_TYPE_ANSWER) { item ->
                    val view = this
                    val binding = view.taggedHolder { CancelRideAnswerBinding.bind(view) }

                    // Answer rows must hold a CancellationReasonDataModel. Any other model bound
                    // here throws ClassCastException.
                    val reason = item as CancellationReasonDataModel
                    binding.textviewCancelrideAnswer.text = reason.title

                    // Both the row and its radio button check the button themselves. selectReason
                    // only refreshes the previously selected row, not the new one.
                    view.setOnClickListener {
                        selectReason(reason)
                        binding.radiobuttonCancelrideAnswer.isChecked = true
                    }

                    binding.radiobuttonCancelrideAnswer.setOnClickListener {
                        selectReason(reason)
                        binding.radiobuttonCancelrideAnswer.isChecked = true
                    }
                    // This is reset on every bind so that a recycled view does not keep another
                    // row's check.
                    binding.radiobuttonCancelrideAnswer.isChecked = selectedItem == reason
                },
                RecyclerViewBinder(R.layout.item_cancel_ride_question, VIEW_TYPE_QUESTION) { question ->
                    val view = this
                    // The question row ignores its item and always shows the same text.
                    val binding = view.taggedHolder { CancelRideQuestionItemBinding.bind(view) }
                    binding.textviewCancelrideQuestion.text = view.context.getText(R.string.cancellation_reason_question)
                }
        )

    /**
     * Choosing the current reason again returns early, so the callback does not fire a second
     * time.
     */
    fun selectReason(reason: CancellationReasonModel) {
        if (selectedItem == reason) return

        // The index must be found before selectedItem changes; otherwise the search would find the
        // new selection.
        val previousSelectedIndex = items.indexOfFirst { it.item == selectedItem }

        selectedItem = reason

        if (previousSelectedIndex >= 0) {
            notifyItemChanged(previousSelectedIndex)
        }

        // selectedItem is already updated before this cast runs.
        onReasonSelected((reason as CancellationReasonDataModel).toCancellationReason())
    }

    companion object {
        const val VIEW_TYPE_QUESTION = 1
        const val VIEW_TYPE_ANSWER = 2
    }
}
