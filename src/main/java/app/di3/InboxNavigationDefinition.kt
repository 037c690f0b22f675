/*
 * Answers InboxNavigation requests with an InboxNavigator that needs no dependencies.
 */
package app.di3

import app.navigation2.InboxNavigator
import app.passenger.ride.InboxNavigation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class InboxNavigationDefinition : Lambda<InboxNavigation>(2), Function2<Scope, ParametersHolder, InboxNavigation> {

    /**
     * Neither argument is read, and the concrete navigator is returned typed as the
     * InboxNavigation interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InboxNavigation =
        InboxNavigator()

    companion object {
        @JvmField
        val INSTANCE = InboxNavigationDefinition()
    }
}
