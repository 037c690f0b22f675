/*
 * Fetches an AppConfigApi from the Koin default scope of the given ComponentCallbacks on every
 * call. It passes along the stored qualifier and parameters, which may each be null.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import passenger.api.AppConfigApi
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DefaultScopeResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppConfigApi> {
    override fun invoke(): AppConfigApi {
        return callbacks.getDefaultScope().get(
            AppConfigApi::class,
            qualifier,
            parameters
        )
    }

}
