package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import deeplink.DeepLinkViewModel

/**
 * Resolves [DeepLinkViewModel] from the default scope.
 */
class InjectDeepLinkViewModel(
    val callbacks: ComponentCallbacks,
    val qualifier: gp.a_2?,
    val parameters: kotlin.jvm.functions.Function0<kotlin.Unit>?,
) : kotlin.jvm.internal.Lambda<DeepLinkViewModel>(
    arity = 0,
), kotlin.jvm.functions.Function0<DeepLinkViewModel> {
    override fun invoke(): DeepLinkViewModel {
        // Every call runs a new lookup. Qualifier and parameters are forwarded unchanged and may
        // both be null.
        return no.a_2.getDefaultScope(callbacks).get(
            DeepLinkViewModel::class,
            qualifier,
            parameters,
        )
    }
}
