/*
 * Draws pickup suggestions for a given location on the map and reports clicks on them as feedback.
 * onCreated obtains a PickupSuggestionViewModel built with the location and redraws the map with
 * each state's pickup suggestions. A selected suggestion that has an id logs two events and sends
 * positive pickup-suggestion feedback through the shared feedback view model.
 */
package taxi.tap30.passenger.ride.request.map.container

import events.clickOriginSuggested
import analytics2.log
import androidx.fragment.app.Fragment
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.pickup.PickupSuggestionViewModel
import pickupevents.pickupSuggestionMarkerClickedEvent
import feedback.FeedbackViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

/**
 * Handles Dynamic Pickup Suggestion
 */
internal class PickupSuggestionMapContainer(
    private val fragment: Fragment,
    private val location: LatLng?
) : LocationSuggestionMapContainer(fragment) {
    private val suggestionViewModel by fragment.sharedViewModel<FeedbackViewModel>()

    override fun onCreated() {
        // With no location nothing is observed, so this container never draws any pickup
        // suggestions.
        val location = location ?: return

        val viewModel: PickupSuggestionViewModel by fragment.viewModel { parametersOf(location) }

        viewModel.observe(fragment.viewLifecycleOwner) { state ->
            mapState.applyOnMap { updateOriginSuggestionsOnMap(state.pickupSuggestions) }
        }
    }

    override fun onLocationSelected(suggestedLocation: SuggestedLocation) {
        // A suggestion without an id is dropped before any logging or feedback.
        val suggestionId = suggestedLocation.id ?: return

        log(pickupSuggestionMarkerClickedEvent)
        log(clickOriginSuggested)
        suggestionViewModel.feedbackOccurs(
            SuggestionFeedback(
                suggestionId = suggestionId,
                userFeedback = SuggestionFeedback.UserFeedback.YES,
                feedbackType = SuggestionFeedback.FeedbackType.PICKUP_SUGGESTION
            )
        )
    }
}
