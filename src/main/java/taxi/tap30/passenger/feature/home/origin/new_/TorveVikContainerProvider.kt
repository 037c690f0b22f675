package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer

/**
 * @see [TorveVikContainer]
 */
private class TorveVikContainerProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->TorveVikContainer{
    /**
     * Every call resolves TorveVikContainer from the default Koin scope of callbacks,
     * passing the nullable qualifier and parameters unchanged.
     */
    override fun invoke(): TorveVikContainer =
        `callbacks`.getDefaultScope(
        ).`get`(
            TorveVikContainer::class,
            `qualifier`,
            `parameters`,
        )
}
