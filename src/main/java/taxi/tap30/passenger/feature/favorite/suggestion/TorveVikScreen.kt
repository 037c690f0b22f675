/*
 * The coordinate from the navigation arguments seeds the view model. The view inflates through its
 * binding, takes its texts from StringIds, and wires four controls. Accept, decline and
 * remind-later each log their own event, record their answer on the view model and pop this page
 * off the back stack. The back button records the remind-later answer without logging. The show
 * event is logged on first creation only.
 */
package taxi.tap30.passenger.feature.favorite.suggestion

import analytics2.log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources6.StringIds
import app.resources6.torveVikAcceptEvent
import app.resources6.torveVikDeclineEvent
import app.resources6.torveVikRemindLaterEvent
import app.resources6.torveVikShowEvent
import app.torvevik.TorveVikFeedbackViewModel
import app.torvevik.TorveVikScreenArgs
import favorite2.ScreenTorveVikBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Asks whether the place of the last ride should be a favourite. The answer is kept by
 * [TorveVikFeedbackViewModel], which reports it to the server when the page is gone.
 */
class TorveVikScreen : Fragment() {

    private val args by navArgs<TorveVikScreenArgs>()

    /**
     * The lambda runs only when the view model is first created, so the coordinate is read from
     * the arguments then; a view model kept across recreation keeps its first coordinate.
     */
    private val viewModel by viewModel<TorveVikFeedbackViewModel> {
        parametersOf(Coordinates(args.coordinate.latitude, args.coordinate.longitude))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ScreenTorveVikBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null only the first time, so a view recreated after a
        // configuration change does not log the page as shown again.
        if (savedInstanceState == null) log(torveVikShowEvent)

        // The binding stays local to this method; the click listeners reach the view model and nav
        // controller through the fragment, not through the binding.
        val binding = ScreenTorveVikBinding.bind(view)
        binding.torveVikTitleText.setText(StringIds.favorite_suggestion_title)
        binding.torveVikDescriptionText.setText(StringIds.favorite_suggestion_description)
        binding.torveVikAcceptButton.setText(StringIds.favorite_suggestion_accept_title)
        binding.torveVikCancelButton.setText(StringIds.favorite_suggestion_cancel_title)
        binding.torveVikRemindMeLaterTextView.setText(StringIds.favorite_suggestion_later)

        // Accepting records the answer and closes the page in one step, so the page never stays
        // open after an answer.
        binding.torveVikAcceptButton.setOnClickListener {
            log(torveVikAcceptEvent)
            viewModel.suggestionAccepted()
            findNavController().popBackStack()
        }
        // Unlike remind-later, this records a permanent rejection.
        binding.torveVikCancelButton.setOnClickListener {
            log(torveVikDeclineEvent)
            viewModel.suggestionRejectedPermanently()
            findNavController().popBackStack()
        }
        binding.torveVikRemindMeLaterTextView.setOnClickListener {
            log(torveVikRemindLaterEvent)
            viewModel.suggestionRejected()
            findNavController().popBackStack()
        }
        // Back is treated like remind-later: the suggestion is only rejected for now, and no
        // analytics event is logged.
        binding.torveVikBackButton.setOnClickListener {
            viewModel.suggestionRejected()
            findNavController().popBackStack()
        }
    }
}
