/*
 * Builds an AndroidLocationClient for Koin from the Context bound in the scope.
 */
package app.di3

import android.content.Context
import app.location.AndroidLocationClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class AndroidLocationClientDefinition : Lambda<AndroidLocationClient>(2),
    Function2<Scope, ParametersHolder, AndroidLocationClient> {

    /**
     * Context is looked up by class with no qualifier and no parameters, and Koin throws here if
     * none is bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLocationClient =
        AndroidLocationClient(scope.get<Context>(Context::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = AndroidLocationClientDefinition()
    }
}
