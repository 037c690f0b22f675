/*
 * Defers resolving an AlertDisplay until it is invoked, keeping the scope and the optional
 * qualifier and parameters and handing them unchanged to Koin's lookup.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.alert.AlertDisplay
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Resolves an [AlertDisplay] from the given Koin scope when invoked. */
class AlertDisplayProvider(
    val kodein: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): AlertDisplay {
        // No result is kept, so every invoke repeats the lookup.
        return kodein.get(AlertDisplay::class, qualifier, parameters)
    }
}
