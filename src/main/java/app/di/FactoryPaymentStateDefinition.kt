/*
 * Builds a GetInRideRedesignedPaymentStateUseCase from a PaymentManager and a GetRideUseCase, both
 * taken from the scope, and returns it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentManager
import ride.usecase.GetInRideRedesignedPaymentStateUseCase
import ridestate.GetRideUseCase

/**
 * Arguments go in constructor order, with the payment manager first. Both lookups run before
 * construction, so a missing binding for either one stops creation before the use case exists.
 */
val FactoryPaymentStateDefinition: Function2<Scope, ParametersHolder, GetInRideRedesignedPaymentStateUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getPaymentManager: PaymentManager = scope.get()
        val getGetRideUseCase: GetRideUseCase = scope.get()
        val getInRideRedesignedPaymentStateUseCase: GetInRideRedesignedPaymentStateUseCase =
            GetInRideRedesignedPaymentStateUseCase(
                getPaymentManager,
                getGetRideUseCase
            )
        getInRideRedesignedPaymentStateUseCase

    }
