/*
 * Creates AppViewModel from seven dependencies, each resolved from the Koin scope by type.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelSevenDependencies: Scope.(ParametersHolder) -> AppViewModel = {
    AppViewModel(get(), get(), get(), get(), get(), get(), get())
}
