/*
 * Defers a Koin lookup of RouteNavigator: each invoke takes the default scope of the held
 * ComponentCallbacks and requests that type, forwarding the qualifier and parameter definition,
 * either of which may be null, without caching the result.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import navigation.RouteNavigator
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [RouteNavigator] from the default scope.
 */
class InjectRouteNavigator(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<RouteNavigator>(
    arity = 0,
), kotlin.jvm.functions.Function0<RouteNavigator> {
    override fun invoke(): RouteNavigator {
        return callbacks.getDefaultScope().get(
            RouteNavigator::class,
            qualifier,
            parameters,
        )
    }
}
