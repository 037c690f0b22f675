package app.resources7

import org.koin.core.scope.Scope
import parameters.ParametersHolder

/**
 * Seven positional get() calls; a new constructor parameter needs another get() here.
 */
val ViewModelSevenDependencies: Scope.(ParametersHolder) -> AppViewModel = {
    AppViewModel(get(), get(), get(), get(), get(), get(), get())
}
