package app.di5

import org.koin.core.scope.Scope

internal object NullDefinition : (Scope, fp.a_2) -> Nothing? {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): Nothing? {
        // Nothing? admits only null, so this definition can never yield a value.
        return null
    }
}
