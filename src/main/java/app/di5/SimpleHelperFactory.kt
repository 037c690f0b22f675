/*
 * Returns a new SimpleHelper for each invoke, ignoring both the Koin scope and the parameters.
 */
package app.di5

import app.store.SimpleHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleHelperFactory : (Scope, ParametersHolder) -> SimpleHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimpleHelper = SimpleHelper()
}
