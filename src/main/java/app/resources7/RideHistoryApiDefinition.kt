/*
 * Koin definition that returns a new RideHistoryApiImpl under the RideHistoryApi type; it reads
 * nothing from the scope, unlike the Retrofit-built API definitions.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import person.data.RideHistoryApiImpl
import person.info.RideHistoryApi

internal object RideHistoryApiDefinition : Function2<Scope, ParametersHolder, RideHistoryApi> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideHistoryApi {
        return RideHistoryApiImpl()
    }

}
