package taxi.tap30.passenger.ui.controller.ride

import app.alert.AlertDisplay
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Returns AlertDisplay from scope; each invoke performs a new lookup.
 */
class KoinPaymentProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<AlertDisplay> {
    override fun invoke(): AlertDisplay = scope.get(AlertDisplay::class, qualifier, parameters)
}
