/*
 * Builds a SubmitRideQuestionUseCase from the scope's RideRepositoryImpl and RideQuestionStore, in
 * that constructor order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideQuestionStore
import app.ride.question.RideRepositoryImpl
import app.ride.question.SubmitRideQuestionUseCase

/**
 * It draws on the same two types the ride cache definition uses. ViewModelRideQuestionDefinition
 * resolves the result as its submit use case.
 */
val SingleSubmitRideQuestionUseCaseDefinition: Function2<Scope, ParametersHolder, SubmitRideQuestionUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getRepository: RideRepositoryImpl = scope.get()
        val getRideQuestionStore: RideQuestionStore = scope.get()
        SubmitRideQuestionUseCase(getRepository, getRideQuestionStore)

    }
