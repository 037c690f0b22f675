/*
 * Creates a CancelRideWarningBottomSheetLogger whose only dependency,
 * LogCancellationWarningButton, comes from the Koin scope.
 */
package app.di3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.cancellation.CancelRideWarningBottomSheetLogger
import ride.usecase.LogCancellationWarningButton

// Koin `viewModel` definition.
class CancelRideWarningBottomSheetLoggerDefinition : Lambda<CancelRideWarningBottomSheetLogger>(2),
    Function2<Scope, ParametersHolder, CancelRideWarningBottomSheetLogger> {

    /**
     * Parameters passed at injection are ignored, and the dependency is resolved by class alone
     * with a null qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelRideWarningBottomSheetLogger =
        CancelRideWarningBottomSheetLogger(
            scope.get<LogCancellationWarningButton>(LogCancellationWarningButton::class, null, null)
        )

    companion object {
        // INSTANCE is one reusable definition object that keeps no state between calls.
        @JvmField
        val INSTANCE = CancelRideWarningBottomSheetLoggerDefinition()
    }
}
