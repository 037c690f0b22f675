package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.SetPeykPersonInfoState
import person.info.SetPeykStateAction

/**
 * Binds SetPeykStateAction to SetPeykPersonInfoState. The RideHistoryApi is resolved by type, so
 * changing that constructor changes the lookup.
 */
object SetPeykStateActionDefinition :
    Function2<Scope, ParametersHolder, SetPeykStateAction> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SetPeykStateAction {
        return SetPeykPersonInfoState(
            senderInfoRepository = scope.get()
        )
    }
}
