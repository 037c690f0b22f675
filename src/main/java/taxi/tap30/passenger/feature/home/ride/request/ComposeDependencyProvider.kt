/*
 * Resolves a NearbyController from the Koin default scope of the given component each time it is
 * invoked. The stored qualifier and optional parameter factory are forwarded unchanged to the
 * lookup, so each call reflects what that scope holds at that moment.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import controller.NearbyController
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComposeDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NearbyController {
    override fun invoke(): NearbyController = callbacks.getDefaultScope().get<NearbyController>(
        Reflection.getOrCreateKotlinClass(NearbyController::class.java),
        qualifier,
        parameters,
    )
}
