/*
 * Provides the education hint use case by building GetTaraIpgEducationHints from the scope's
 * HintsDataStore and PaymentManager.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import hintusecase.GetTaraIpgEducationHintUseCase
import tara.wallet2.GetTaraIpgEducationHints
import hints.HintsDataStore
import payment.PaymentManager

/**
 * Callers such as ViewModelOnBoardingTaraDefinition ask for GetTaraIpgEducationHintUseCase and
 * receive the GetTaraIpgEducationHints implementation. The hints store is passed first.
 */
val FactoryTaraIpgEducationHintDefinition: Function2<Scope, ParametersHolder, GetTaraIpgEducationHintUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getLocalStorage: HintsDataStore = scope.get()
        val getPaymentManager: PaymentManager = scope.get()
        GetTaraIpgEducationHints(getLocalStorage, getPaymentManager)

    }
