/*
 * Wraps a Koin lookup as a zero-argument function, so callers can fetch an Action later from the
 * held scope using the stored qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import payment2.Action

/** Resolves an [Action] from the given Koin scope when invoked. */
class ActionProvider(
    val kodein: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Action {
        // Each call repeats the scope lookup; this class caches nothing.
        return kodein.get(Action::class, qualifier, parameters)
    }
}
