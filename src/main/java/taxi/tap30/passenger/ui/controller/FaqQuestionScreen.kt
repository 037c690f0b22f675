/*
 * Shows one FAQ question's title and guide text and, when the question is ticketable, a
 * send-ticket button that routes the user onward. The question and a ride id that may be null come
 * from navigation arguments read through viewModel. onViewCreated calls bindViews, which wires the
 * toolbar, the text and the button. A button click goes to onSendTicketClicked, which picks the
 * ticket screen or the ride-history screen by the question's rideOptionality. Back navigation pops
 * the back stack.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding3.ScreenFaqquestionBinding
import app.bratenor.ui.FaqQuestionScreenArgs
import app.ride.navigation2.TicketScreens
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tapsi.passengers.R

class FaqQuestionScreen : BaseFragment() {
    private val viewBinding by viewBound(ScreenFaqquestionBinding::bind)
    override val layoutId: Int = R.layout.screen_faqquestion
    /**
     * Filled from navigation arguments through navArgs and holds the question and a ride id that
     * may be null.
     */
    private val viewModel : FaqQuestionScreenArgs by navArgs()
    /**
     * Lazy, so the arguments are read once, on first access after the fragment has them, and every
     * later use gets the same object.
     */
    private val question: FaqQuestionScreenData by lazy { viewModel.question }

    fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onSendTicketClicked(binding: ScreenFaqquestionBinding, view: View) {
        // OPTIONAL passes the ride id when one arrived, NOT_REQUIRED opens the ticket screen with
        // no ride id; only REQUIRED depends on the ride id passed in.
        when (question.rideOptionality) {
            // Forwards viewModel.rideId whether it is null or not, so the ticket screen opens in
            // both cases.
            RideOptionality.OPTIONAL -> {
                findNavController().navigate(
                    TicketScreens.openSendTicketScreen(
                        rideId = viewModel.rideId,
                        questionId = question.id,
                        title = question.title,
                        date = null
                    )
                )
            }

            RideOptionality.REQUIRED -> {
                // Without a ride id, the user has to pick the ride from history first
                viewModel.rideId?.let {
                    findNavController().navigate(
                        TicketScreens.openSendTicketScreen(
                            rideId = it,
                            questionId = question.id,
                            title = question.title,
                            date = null
                        )
                    )
                } ?: openRideHistory()
            }

            RideOptionality.NOT_REQUIRED -> {
                findNavController().navigate(
                    TicketScreens.openSendTicketScreen(
                        question.id,
                        question.title,
                        null,
                        null
                    )
                )
            }

        }

    }

    /**
     * Reached only from a REQUIRED question with no ride id; passes the question's title and id to
     * the ride-history screen with fromTicketing set to true.
     */
    private fun openRideHistory() {
        findNavController().navigate(
            TicketScreens.openRideHistoryScreen(
                title = question.title,
                questionId = question.id,
                fromTicketing = true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        viewBinding.fancytoolbarFaqquestion.setTitle(question.title)
        viewBinding.fancytoolbarFaqquestion.setNavigationOnClickListener(::onBackClicked)
        viewBinding.textviewFaqquestionText.text = question.guide
        // A question that is not ticketable gets its button set to GONE, which also frees its
        // layout space, and no click listener is attached.
        if (question.ticketable) {
            viewBinding.smartbuttonFaqquestionSendticket.enableMode(SmartButton.Mode.Primary)
            viewBinding.smartbuttonFaqquestionSendticket.setOnClickListener {
                onSendTicketClicked(
                    viewBinding,
                    it
                )
            }
        } else {
            viewBinding.smartbuttonFaqquestionSendticket.visibility = View.GONE
        }
    }

    /**
     * Pops this screen off the back stack, the same as the toolbar back button does.
     */
    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    companion object {
        const val ARG_FAQ_QUESTION = "ARG_FAQ_QUESTION"
        const val ARG_RIDE_ID = "ride_id"
    }

}
