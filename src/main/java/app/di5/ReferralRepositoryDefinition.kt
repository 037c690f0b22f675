/*
 * Serves ReferralApi2 as a ReferralRepositoryImpl. Its single dependency is resolved from the
 * scope by the constructor's parameter type.
 */
package app.di5

import app.passenger.data.ReferralRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.ReferralApi2

object ReferralRepositoryDefinition : Function2<Scope, ParametersHolder, ReferralApi2> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReferralApi2 = ReferralRepositoryImpl(scope.get())
}
