/*
 * Creates a ResultViewModel with no constructor arguments, ignoring both the scope and the
 * parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import result2.ResultViewModel

internal val ResultViewModelDefinition: Function2<Scope, ParametersHolder, ResultViewModel> =
    lambda@{ _, _ ->
        ResultViewModel()
    }
