/*
 * Builds a Koin module for the ride feature: shared singletons, per-request factories,
 * interface-to-implementation bindings, and three view models whose constructor arguments Koin
 * resolves by type.
 */
package app.di

import app.receiver.impl.UpdateAllReceiversUseCaseImpl
import label.MapLabelManager
import usecase.RideNotifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import person.info.RideHistoryRepository
import peyk.sender.UpdatePeykSenderAction
import forwarddispatch.RidePricing
import forwarddispatch.RidePricingImpl
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideFareCalculator
import ride.usecase.RideFareCalculatorImpl
import ride.usecase.RideSafetyPreferences
import ride.usecase.RideTracker
import app.torvavex.RideRequestViewModel
import taxi.tap30.passenger.feature.ride.RideViewModel

public fun createRideModule(): Module = module {
    // single keeps one MapLabelManager for the whole container, so every consumer shares the same
    // instance and its state.
    single { MapLabelManager(timeAssistant = get(), context = get()) }
    factory { RideSafetyPreferences() }
    factory { BottomSheetBinding(sheetRoot = get()) }
    // Callers asking for RidePricing get a fresh RidePricingImpl; a request for RidePricingImpl
    // itself does not match this definition.
    factory<RidePricing> { RidePricingImpl(remote = get()) }
    factory<RideFareCalculator> { RideFareCalculatorImpl() }
    single { RideTracker() }
    // Each get() is resolved from the parameter type at its position, so the number of get() calls
    // must match the constructor's parameter count.
    viewModel {
        RideViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        InRideMapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        RideRequestViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // factory creates a new use case on every injection instead of sharing one.
    factory {
        GetRideStatusV22UseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory<RideHistoryRepository> { UpdatePeykSenderAction(get()) }
    factory<RideNotifier> { UpdateAllReceiversUseCaseImpl(get()) }
}
