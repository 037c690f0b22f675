/*
 * Backs OriginCarsRepository with RemoteOriginCarsRepository, feeding it the OriginCarsAPI
 * binding, the type OriginCarsApiDefinition returns.
 */
package app.resources7

import app.origin.OriginCarsAPI
import app.origin.OriginCarsRepository
import app.origin.RemoteOriginCarsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OriginCarsRepositoryDefinition : Function2<Scope, ParametersHolder, OriginCarsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OriginCarsRepository {
        // The API is passed positionally as the sole constructor argument.
        return RemoteOriginCarsRepository(scope.get(OriginCarsAPI::class, null, null))
    }
}
