/*
 * Returns a new ClockImpl, exposed as its concrete type; neither the scope nor the parameters are
 * read.
 */
package app.di5

import app.store.ClockImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ClockFactory : Function2<Scope, ParametersHolder, ClockImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClockImpl {
        return ClockImpl()
    }
}
