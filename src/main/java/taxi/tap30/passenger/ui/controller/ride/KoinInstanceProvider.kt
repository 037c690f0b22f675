/*
 * Each time it is invoked, looks up a ChatNavigator in the given Koin scope with the stored
 * qualifier and optional parameters. The result is typed as Any.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.ChatNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class KoinInstanceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return scope.get<ChatNavigator>(qualifier = qualifier, parameters = parameters)
    }
}
