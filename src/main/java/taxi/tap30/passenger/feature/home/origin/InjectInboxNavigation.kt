package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.passenger.ride.InboxNavigation

/**
 * Resolves [InboxNavigation] from the default scope.
 */
class InjectInboxNavigation(
    val callbacks: ComponentCallbacks,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<InboxNavigation>(
    arity = 0,
), kotlin.jvm.functions.Function0<InboxNavigation> {
    override fun invoke(): InboxNavigation {
        // Every call runs a new lookup. Qualifier and parameters are forwarded unchanged and may
        // both be null.
        return no.a_2.getDefaultScope(callbacks).get(
            InboxNavigation::class,
            qualifier,
            parameters,
        )
    }
}
