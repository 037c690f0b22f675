/*
 * Creates RideRequestConfig from the AppConfigRepository resolved in the Koin scope.
 */
package app.di3

import app.config.AppConfigRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import riderequest.RideRequestConfig

// Koin `viewModel` definition.
class RideRequestConfigDefinition : Lambda<RideRequestConfig>(2), Function2<Scope, ParametersHolder, RideRequestConfig> {

    /**
     * The repository is fetched by class with a null qualifier on each call, and injection
     * parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestConfig =
        RideRequestConfig(scope.get<AppConfigRepository>(AppConfigRepository::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = RideRequestConfigDefinition()
    }
}
