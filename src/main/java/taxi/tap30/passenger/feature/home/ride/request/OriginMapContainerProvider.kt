/*
 * Fetches an OriginSuggestionMapContainer from the held component's default Koin scope whenever
 * invoked, forwarding its optional qualifier and parameter factory unchanged. The class is
 * internal, so only this module can construct it.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

internal class OriginMapContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OriginSuggestionMapContainer {
    override fun invoke(): OriginSuggestionMapContainer = callbacks.getDefaultScope().get<OriginSuggestionMapContainer>(
        Reflection.getOrCreateKotlinClass(OriginSuggestionMapContainer::class.java),
        qualifier,
        parameters,
    )
}
