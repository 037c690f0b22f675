package taxi.tap30.passenger.ui.controller.ride

import navigation.Navigator
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Returns a Navigator from scope, with a fresh lookup on every invoke.
 */
class KoinDriverProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<Navigator> {
    override fun invoke(): Navigator = scope.get(Navigator::class, qualifier, parameters)
}
