/*
 * Defers a Koin lookup of ChatNavigator: each invoke takes the default scope of the held
 * ComponentCallbacks and requests that type, forwarding the qualifier and parameter definition,
 * either of which may be null, without caching the result.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.passenger.ride.ChatNavigator
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [ChatNavigator] from the default scope.
 */
class InjectChatNavigator(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<ChatNavigator>(
    arity = 0,
), kotlin.jvm.functions.Function0<ChatNavigator> {
    override fun invoke(): ChatNavigator {
        return callbacks.getDefaultScope().get(
            ChatNavigator::class,
            qualifier,
            parameters,
        )
    }
}
