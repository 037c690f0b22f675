/*
 * Builds ResendEmailVerificationUseCase over the UserRepository taken from the scope.
 */
package app.di3

import app.passenger.ride.UserRepository
import app.session.ResendEmailVerificationUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `factory` definition.
class ResendEmailVerificationUseCaseDefinition : Lambda<ResendEmailVerificationUseCase>(2),
    Function2<Scope, ParametersHolder, ResendEmailVerificationUseCase> {

    /**
     * The same unqualified UserRepository lookup also feeds FetchProfileUseCaseDefinition and
     * SaveUserUseCaseDefinition, so all three rely on that one binding, and parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResendEmailVerificationUseCase =
        ResendEmailVerificationUseCase(scope.get<UserRepository>(UserRepository::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = ResendEmailVerificationUseCaseDefinition()
    }
}
