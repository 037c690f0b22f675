/*
 * Delays resolving ChatNavigator through Koin until invoked, so building the wrapper does no
 * lookup.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.passenger.ride.ChatNavigator

/**
 * @see [ChatNavigator]
 */
private class ChatNavigatorProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->ChatNavigator{
    /**
     * Every call resolves from the default Koin scope of the callbacks, forwarding the nullable
     * qualifier and parameters unchanged.
     */
    override fun invoke(): ChatNavigator =
        `callbacks`.getDefaultScope(
        ).`get`(
            ChatNavigator::class,
            `qualifier`,
            `parameters`,
        )
}
