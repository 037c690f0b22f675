/*
 * Builds a FusedLocationClient for Koin around the Context found in the scope.
 */
package app.di3

import android.content.Context
import app.location.FusedLocationClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class FusedLocationClientDefinition : Lambda<FusedLocationClient>(2),
    Function2<Scope, ParametersHolder, FusedLocationClient> {

    /**
     * Same shape as AndroidLocationClientDefinition: only Context is resolved, and the client is
     * returned as its own type rather than through an interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FusedLocationClient =
        FusedLocationClient(scope.get<Context>(Context::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = FusedLocationClientDefinition()
    }
}
