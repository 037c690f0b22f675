/*
 * Defers a Koin lookup of AppConfigApi: each invoke takes the default scope of the held
 * ComponentCallbacks and asks it for that type, passing the optional qualifier and parameter
 * definition through unchanged, with nothing cached here.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import passenger.api.AppConfigApi
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

/**
 * Resolves [AppConfigApi] from the default scope.
 */
class InjectAppConfigApi(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: org.koin.core.parameter.ParametersDefinition?,
) : kotlin.jvm.internal.Lambda<AppConfigApi>(
    arity = 0,
), kotlin.jvm.functions.Function0<AppConfigApi> {
    override fun invoke(): AppConfigApi {
        return callbacks.getDefaultScope().get(
            AppConfigApi::class,
            qualifier,
            parameters,
        )
    }
}
