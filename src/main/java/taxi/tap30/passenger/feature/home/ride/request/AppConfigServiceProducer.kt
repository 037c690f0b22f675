/*
 * Lazily supplies an AppConfigApi: each invocation resolves it again from the Koin default scope
 * of the given component callbacks, not once at construction.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import passenger.api.AppConfigApi
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppConfigServiceProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppConfigApi {

    /**
     * Qualifier and parameters go to Koin unchanged; a null qualifier picks the unqualified
     * definition.
     */
    override fun invoke(): AppConfigApi =
        callbacks.getDefaultScope().get(AppConfigApi::class, qualifier, parameters)
}
