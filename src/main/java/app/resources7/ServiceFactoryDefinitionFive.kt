package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.SetPeykPersonInfoState
import person.info.SetPeykStateAction

/**
 * Binds SetPeykStateAction to SetPeykPersonInfoState. The RideHistoryApi is resolved by type, so
 * changing that constructor changes the lookup.
 */
object ServiceFactoryDefinitionFive :
    Function2<Scope, DefinitionParameters, SetPeykStateAction> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): SetPeykStateAction {
        return SetPeykPersonInfoState(
            senderInfoRepository = scope.get()
        )
    }
}
