/*
 * Assembles GetRideStatusV22UseCase from ten collaborators, each resolved by the inferred
 * constructor parameter type from the Koin scope. If any of them lacks a binding, Koin's get fails
 * and no instance is produced; parameters are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetRideStatusV22UseCase

object GetRideStatusV22UseCaseDefinition : (Scope, ParametersHolder) -> GetRideStatusV22UseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetRideStatusV22UseCase(
            fetchRideUseCase = scope.get(),
            isInRideDataStore = scope.get(),
            setRideExtraInfoUseCase = scope.get(),
            tipDataStore = scope.get(),
            appRepository = scope.get(),
            updateRideDriverDeafness = scope.get(),
            getRideReceipt = scope.get(),
            rateDataStore = scope.get(),
            setRideUseCase = scope.get(),
            getRideUseCase = scope.get()
        )
}
