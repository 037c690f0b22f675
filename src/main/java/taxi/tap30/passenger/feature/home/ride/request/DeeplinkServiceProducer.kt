/*
 * Lazily supplies a DeepLinkViewModel: each invocation resolves it from the Koin default scope of
 * the given component callbacks, passing the optional qualifier and parameters through.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DeeplinkServiceProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeepLinkViewModel {

    /**
     * The lookup happens at call time, so the scope must be available when this runs.
     */
    override fun invoke(): DeepLinkViewModel =
        callbacks.getDefaultScope().get(DeepLinkViewModel::class, qualifier, parameters)
}
