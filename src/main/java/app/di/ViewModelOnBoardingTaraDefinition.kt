/*
 * Builds an OnBoardingTaraViewModel from the education hint use case, a MarkHintSeenUseCase and
 * the dispatcher provider, all resolved from the scope in constructor order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.bralavex.viewmodel.OnBoardingTaraViewModel
import app.flow.CoroutineDispatcherProvider
import payment.method.usecase.MarkHintSeenUseCase
import hintusecase.GetTaraIpgEducationHintUseCase

/**
 * The hint use case is requested by the GetTaraIpgEducationHintUseCase type.
 * FactoryTaraIpgEducationHintDefinition provides that type with a GetTaraIpgEducationHints built
 * from hint storage and the payment manager.
 */
val ViewModelOnBoardingTaraDefinition: Function2<Scope, ParametersHolder, OnBoardingTaraViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getGetTaraIpgEducationHintUseCase: GetTaraIpgEducationHintUseCase =
            scope.get()
        val getMarkHintSeenUseCase: MarkHintSeenUseCase = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val onBoardingTaraViewModel: OnBoardingTaraViewModel =
            OnBoardingTaraViewModel(
                getGetTaraIpgEducationHintUseCase,
                getMarkHintSeenUseCase,
                dispatcherProvider
            )
        onBoardingTaraViewModel

    }
