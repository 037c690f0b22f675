/*
 * Defers resolving a ChatNavigator from Koin until invoked, using the component, qualifier and
 * parameter factory captured at construction.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.passenger.ride.ChatNavigator

class ChatNavigatorKoinProvider(
    private val _context: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : () -> ChatNavigator {
    /**
     * Resolves anew on every call; a null qualifier selects the unnamed definition.
     */
    override fun invoke(): ChatNavigator = _context.get(_qualifier, _parameters)
}
