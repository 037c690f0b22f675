package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.ClearSenderInfo
import person.info.ClearInfoAction

/**
 * Binds ClearInfoAction to ClearSenderInfo, whose store is resolved by constructor parameter
 * type on each invocation.
 */
object ClearInfoActionDefinition : Function2<Scope, ParametersHolder, ClearInfoAction> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): ClearInfoAction {
      return ClearSenderInfo(
        senderInfoDataStore = scope.get()
      )
    }
  }
