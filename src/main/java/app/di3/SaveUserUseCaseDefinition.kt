/*
 * Builds SaveUserUseCase from the user repository and the profile saver, both resolved from the
 * Koin scope.
 */
package app.di3

import app.passenger.ride.UserRepository
import app.session.SaveProfile
import app.session.SaveUserUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `factory` definition.
class SaveUserUseCaseDefinition : Lambda<SaveUserUseCase>(2), Function2<Scope, ParametersHolder, SaveUserUseCase> {

    /**
     * Arguments follow the constructor's order, the pair matches the first two dependencies
     * FetchProfileUseCaseDefinition resolves in the same order, and injection parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserUseCase =
        SaveUserUseCase(
            scope.get<UserRepository>(UserRepository::class, null, null),
            scope.get<SaveProfile>(SaveProfile::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = SaveUserUseCaseDefinition()
    }
}
