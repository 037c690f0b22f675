package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.ClearPeykAllInfo
import app.receiver.RemoveAllReceiversUseCase
import person.info.ClearAllInfoAction
import person.info.ClearInfoAction

/**
 * Binds ClearAllInfoAction to ClearPeykAllInfo: the sender cleaner, then the receivers cleaner,
 * both resolved from the scope on every invocation.
 */
object ClearAllInfoActionDefinition : Function2<Scope, ParametersHolder, ClearAllInfoAction> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): ClearAllInfoAction {
      return ClearPeykAllInfo(
        deleteSenderInfo = scope.get<ClearInfoAction>(),
        deleteAllPeykReceivers = scope.get<RemoveAllReceiversUseCase>()
      )
    }
  }
