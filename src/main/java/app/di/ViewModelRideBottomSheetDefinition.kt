/*
 * Assembles the ride bottom sheet view model from six use cases and a dispatcher provider, all
 * taken from the scope. Five of them (content, route config, height, payment state and driver
 * info) come from sibling factory definitions, each built over a GetRideUseCase, with
 * PaymentManager also used for payment state. The status options use case additionally takes a
 * ContextProvider and a waiting timer. The view model is where these ride-screen pieces meet.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.flow.CoroutineDispatcherProvider
import app.ride.routeconfig.DriverInfoUiModelUseCase
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import app.ride.routeconfig.GetRouteConfigUseCase
import ride.bottomsheet.RideBottomSheetViewModel
import ride.usecase.GetInRideRedesignBottomSheetHeightUseCase
import ride.usecase.GetInRideRedesignedPaymentStateUseCase
import ride.usecase.GetRideStatusOptionsUseCase

/**
 * Lookups run in constructor order, so the first unbound type aborts creation before later ones
 * are tried. Keep this order aligned with the constructor when adding or removing a use case.
 */
val ViewModelRideBottomSheetDefinition: Function2<Scope, ParametersHolder, RideBottomSheetViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getUseCase: GetRideBottomSheetContentUseCase = scope.get()
        val getRouteConfigUseCase: GetRouteConfigUseCase = scope.get()
        val getBottomSheetHeightUseCase: GetInRideRedesignBottomSheetHeightUseCase = scope.get()
        val getPaymentStateUseCase: GetInRideRedesignedPaymentStateUseCase = scope.get()
        val getDriverInfoUiModelUseCase: DriverInfoUiModelUseCase = scope.get()
        val getRideStatusOptionsUseCase: GetRideStatusOptionsUseCase = scope.get()
        val getDispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val rideBottomSheetViewModel: RideBottomSheetViewModel =
            RideBottomSheetViewModel(
                getUseCase,
                getRouteConfigUseCase,
                getBottomSheetHeightUseCase,
                getPaymentStateUseCase,
                getDriverInfoUiModelUseCase,
                getRideStatusOptionsUseCase,
                getDispatcherProvider
            )
        rideBottomSheetViewModel

    }
