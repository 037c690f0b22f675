/*
 * Defers a Koin lookup of DeepLinkViewModel: each invoke reads the default scope of the held
 * ComponentCallbacks and requests that class, forwarding the nullable qualifier and parameter
 * definition unchanged, so whether calls share one instance depends on the scope's definition.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import deeplink.DeepLinkViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [DeepLinkViewModel] from the default scope.
 */
class InjectDeepLinkViewModel(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<DeepLinkViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<DeepLinkViewModel> {
    override fun invoke(): DeepLinkViewModel {
        return callbacks.getDefaultScope().get(
            DeepLinkViewModel::class,
            qualifier,
            parameters,
        )
    }
}
