package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.resources.TimeAssistant

/**
 * TimeAssistant requests receive a DefaultStorageFactory instance; it takes no dependencies.
 */
internal object SingleTimeAssistant : Function2<Scope, ParametersHolder, TimeAssistant> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeAssistant =
        ride.usecase.DefaultStorageFactory()
}
