/*
 * Builds LogCancellationWarningButton from the GetCurrentUserId use case held in the scope.
 */
package app.di3

import app.usecase.GetCurrentUserId
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.LogCancellationWarningButton

// Koin `factory` definition.
class LogCancellationWarningButtonDefinition : Lambda<LogCancellationWarningButton>(2),
    Function2<Scope, ParametersHolder, LogCancellationWarningButton> {

    /**
     * When CancelRideWarningBottomSheetLoggerDefinition's lookup is served by this definition, a
     * missing GetCurrentUserId binding also stops that logger from being built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogCancellationWarningButton =
        LogCancellationWarningButton(scope.get<GetCurrentUserId>(GetCurrentUserId::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = LogCancellationWarningButtonDefinition()
    }
}
