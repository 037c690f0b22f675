package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.SetPeykPersonInfoState
import person.info.PersonInfoStateUpdater

/**
 * Binds PersonInfoStateUpdater to SetPeykPersonInfoState. The rideHistoryApi type is inferred, so
 * changing that constructor changes the lookup.
 */
object ServiceFactoryDefinitionFive :
    Function2<Scope, DefinitionParameters, PersonInfoStateUpdater> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): PersonInfoStateUpdater {
        return SetPeykPersonInfoState(
            rideHistoryApi = scope.get()
        )
    }
}
