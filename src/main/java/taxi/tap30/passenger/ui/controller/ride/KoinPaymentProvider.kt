/*
 * Looks up AlertDisplay in the held Koin scope whenever invoked; whether callers share one
 * instance depends on its Koin definition.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.alert.AlertDisplay
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinPaymentProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<AlertDisplay> {
    override fun invoke(): AlertDisplay = scope.get(AlertDisplay::class, qualifier, parameters)
}
