package app.di

import app.receiver.impl.UpdateAllReceiversUseCaseImpl
import label.MapLabelManager
import usecase.RideNotifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import person.info.RideHistoryRepository
import peyk.sender.UpdatePeykSenderAction
import pricing.RidePricing
import pricing.RidePricingImpl
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideFareCalculator
import ride.usecase.RideFareCalculatorImpl
import ride.usecase.RideSafetyPreferences
import ride.usecase.RideTracker
import taxi.tap30.passenger.feature.ride.RideRequestViewModel
import taxi.tap30.passenger.feature.ride.RideViewModel

public fun createRideModule(): Module = module {
    // Single: built lazily on the first get() and then reused for the module's lifetime.
    single { MapLabelManager(timeAssistant = get(), context = get()) }
    // Factory: each injection gets a fresh instance, so no state is shared between consumers.
    factory { RideSafetyPreferences() }
    factory { BottomSheetBinding(sheetRoot = get()) }
    // Registered only under RidePricing, so get<RidePricingImpl>() does not resolve; consumers
    // must request the interface.
    factory<RidePricing> { RidePricingImpl(remote = get()) }
    factory<RideFareCalculator> { RideFareCalculatorImpl(syncedPrices = get()) }
    // Declared single so every view model asking for RideTracker shares one instance and its
    // tracked state; a factory would give each its own tracker.
    single { RideTracker(application = get()) }
    // Koin's viewModel scope ties the instance to its ViewModelStoreOwner, so it survives
    // configuration changes.
    viewModel {
        RideViewModel(
            historyRepository = get(),
            savedPlaceRepository = get(),
            findDeliverySender = get(),
            stopSelfSheetRide = get(),
            settings = get(),
            stringProvider = get(),
            updateAllReceivers = get(),
            eventService = get(),
            getRideStatus = get(),
            regulateRide = get(),
            currentRideStatus = get(),
            ridePrice = get(),
            declinePrice = get(),
            bottomSheetBinding = get(),
            riderTracker = get(),
            rideNotifier = get(),
            peykCommunicator = get(),
            peykGateway = get(),
            safetyPreferences = get(),
            serviceProvider = get(),
        )
    }
    viewModel {
        InRideMapViewModel(
            labelManager = get(),
            driverScreenNavigator = get(),
            fetchDriver = get(),
            settings = get(),
            rideTracker = get(),
        )
    }
    viewModel {
        RideRequestViewModel(
            estimatedFare = get(),
            rideRequest = get(),
            checkNearbyPeerSender = get(),
            orderStatus = get(),
            cancelRide = get(),
            duplicateRide = get(),
            rideTracker = get(),
            canRequestNewRide = get(),
        )
    }
    factory {
        GetRideStatusV22UseCase(
            rideNetwork = get(),
            updateAllReceivers = get(),
            updateDrvrToTarget = get(),
            getDrvrLocation = get(),
            updateDrvrElevation = get(),
            isRideAllowedInFocus = get(),
            senderAction = get(),
            updateRideLocationJobManager = get(),
            waitingTimeTracker = get(),
            errorReporter = get(),
        )
    }
    factory<RideHistoryRepository> { UpdatePeykSenderAction(get()) }
    factory<RideNotifier> { UpdateAllReceiversUseCaseImpl(get()) }
}
