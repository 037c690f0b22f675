/*
 * Delays resolving NearbyStickToRoadListener through Koin until the function is invoked, so
 * constructing the wrapper performs no lookup.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.nearby.NearbyStickToRoadListener

/**
 * @see [NearbyStickToRoadListener]
 */
private class NearbyStickToRoadListenerProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->NearbyStickToRoadListener{
    /**
     * Every invocation resolves from the default Koin scope of the callbacks, passing qualifier
     * and parameters through unchanged, including null.
     */
    override fun invoke(): NearbyStickToRoadListener =
        `callbacks`.getDefaultScope(
        ).`get`(
            NearbyStickToRoadListener::class,
            `qualifier`,
            `parameters`,
        )
}
