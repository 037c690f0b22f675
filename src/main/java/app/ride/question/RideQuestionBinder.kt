/*
 * Shows, disables or hides a yes/no ride question card, recomputing its state whenever the
 * question view model, its send-response event or the safety screen status changes. bind must be
 * called once with a lifecycle owner, and every observer routes into updateState, which picks one
 * outcome by a fixed priority. Button taps send true or false through the view model. Its response
 * event then moves the card to disabled while loading and to hidden once it succeeds.
 */
package app.ride.question

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import clicks.setSafeOnClickListener
import app.safety2.SafetyScreenViewModel
import app.state.Loading
import app.state.Success
import app.util2.goneAnimation
import app.util2.visibleAnimation
import app.ui.input.gone
import app.ui.input.visible
import com.google.android.material.button.MaterialButton
import taxi.tap30.passenger.feature.ride.RideQuestionDto

class RideQuestionBinder(
    context: Context,
    private val rideQuestionViewModel: RideQuestionViewModel,
    private val rideQuestionTitleText: TextView,
    private val rideQuestionView: View,
    private val rideQuestionPositiveButton: MaterialButton,
    private val rideQuestionNegativeButton: MaterialButton,
    private val safetyStatusViewModel: SafetyScreenViewModel
) {

    fun bind(lifecycleOwner: LifecycleOwner) {
        rideQuestionViewModel.observe(lifecycleOwner) { updateState() }

        safetyStatusViewModel.status.observe(lifecycleOwner, Observer {
            updateState()
        })

        rideQuestionPositiveButton.setSafeOnClickListener {
            rideQuestionViewModel.sendResponse(true)
        }
        rideQuestionNegativeButton.setSafeOnClickListener {
            rideQuestionViewModel.sendResponse(false)
        }

        rideQuestionViewModel.sendResponse.observe(lifecycleOwner) {
            updateState()
        }
    }

    private fun hideQuestion() {
        rideQuestionView.goneAnimation { rideQuestionView.gone() }
    }

    /**
     * Text and enabled flags are set inside the animation callback. A card left disabled by a
     * loading response is enabled again only when this runs again.
     */
    private fun showQuestion(questionDto: RideQuestionDto) {
        rideQuestionView.visibleAnimation {
            rideQuestionView.visible()
            rideQuestionTitleText.text = questionDto.title

            rideQuestionPositiveButton.text = questionDto.positiveText
            rideQuestionNegativeButton.text = questionDto.negativeText

            rideQuestionPositiveButton.isEnabled = true
            rideQuestionNegativeButton.isEnabled = true
        }
    }

    /**
     * Keeps the card visible without animation but blocks more answers while a response is in
     * flight.
     */
    private fun disableButtons() {
        rideQuestionView.visible()
        rideQuestionPositiveButton.isEnabled = false
        rideQuestionNegativeButton.isEnabled = false
    }



    /**
     * The checks run in priority order. A safety check in progress hides the card. A successful
     * response hides it even if a question is still present. A loading response with a question
     * disables the buttons. Any other present question is shown, and with no question the card is
     * hidden. For example, a non-null question with a Loading event leads to disableButtons.
     */
    private fun updateState() {
        val currentState = rideQuestionViewModel.currentState

        val question = currentState.rideQuestion.data?.questionDto
        val sendResponseEvent = rideQuestionViewModel.sendResponse.value

        // The question stays hidden while a safety check is in progress.
        if (safetyStatusViewModel.status.value is SafetyScreenViewModel.SafetyStatus.InProgressStatus) {
            hideQuestion()
        } else if (sendResponseEvent is Success) {
            hideQuestion()
        } else if (question != null && sendResponseEvent is Loading) {
            disableButtons()
        } else if (question != null) {
            showQuestion(question)
        } else {
            hideQuestion()
        }
    }

}
