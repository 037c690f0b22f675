/*
 * Looks up a LocationSource in the component's default Koin scope each time it is invoked.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import android.content.ComponentCallbacks
import app.location4.LocationSource
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinResolveLambda(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersDefinition: (() -> ParametersHolder)?
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it; a null parametersDefinition passes no
     * parameters, and a null qualifier picks the unqualified definition.
     */
    override fun invoke(): Any =
        componentCallbacks.getDefaultScope().get(
            LocationSource::class, qualifier, parametersDefinition
        )
}
