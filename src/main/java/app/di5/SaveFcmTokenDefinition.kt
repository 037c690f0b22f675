/*
 * Builds SaveFcmToken from two dependencies, each resolved from the Koin scope by its constructor
 * parameter type.
 */
package app.di5

import app.session.SaveFcmToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveFcmTokenDefinition : Function2<Scope, ParametersHolder, SaveFcmToken> {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveFcmToken {
        return  SaveFcmToken(scope.get(), scope.get())
    }
}
