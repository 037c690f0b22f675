/*
 * Koin definition that creates the TorvaVexApi client from the scope's Retrofit instance, ignoring
 * lookup parameters.
 */
package app.di5

import app.resources7.TorvaVexApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TorvaVexApiDefinition : Function2<Scope, ParametersHolder, TorvaVexApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TorvaVexApi = scope.get<Retrofit>().create(TorvaVexApi::class.java)
}
