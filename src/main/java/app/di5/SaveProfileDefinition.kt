/*
 * Creates SaveProfile with a single dependency that the scope resolves by constructor parameter
 * type.
 */
package app.di5

import app.session.SaveProfile
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveProfileDefinition : Function2<Scope, ParametersHolder, SaveProfile> {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveProfile {
        return SaveProfile(scope.get())
    }
}
