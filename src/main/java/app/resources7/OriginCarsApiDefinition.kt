/*
 * Creates the OriginCarsAPI service from the scope's Retrofit instance;
 * OriginCarsRepositoryDefinition resolves this type.
 */
package app.resources7

import app.origin.OriginCarsAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OriginCarsApiDefinition : Function2<Scope, ParametersHolder, OriginCarsAPI> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OriginCarsAPI {
        // Retrofit's create throws if OriginCarsAPI is not an interface.
        return scope.get<Retrofit>(Retrofit::class, null, null).create(OriginCarsAPI::class.java)
    }
}
