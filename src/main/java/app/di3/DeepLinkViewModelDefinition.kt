/*
 * Serves DeepLinkViewModel requests with a DeepLinkHandler, which must be a DeepLinkViewModel
 * subtype for this to compile.
 */
package app.di3

import app.ui.utils.DeepLinkHandler
import deeplink.DeepLinkViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class DeepLinkViewModelDefinition : Lambda<DeepLinkViewModel>(2), Function2<Scope, ParametersHolder, DeepLinkViewModel> {

    /**
     * No scope lookups happen, so this definition depends on no other Koin binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkViewModel =
        DeepLinkHandler()

    companion object {
        @JvmField
        val INSTANCE = DeepLinkViewModelDefinition()
    }
}
