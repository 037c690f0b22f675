/*
 * Koin definition that builds TorvaVexStateMapper from HintsDataStore and an Android Context, both
 * resolved from the scope.
 */
package app.resources7

import android.content.Context
import app.torvavex.domain.TorvaVexStateMapper
import hints.HintsDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TorvaVexStateMapperDefinition : Function2<Scope, ParametersHolder, TorvaVexStateMapper> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): TorvaVexStateMapper {
        // Context must be in the Koin graph, such as the one androidContext registers, or this
        // lookup fails.
        return TorvaVexStateMapper(
            scope.get(HintsDataStore::class, null, null),
            scope.get(Context::class, null, null)
        )
    }

}
