/*
 * Wraps a Koin lookup of NearbyContainer in a no-argument function that resolves only when it is
 * called.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [NearbyContainer]
 */
private class NearbyContainerProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->NearbyContainer{
    /**
     * Each call asks the callbacks' default Koin scope, forwarding the nullable qualifier and
     * parameters as given.
     */
    override fun invoke(): NearbyContainer =
        `callbacks`.getDefaultScope(
        ).`get`(
            NearbyContainer::class,
            `qualifier`,
            `parameters`,
        )
}
