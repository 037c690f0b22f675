/*
 * Resolves DestinationService from the component's Koin default scope whenever it is invoked,
 * forwarding the optional qualifier and parameters supplier without change.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import services.DestinationService

class DestinationServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DestinationService {
    override fun invoke() = callbacks.getDefaultScope().get<DestinationService>(qualifier, parameters)
}
