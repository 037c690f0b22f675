/*
 * Defers a Koin lookup of InboxNavigation: each invoke reads the default scope of the held
 * ComponentCallbacks and requests that class, forwarding the nullable qualifier and parameter
 * definition unchanged, so whether calls share one instance depends on the scope's definition.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.passenger.ride.InboxNavigation
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [InboxNavigation] from the default scope.
 */
class InjectInboxNavigation(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<InboxNavigation>(
    arity = 0,
), kotlin.jvm.functions.Function0<InboxNavigation> {
    override fun invoke(): InboxNavigation {
        return callbacks.getDefaultScope().get(
            InboxNavigation::class,
            qualifier,
            parameters,
        )
    }
}
