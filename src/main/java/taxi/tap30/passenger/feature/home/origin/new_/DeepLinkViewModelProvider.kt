/*
 * Wraps a Koin lookup of DeepLinkViewModel in a no-argument function that resolves only when
 * called.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [DeepLinkViewModel]
 */
private class DeepLinkViewModelProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->DeepLinkViewModel{
    /**
     * Resolves from the callbacks' default Koin scope on each invocation, with qualifier and
     * parameters handed through as given, even when null.
     */
    override fun invoke(): DeepLinkViewModel =
        `callbacks`.getDefaultScope(
        ).`get`(
            DeepLinkViewModel::class,
            `qualifier`,
            `parameters`,
        )
}
