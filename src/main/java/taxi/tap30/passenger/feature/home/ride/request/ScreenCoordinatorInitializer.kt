/*
 * Lazily supplies a ScreenCoordinator: each invocation resolves it from the Koin default scope of
 * the given component callbacks, passing the optional qualifier and parameters through.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import coordinator.ScreenCoordinator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ScreenCoordinatorProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenCoordinator {

    /**
     * Resolved at call time, so the scope must be available whenever this runs.
     */
    override fun invoke(): ScreenCoordinator =
        callbacks.getDefaultScope().get(ScreenCoordinator::class, qualifier, parameters)
}
