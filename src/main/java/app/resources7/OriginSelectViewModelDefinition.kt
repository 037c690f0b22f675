/*
 * Creates OriginSelectViewModel from three dependencies resolved from the Koin scope by type.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val OriginSelectViewModelDefinition: Scope.(ParametersHolder) -> OriginSelectViewModel = {
    OriginSelectViewModel(get(), get(), get())
}
