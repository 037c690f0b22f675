/*
 * Builds a GetRemoteRideQuestionUseCase over the scope's RideRepositoryImpl and ignores definition
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideRepositoryImpl
import app.ride.question.GetRemoteRideQuestionUseCase

/**
 * ViewModelRideQuestionDefinition resolves this type as its question list use case.
 */
val SingleRideQuestionListDefinition: Function2<Scope, ParametersHolder, GetRemoteRideQuestionUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getRepository: RideRepositoryImpl = scope.get()
        GetRemoteRideQuestionUseCase(getRepository)

    }
