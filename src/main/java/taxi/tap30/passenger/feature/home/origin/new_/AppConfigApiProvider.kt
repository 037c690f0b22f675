/*
 * Defers a Koin lookup of AppConfigApi until the function is invoked, not when the wrapper is
 * built.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import passenger.api.AppConfigApi
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [AppConfigApi]
 */
private class AppConfigApiProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->AppConfigApi{
    /**
     * Each call asks the callbacks' default Koin scope, passing qualifier and parameters through
     * as given, including null.
     */
    override fun invoke(): AppConfigApi =
        `callbacks`.getDefaultScope(
        ).`get`(
            AppConfigApi::class,
            `qualifier`,
            `parameters`,
        )
}
