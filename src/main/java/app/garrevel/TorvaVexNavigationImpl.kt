/*
 * Decides which ride screen step comes next and keeps the current step, plus the submit-button
 * data and click events shared between screens. The current step lives in a state flow that starts
 * as null; callers set steps through setCurrentStep, which also records the step before it so a
 * failed request can roll back. The next step is chosen from the current step together with the
 * service's prices, pickup suggestions, passenger-count config, hint availability and the stored
 * service-category config. clearSteps resets both the current and the previous step.
 */
package app.garrevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.passenger.ride.TorvaVexServiceNto
import app.passenger.ride.TorvaVexSubmitState
import app.passenger.ride.RideScreenState
import app.ride.preview.TorvaVexConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import passenger.api.AppConfigApi
import sms.SingleLiveEvent
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import hints.HintsDataStore

internal class TorvaVexNavigationImpl(
    private val hintsDataStore: HintsDataStore,
    private val appRepository: AppConfigApi,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore
) : TorvaVexNavigation {
    // Step to go back to when a ride request fails.
    private var previousStep: RideScreenState? = null
    /**
     * A null value means no step has been set yet, either at start or after clearSteps.
     */
    private val currentStepFlow = MutableStateFlow<RideScreenState?>(null)
    private val submitButtonUpdatesData = MutableLiveData<TorvaVexSubmitState>()
    /**
     * Carries one event per press of the submit button; clickHandled sets it back to null once a
     * consumer has acted on it.
     */
    private val submitButtonClicks = SingleLiveEvent<Unit>()
    override fun currentStep(): RideScreenState? {
        return currentStepFlow.value
    }
    /**
     * Only computes a step and never stores it, so the caller must pass the result to
     * setCurrentStep. A null current step falls to the else branch and yields RidePaymentState.
     */
    override fun getNextStep(torvaVexService: TorvaVexServiceNto): RideScreenState =
        when (currentStepFlow.value) {
            RideScreenState.RideIdleState -> {
                resolveStep(torvaVexService)
            }

            RideScreenState.RideInProgressState -> {
                RideScreenState.RidePaymentState
            }

            RideScreenState.RidePaymentState -> {
                RideScreenState.RidePaymentState
            }

            // Passenger-count selection takes priority over pickup suggestions here. For example,
            // with a passenger-count config and two prices the result is RideRatingState even if
            // pickup suggestions exist.
            RideScreenState.RideDestinationState, RideScreenState.RideSearchingState -> {
                if (isPassengerCountSelectable(torvaVexService))
                    RideScreenState.RideRatingState
                else {
                    if (getFirstPickupSuggestion(torvaVexService) != null)
                        RideScreenState.RideInProgressState
                    else
                        RideScreenState.RidePaymentState
                }
            }

            RideScreenState.RideRatingState -> {
                if (getFirstPickupSuggestion(torvaVexService) != null)
                    RideScreenState.RideInProgressState
                else if (hintsDataStore.isTorvaVexGuideAvailable(torvaVexService.key))
                    RideScreenState.RideDriverArrivedState
                else
                    RideScreenState.RidePaymentState
            }

            RideScreenState.RideDriverArrivedState -> {
                // Expects the service-category config to be loaded, because a null config throws
                // here. A key missing from the map counts the same as having no receiverInfo.
                if (torvaVexConfigDataStore.getConfig()!!.serviceCategories[torvaVexService.key.value]?.receiverInfo != null)
                    RideScreenState.RideSearchingState
                else {
                    if (torvaVexConfigDataStore.getConfig()!!.serviceCategories[torvaVexService.key.value]?.requestDescription != null) {
                        RideScreenState.RideDestinationState
                    } else {
                        val isFirstPickupSuggestionAvailable =
                            getFirstPickupSuggestion(torvaVexService) != null

                        if (isFirstPickupSuggestionAvailable) {
                            RideScreenState.RideInProgressState
                        } else {
                            // Mapping keeps the list length, so this is true whenever there are
                            // two or more price entries. For example, prices for 1 and 2
                            // passengers give RideRatingState.
                            val isNumberOfRidePassengersRanged =
                                torvaVexService.prices
                                    .map { it.numberOfPassengers }
                                    .size > 1
                            if (isNumberOfRidePassengersRanged) RideScreenState.RideRatingState
                            else {
                                if (isLineService(torvaVexService))
                                    RideScreenState.RidePaymentState
                                else
                                    RideScreenState.RidePaymentState
                            }
                        }
                    }
                }
            }

            RideScreenState.RideCancelledState -> {
                resolveStep(torvaVexService)
            }

            else -> RideScreenState.RidePaymentState
        }

    override fun rideRequestFailed() {
        // Rolls back only from the payment step and only when an earlier step was recorded.
        // Because it goes through setCurrentStep, previousStep then becomes RidePaymentState. For
        // example, Rating → Payment → failure goes back to Rating.
        if (currentStepFlow.value == RideScreenState.RidePaymentState) previousStep?.let(::setCurrentStep)
    }

    override fun rideRequested() {
        setCurrentStep(RideScreenState.RideIdleState)
    }

    override fun setCurrentStep(torvaVexNavigationStep: RideScreenState) {
        // Setting the same step twice is ignored, so previousStep is not overwritten with the
        // current step.
        if (currentStepFlow.value == torvaVexNavigationStep) return
        previousStep = currentStepFlow.value
        currentStepFlow.value = torvaVexNavigationStep
    }

    override fun submitButtonClicked() {
        submitButtonClicks.value = Unit
    }

    override fun updateSubmitButtonData(torvaVexSubmitButtonData: TorvaVexSubmitState) {
        submitButtonUpdatesData.value = torvaVexSubmitButtonData
    }

    override fun submitButtonClickedEvents(): LiveData<Unit> {
        return submitButtonClicks
    }

    override fun submitButtonUpdates(): LiveData<TorvaVexSubmitState> {
        return submitButtonUpdatesData
    }

    /**
     * Needs a passengerCountConfig and either a line service or more than one price. For example,
     * a non-line service with a single price returns false even when the config is present.
     */
    private fun isPassengerCountSelectable(torvaVexService: TorvaVexServiceNto): Boolean {
        val hasPassengerValue = torvaVexService.prices.size > 1
        val isLine = isLineService(torvaVexService)

        val hasPassengerCountSelection =
            torvaVexService.torvaVexServiceConfig.passengerCountConfig != null &&
                    (isLine || hasPassengerValue)

        return hasPassengerCountSelection
    }

    private fun isLineService(torvaVexService: TorvaVexServiceNto): Boolean {
        // A service is treated as a line service when its key equals the LINE category name.
        return torvaVexService.key == TorvaVexServiceKey(ServiceCategoryType.LINE.name)
    }

    private fun isDeliveryService(torvaVexService: TorvaVexServiceNto): Boolean {
        val serviceCategory =
            torvaVexConfigDataStore.getConfig()?.serviceCategories?.get(torvaVexService.key.value)
        // Returns false when the config is not loaded or the key has no category.
        return serviceCategory?.categoryType == ServiceCategoryType.DELIVERY.name
    }

    /**
     * Checks run in a fixed order and the first match wins: passenger count, then the guide hint,
     * then delivery, then a request description, then pickup suggestions. If none match, the
     * result is RidePaymentState.
     */
    private fun resolveStep(torvaVexService: TorvaVexServiceNto) =
        if (isPassengerCountSelectable(
                torvaVexService
            )
        ) {
            RideScreenState.RideRatingState
        } else {
            if (hintsDataStore.isTorvaVexGuideAvailable(torvaVexService.key)) {
                RideScreenState.RideDriverArrivedState
            } else {
                if (isDeliveryService(torvaVexService)) {
                    RideScreenState.RideSearchingState
                } else {
                    // Like the driver-arrived branch, this needs the config to be loaded.
                    if (torvaVexConfigDataStore.getConfig()!!.serviceCategories[torvaVexService.key.value]?.requestDescription != null) {
                        RideScreenState.RideDestinationState
                    } else {
                        val isFirstPickupSuggestionAvailable =
                            getFirstPickupSuggestion(torvaVexService) != null
                        val isNumberOfRidePassengersRanged = isPassengerCountSelectable(
                            torvaVexService
                        )
                        if (isFirstPickupSuggestionAvailable) {
                            RideScreenState.RideInProgressState
                        } else {
                            if (isNumberOfRidePassengersRanged)
                                RideScreenState.RideRatingState
                            else
                                RideScreenState.RidePaymentState
                        }
                    }
                }
            }
        }

    private fun getFirstPickupSuggestion(torvaVexService: TorvaVexServiceNto): PickUpSuggestions? {
        return torvaVexService.pickupSuggestions.firstOrNull()
    }

    /**
     * Collectors never receive the null start or cleared value. After clearSteps they get nothing
     * until a new step is set.
     */
    override val torvaVexNavigationStepFlow: Flow<RideScreenState>
        get() = currentStepFlow.filterNotNull()

    /**
     * Writes the flow directly, so this reset also clears previousStep and leaves nothing for
     * rideRequestFailed to roll back to.
     */
    override fun clearSteps() {
        previousStep = null
        currentStepFlow.value = null
    }

    override fun clickHandled() {
        submitButtonClicks.value = null
    }
}
