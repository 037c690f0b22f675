package app.resources7

import org.koin.core.scope.Scope
import parameters.ParametersHolder

/**
 * Each get() resolves from the type of the matching constructor parameter, position by position.
 */
val ViewModelThreeDependencies: Scope.(ParametersHolder) -> OriginSelectViewModel = {
    OriginSelectViewModel(get(), get(), get())
}
