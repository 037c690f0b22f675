/*
 * Binds HintsDataStore to a CoroutineHintsDataStore whose single constructor argument is resolved
 * from the scope by its type.
 */
package app.di5

import hints.HintsDataStore
import app.passenger.data.CoroutineHintsDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HintRepositoryFactory : Function2<Scope, ParametersHolder, HintsDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): HintsDataStore {
        return CoroutineHintsDataStore(scope.get())
    }
}
