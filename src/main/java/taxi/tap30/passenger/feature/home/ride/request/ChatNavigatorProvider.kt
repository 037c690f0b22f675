/*
 * Works as a callable that resolves a ChatNavigator from Koin on each call rather than holding
 * one.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.passenger.ride.ChatNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val valueProvider: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) : () -> ChatNavigator {
    /**
     * The lookup runs in the default scope of the wrapped component, with the nullable qualifier
     * and parameter definition passed through unchanged.
     */
    override fun invoke(): ChatNavigator = callbacks.getDefaultScope().get(
        ChatNavigator::class,
        valueProvider,
        parametersDefinition
    )
}
