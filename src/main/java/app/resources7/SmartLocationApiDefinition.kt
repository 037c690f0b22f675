/*
 * Creates the SmartLocationApi service through the scope's Retrofit; the interface is not
 * imported, so it lives in this package.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SmartLocationApiDefinition : Function2<Scope, ParametersHolder, SmartLocationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartLocationApi {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(SmartLocationApi::class.java)
    }
}
