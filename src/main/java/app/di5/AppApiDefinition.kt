/*
 * Builds the AppApi network client by asking the scope's Retrofit instance to generate an
 * implementation of the AppApi interface.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.AppApi
import org.koin.core.parameter.ParametersHolder

internal object AppApiDefinition : (Scope, ParametersHolder) -> AppApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(AppApi::class.java)
    }
}
