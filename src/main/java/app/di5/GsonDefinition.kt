/*
 * Koin definition that builds a Gson instance with the ride adapters from registerRideGsonAdapters
 * applied.
 */
package app.di5

import app.di.registerRideGsonAdapters
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(directScope: Scope, args: ParametersHolder): Gson {
        // The adapters must be registered before create(), because the built Gson ignores later
        // builder changes.
        return GsonBuilder().registerRideGsonAdapters().create()
    }
}
