package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.ClearSenderInfo
import person.info.ClearInfoAction

/**
 * Binds ClearInfoAction to ClearSenderInfo, whose store is resolved by constructor parameter
 * type on each invocation.
 */
object ServiceFactoryDefinitionFour : Function2<Scope, DefinitionParameters, ClearInfoAction> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): ClearInfoAction {
      return ClearSenderInfo(
        senderInfoDataStore = scope.get()
      )
    }
  }
