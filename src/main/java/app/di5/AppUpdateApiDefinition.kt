/*
 * Koin definition that creates the AppUpdateApi client from the scope's Retrofit instance. Any
 * parameters passed at lookup are ignored.
 */
package app.di5

import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.AppUpdateApi

object AppUpdateApiDefinition : Function2<Scope, ParametersHolder, AppUpdateApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppUpdateApi = scope.get<Retrofit>().create(AppUpdateApi::class.java)
}
